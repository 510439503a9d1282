// Stand-in for the server API (org.bukkit): no real server is here.
// The server: worlds by name, online players, the plug-in loaded from plugin.yml and its commands.
package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Set<String> commands = new HashSet<>();
	private JavaPlugin plugin;

	public Server() {
		// Each new Server is handed to Bukkit and replaces any earlier one; this stub's
		// Bukkit.setServer accepts every call, unlike Bukkit's, which throws if a server is
		// already set.
		Bukkit.setServer(this);
		worlds.put("world", new World("world"));
	}

	/** Reads plugin.yml from the classpath, loads its main class in a class loader of its own and enables it. */
	public JavaPlugin loadPlugin() throws IOException, ReflectiveOperationException {
		URL yml = Server.class.getClassLoader().getResource("plugin.yml");
		String main = null;
		boolean inCommands = false;
		try (InputStream in = yml.openStream()) {
			for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n")) {
				if (!line.startsWith(" ")) {
					inCommands = line.startsWith("commands:");
					if (line.startsWith("main:")) main = line.substring(5).trim();
				} else if (inCommands && line.matches("  \\S+:\\s*")) {
					commands.add(line.trim().replace(":", ""));
				}
			}
		}
		String pkg = main.substring(0, main.lastIndexOf('.') + 1);
		ClassLoader loader = new URLClassLoader(new URL[] {new URL(yml, ".")}, Server.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					return loaded != null ? loaded : name.startsWith(pkg) ? findClass(name) : super.loadClass(name, resolve);
				}
			}
		};
		plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** A player logs in and appears at the spawn of "world". */
	public Player join(String name) {
		Player player = new Player(name);
		player.teleport(worlds.get("world").getSpawnLocation());
		players.put(name, player);
		return player;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		String label = words[0].toLowerCase();
		if (!commands.contains(label)) return false;
		return plugin.onCommand(sender, new Command(label), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public World createWorld(WorldCreator creator) {
		return worlds.computeIfAbsent(creator.name(), World::new);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	/**
	 * Only an exact, case-sensitive name is found here, unlike Bukkit's getPlayer, which also
	 * finds an online player by a case-insensitive name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
