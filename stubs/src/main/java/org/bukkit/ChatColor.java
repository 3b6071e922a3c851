// Stand-in for Bukkit's ChatColor: hands on to BungeeCord's.
package org.bukkit;

public final class ChatColor {
    public static final char COLOR_CHAR = net.md_5.bungee.api.ChatColor.COLOR_CHAR;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }
}
