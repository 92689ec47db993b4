/*
 * Stand-in for the Minecraft server, not a real one: it loads one plug-in from its jar or classes folder
 * as a Bukkit server does, through its plugin.yml, and runs console lines against it.
 */
package dev.nordatec.stubs;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private static StandInServer current;

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public StandInServer(Path pluginFile) throws Exception {
        current = this;
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toUri().toURL()}, getClass().getClassLoader());
        URL descriptionFile = loader.findResource("plugin.yml");
        if (descriptionFile == null) {
            throw new IllegalArgumentException("No plugin.yml in " + pluginFile);
        }
        Map<String, Object> description;
        try (InputStream in = descriptionFile.openStream()) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            // Only the command names become commands here; aliases and the permission key declared
            // in plugin.yml are not applied, whereas Bukkit registers aliases and checks that
            // permission before running the executor.
            commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static Player getPlayer(String name) {
        return current.players.get(name.toLowerCase());
    }

    public static PluginCommand getCommand(String name) {
        return current.commands.get(name.toLowerCase());
    }

    /** Runs one console line: "join <name> [permission ...]", "<name> /<command> [args]" or "<command> [args]". */
    public void dispatch(String line) {
        List<String> words = new ArrayList<>(List.of(line.trim().split("\\s+")));
        if (words.get(0).isEmpty()) {
            return;
        }
        if (words.get(0).equals("join") && words.size() > 1) {
            Player player = new Player(words.get(1), Set.copyOf(words.subList(2, words.size())));
            players.put(player.getName().toLowerCase(), player);
            System.out.println(player.getName() + " joined the game");
            return;
        }
        CommandSender sender = console;
        if (words.size() > 1 && words.get(1).startsWith("/")) {
            String name = words.remove(0);
            sender = getPlayer(name);
            if (sender == null) {
                System.out.println("Unknown player: " + name);
                return;
            }
            words.set(0, words.get(0).substring(1));
        }
        PluginCommand command = getCommand(words.get(0));
        if (command == null) {
            System.out.println("Unknown command: " + words.get(0));
            return;
        }
        try {
            // The returned boolean is dropped, so a false return prints nothing here; Bukkit would
            // send the usage text from plugin.yml instead.
            command.execute(sender, words.get(0), words.subList(1, words.size()).toArray(new String[0]));
        } catch (RuntimeException e) {
            System.out.println("An internal error occurred while attempting to perform /" + words.get(0) + ": " + e);
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.out.println("Usage: java -jar stubs/target/bukkit-stubs-1.0.jar <plug-in jar or classes folder>");
            return;
        }
        StandInServer server = new StandInServer(Path.of(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.dispatch(line);
        }
        server.stop();
    }
}
