/*
 * Stand-in of a Bukkit server (not the real one): it loads the plug-in that plugin.yml on the classpath names,
 * enables it and runs console command lines. No world, players, events, permissions plug-ins or scheduler.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private final File folder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private JavaPlugin plugin;

    /** A server in that folder; the players named have been on it. */
    public StandInServer(File folder, Collection<String> players) {
        this.folder = folder;
        Bukkit.players = new HashSet<>(players);
    }

    /** Creates the main class that plugin.yml names, gives it plugins/NAME/ and its commands, and enables it. */
    @SuppressWarnings("unchecked")
    public void load() throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        declared.forEach((name, entry) -> commands.put(name.toLowerCase(),
                new PluginCommand(name, entry == null ? null : (String) entry.get("usage"), plugin)));
        String name = (String) description.get("name");
        plugin.init(name, new File(folder, "plugins" + File.separator + name), commands);
        plugin.getLogger().info("Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
    }

    /** Runs one command line as typed at the console, without its slash. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return;
        }
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    /** Starts in the current folder, with the names given as the players who have been on the server. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), Arrays.asList(args));
        server.load();
        CommandSender console = new Sender(true, message -> System.out.println(message.replaceAll("\u00A7.", "")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.dispatch(console, line);
        }
        server.stop();
    }

    /** A sender that hands on each message sent to it; the console holds every permission. */
    public static class Sender implements CommandSender {
        private final boolean allPermissions;
        private final Consumer<String> out;

        public Sender(boolean allPermissions, Consumer<String> out) {
            this.allPermissions = allPermissions;
            this.out = out;
        }

        @Override
        public void sendMessage(String message) {
            out.accept(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return allPermissions;
        }
    }
}
