/*
 * On each server-list ping, sets the description shown to clients from motd-line-1 and
 * motd-line-2.
 */
package me.dratelix;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class motd implements Listener {
    SimpleServerMain plugin;
    
    public motd(SimpleServerMain instance) {
        this.plugin = instance;
    }
    
@EventHandler
    public void onServerPing(ServerListPingEvent e) {
        // The newline splits the text into two lines in the server list. Each line's & codes are
        // translated separately.
        e.setMotd(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("motd-line-1")) + "\n" + ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("motd-line-2")));
        
    }
}
