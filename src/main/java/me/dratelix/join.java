/*
 * Replaces the server's join broadcast with the join-server setting, translating & colour codes
 * and putting the joining player's name in place of %player%.
 */
package me.dratelix;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class join implements Listener {
    SimpleServerMain plugin;
    
    public join(SimpleServerMain instance) {
        this.plugin = instance;
    }
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // Colours are translated before the name is inserted, so the name itself is never read as
        // colour codes.
        e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("join-server")).replaceAll("%player%", e.getPlayer().getName()));
    }
}
