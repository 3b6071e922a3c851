// Stand-in for the Votifier plug-in itself: the server registers it, enabled.
package com.vexsoftware.votifier;

import org.bukkit.plugin.java.JavaPlugin;

public class Votifier extends JavaPlugin {
}
