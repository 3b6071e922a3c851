/*
 * Shows each joining player an on-screen title and subtitle, taken from join-title and
 * join-subtitle, whenever join-title-enabled reads true.
 */
package me.dratelix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class joinTitle implements Listener {
    SimpleServerMain plugin;
    
    public joinTitle(SimpleServerMain instance) {
        this.plugin = instance;
    }
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // This if has no braces, so only the sendTitle call below depends on it. Both texts get
        // colour translation first and then have %player% replaced by the name. The two-argument
        // sendTitle leaves fade and stay times at their defaults.
        if(this.plugin.getConfig().getString("join-title-enabled").equals("true"))
        p.sendTitle(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("join-title")).replaceAll("%player%", e.getPlayer().getName()), ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("join-subtitle")).replaceAll("%player%", e.getPlayer().getName()));
    }
}
