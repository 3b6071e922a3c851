/*
 * Plugin entry point. On enable it registers the listeners for joins, quits, server pings and
 * votes, adds default list settings, and saves the config. It also answers the /vote and
 * /simpleserver commands. The shown listeners keep this instance and read their settings through
 * getConfig on each event, so a config reload here changes their behaviour without registering
 * them again. The player-voting flag is shared with the vote listener, which can switch it off.
 */
package me.dratelix;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleServerMain extends JavaPlugin implements Listener {
    
    public void onEnable() {
        // Makes the defaults from the bundled config.yml get written out by the saveConfig call at
        // the end of this method.
        this.getConfig().options().copyDefaults(true);
        this.getServer().getPluginManager().registerEvents(this, this);
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new motd(this), this);
        pm.registerEvents(new join(this), this);
        pm.registerEvents(new leave(this), this);
        pm.registerEvents(new joinTitle(this), this);
        pm.registerEvents(new JoinMOTD(this), this);
        pm.registerEvents(new joinSoundEffects(this), this);
        pm.registerEvents(new joinTablist(this), this);
        pm.registerEvents(new TogglableEvents(this), this);
        pm.registerEvents(new voting(this), this);
        
        // Each list default is set only when its key is absent, so lists an operator has edited
        // survive restarts. The & codes stay raw here and are translated when the lines are sent.
        if(!this.getConfig().contains("motd")) {
             List<String> motdlines = new ArrayList<String>();
             motdlines.add("&bWelcome to my server!");
             motdlines.add("");
             motdlines.add("&dThank you for using simpleserver!");
             motdlines.add("&e:) :) :) :): ): ):");
             this.getConfig().set("motd", motdlines);
        } 
        
        if(!this.getConfig().contains("links")) {
            List<String> links = new ArrayList<String>();
            links.add("https://vote1.yourserver.net/");
            links.add("https://vote2.yourserver.net/");
            links.add("https://vote3.yourserver.net/");
            this.getConfig().set("links", links);
       } 
        
      if(!this.getConfig().contains("vote-rewards")) {
          List<String> rewards = new ArrayList<String>();
          rewards.add("give %player% diamond 1");
          rewards.add("tell %player% Thank you for voting!");
          rewards.add("bc Vote today with /vote");
          this.getConfig().set("vote-rewards", rewards);
     } 
      // Persists the lists added above; without this they would exist only in memory.
      this.saveConfig();
    }
    
    /**
     * Every path returns true, so Bukkit never prints the command's usage text. The console and
     * other non-player senders get no reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(cmd.getName().equalsIgnoreCase("vote") && this.getConfig().getBoolean("player-voting")) {
                for(String s : this.getConfig().getStringList("links")) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("vote-links-color") + s));
                }
                return true;
            } 
            
            // There is no return here; control falls through to the final return true.
            if(cmd.getName().equalsIgnoreCase("vote") && !this.getConfig().getBoolean("player-voting")) {
                p.sendMessage(ChatColor.RED + "Voting is currently not enabled please check back later!");
            }
            
            
            if(cmd.getName().equalsIgnoreCase("simpleserver")) {
                if(!p.hasPermission("simpleserver.admin")) {
                    p.sendMessage(ChatColor.RED + "You do not have the required permission to run this command!");
                    return true;
                }
            // The permission test repeats the check above, so it always holds here. With no
            // arguments the help box is shown, and its /vote line appears only while voting is
            // enabled.
            if(p.hasPermission("simpleserver.admin") && args.length == 0) {
                p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + ChatColor.BOLD + "---------------------");
                p.sendMessage(ChatColor.GRAY + "");
                p.sendMessage(ChatColor.GREEN + "/simpleserver reload" + ChatColor.DARK_GRAY + " - " + ChatColor.YELLOW + "reloads the config!");
                if(this.getConfig().getBoolean("player-voting")) {
                p.sendMessage(ChatColor.GREEN + "/vote" + ChatColor.DARK_GRAY + " - " + ChatColor.YELLOW + "Shows the vote links!");
                } 
                p.sendMessage(ChatColor.GRAY + "");
                p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + ChatColor.BOLD + "---------------------");
                return true;
            }
            // Reached only with at least one argument, because zero arguments returned above, so
            // args[0] exists. Any first argument other than reload gets no reply.
            if(args[0].equalsIgnoreCase("reload")) {
                // Reads config.yml from disk, then writes the freshly loaded values back, so
                // memory and file agree.
                reloadConfig();
                saveConfig();
                p.sendMessage(ChatColor.GREEN + "Reloaded the config.yml!");
                return true;
            }
            // end of command
        }
        }
        return true;
    } 
}
