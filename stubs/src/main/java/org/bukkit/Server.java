// Stand-in for the Minecraft server: loads the plug-in, reads console lines and prints what is shown.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.vexsoftware.votifier.Votifier;
import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final List<String> lines = new ArrayList<>();
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final CommandSender console = message -> show("[console] " + message);

    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
        register("Votifier", new Votifier());
    }

    private void register(String name, JavaPlugin plugin) {
        plugin.init(this, new File(folder, "plugins/" + name));
        pluginManager.addPlugin(name, plugin);
    }

    /** Reads plugin.yml through the loader, creates its main class and enables it. */
    public void load(ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        register((String) description.get("name"), plugin);
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) command, plugin);
        plugin.onEnable();
    }

    /** Runs one console line: join, quit, ping, op, vote or disable with a name (the rest of the line), or NAME /COMMAND [ARGS...]. */
    public void handle(String line) {
        String[] words = line.trim().split(" +", 2);
        String name = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "join" -> {
                PlayerJoinEvent event = new PlayerJoinEvent(player(name), name + " joined the game");
                pluginManager.callEvent(event);
                broadcastMessage(event.getJoinMessage());
            }
            case "quit" -> {
                if (!players.containsKey(name)) return;
                PlayerQuitEvent event = new PlayerQuitEvent(players.remove(name), name + " left the game");
                pluginManager.callEvent(event);
                broadcastMessage(event.getQuitMessage());
            }
            case "ping" -> {
                ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
                pluginManager.callEvent(event);
                show("[motd] " + event.getMotd());
            }
            case "op" -> player(name).setOp(true);
            case "vote" -> pluginManager.callEvent(new VotifierEvent(new Vote(name)));
            case "disable" -> ((JavaPlugin) pluginManager.getPlugin(name)).setEnabled(false);
            default -> {
                String[] command = name.split(" +");
                JavaPlugin plugin = command[0].startsWith("/") ? commands.get(command[0].substring(1)) : null;
                if (plugin == null) player(words[0]).sendMessage("Unknown command");
                else plugin.onCommand(player(words[0]), new Command(command[0].substring(1)), command[0].substring(1), Arrays.copyOfRange(command, 1, command.length));
            }
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(this, n));
    }

    public void show(String line) {
        System.out.println(line);
        lines.add(line);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /**
     * Only echoes the line and returns true; Bukkit's dispatchCommand runs the command and returns
     * whether it was found.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        show("[console] " + commandLine);
        return true;
    }

    /**
     * Returns nothing; Bukkit's broadcastMessage sends to every online player and returns how many
     * received it.
     */
    public void broadcastMessage(String message) {
        show("[broadcast] " + message);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
