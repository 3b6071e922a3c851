// Stand-in for Bukkit's Player: what the player is shown goes to the server's lines.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final Server server;
    private final String name;
    private boolean op;

    public Player(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean value) {
        op = value;
    }

    /**
     * Any permission is granted exactly when the player is op; Bukkit resolves each permission
     * through attachments and its default.
     */
    public boolean hasPermission(String name) {
        return op;
    }

    public Location getLocation() {
        return new Location();
    }

    public void sendMessage(String message) {
        server.show("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle) {
        sendMessage("title: " + title + " | " + subtitle);
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        sendMessage("sound: " + sound);
    }

    public void setPlayerListHeader(String header) {
        sendMessage("header: " + header);
    }

    public void setPlayerListFooter(String footer) {
        sendMessage("footer: " + footer);
    }
}
