/*
 * When tablist-enabled reads true, sets the joining player's tab list header and footer from
 * tablist-header and tablist-footer, with & colour codes translated. It runs only on join, so
 * after a config reload each player sees the change only at their next join.
 */
package me.dratelix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class joinTablist implements Listener {
	SimpleServerMain plugin;
	
	public joinTablist(SimpleServerMain instance) {
		this.plugin = instance;
	}
	
	@EventHandler
	public void joinTablist(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(plugin.getConfig().getString("tablist-enabled").equals("true")) {
			p.setPlayerListHeader(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("tablist-header")));
			p.setPlayerListFooter(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("tablist-footer")));
		}
	}
}
