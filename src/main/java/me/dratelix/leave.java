/*
 * Replaces the server's quit broadcast with the leave-server setting, translating & colour codes
 * and then putting the leaving player's name in place of each %player%.
 */
package me.dratelix;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class leave implements Listener {
    SimpleServerMain plugin;

    public leave(SimpleServerMain instance) {
        this.plugin = instance;
    }
    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        // replaceAll treats %player% as a regular expression, but it has no special characters, so
        // it matches literally.
        e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("leave-server")).replaceAll("%player%", e.getPlayer().getName()));
    }
}
