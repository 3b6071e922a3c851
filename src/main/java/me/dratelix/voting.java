/*
 * Rewards votes received through Votifier. When player voting is on and the voter's name is a
 * single plain token, it runs each vote-rewards command as the console with %player% replaced,
 * then broadcasts vote-received. If the Votifier plugin is not enabled, it prints a notice and
 * turns player-voting off in the saved config. After that, later votes and /vote stop at the
 * disabled check.
 */
package me.dratelix;

import com.vexsoftware.votifier.model.VotifierEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class voting implements Listener {
	SimpleServerMain plugin;
	
	public voting(SimpleServerMain instance) {
		this.plugin = instance;
	}
	
	@EventHandler
	public void onVote(VotifierEvent e) {
		if(!this.plugin.getConfig().getBoolean("player-voting")) return;
		String username = e.getVote().getUsername();
		// Rejecting such names keeps the name to a single argument when it is put into console
		// commands. For example, "Steve give" would add an extra word to the command.
		if(!isSingleToken(username)) return;
			if(Bukkit.getServer().getPluginManager().getPlugin("Votifier").isEnabled()) {
			for(String r : plugin.getConfig().getStringList("vote-rewards")) {
    			Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), r.replace("%player%", username));
    			} 
			Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("vote-received")).replace("%player%", username));
		} else {
			System.out.println("====================================");
			System.out.println(""); 
			System.out.println("An error occured while attempting to");
			System.out.println("enable vote rewards in SimpleVotes!");
			System.out.println("");
			System.out.println("====================================");
			System.out.println("");
			System.out.println("You need the plugin Votifier or NuVotifier");
			System.out.println("installed on your server to use vote rewards!");
			System.out.println("");
			System.out.println("       Now disabling vote rewards!");
			System.out.println("");
			System.out.println("====================================");
			// Saving false also makes /vote report voting as disabled until an operator turns it
			// back on.
			this.plugin.getConfig().set("player-voting", false);
			this.plugin.saveConfig();
		}
		
	}
	
	/**
	 * True only for a non-empty name with no whitespace, no control character and no section sign,
	 * which would start a colour code in the broadcast.
	 */
	private static boolean isSingleToken(String name) {
		if(name == null || name.isEmpty()) return false;
		for(int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if(Character.isWhitespace(c) || Character.isISOControl(c) || c == ChatColor.COLOR_CHAR) return false;
		}
		return true;
	}
}
