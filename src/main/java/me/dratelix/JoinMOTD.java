/*
 * Sends each joining player every line of the motd list as its own chat message, with & colour
 * codes translated, whenever join-motd-enabled reads true.
 */
package me.dratelix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinMOTD implements Listener {
	SimpleServerMain plugin;
	
	public JoinMOTD(SimpleServerMain instance) {
		this.plugin = instance;
	}
	
	@EventHandler
	public void motdJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(plugin.getConfig().getString("join-motd-enabled").equals("true")) {
			// An empty or missing list sends nothing.
			for(String s : plugin.getConfig().getStringList("motd")) { 
    			p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
    			} 
		}
	}
}
