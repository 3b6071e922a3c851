// Stand-in for Bukkit's JavaPlugin: a plug-in's server, its config.yml and whether it is enabled.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    private Server server;
    private File configFile;
    private FileConfiguration config;
    private boolean enabled;

    public void init(Server server, File dataFolder) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        enabled = true;
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Only flips the flag; Bukkit's setEnabled also calls onEnable or onDisable.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml"), configFile);
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }
}
