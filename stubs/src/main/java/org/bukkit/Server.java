/*
 * Stand-in for the CraftBukkit 1.8 server: it runs in a server folder, loads the plugins in
 * plugins/, and takes console lines in place of connected players (see README.md).
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File folder;
	private final World world = new World("world");
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final Set<String> ops = new HashSet<String>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final CommandSender console = message -> System.out.println("[Console] " + message);

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		Server server = new Server(new File("."));
		List<URL> jars = new ArrayList<URL>();
		File[] files = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				jars.add(file.toURI().toURL());
			}
		}
		server.start(jars);
		System.out.println("Done. Type: join NAME [PING], quit NAME, op NAME, NAME /COMMAND ARGS, NAME TEXT, /COMMAND ARGS, stop");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.run(line.trim());
		}
		server.stop();
	}

	/** Loads Vault where plugins/Vault/ exists, then each plugin jar by its plugin.yml, and enables them. */
	public void start(List<URL> jars) throws Exception {
		if (new File(folder, "plugins/Vault").isDirectory()) {
			String description = "name: Vault\nversion: stand-in\nmain: net.milkbowl.vault.Vault";
			pluginManager.addPlugin(JavaPlugin.load(new PluginDescriptionFile(
					new ByteArrayInputStream(description.getBytes(StandardCharsets.UTF_8))), getClass().getClassLoader()));
		}
		for (URL jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] {jar}, getClass().getClassLoader());
			pluginManager.addPlugin(JavaPlugin.load(new PluginDescriptionFile(loader.findResource("plugin.yml").openStream()), loader));
		}
		for (Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.enablePlugin(plugin);
		}
	}

	public void stop() {
		List<Plugin> plugins = Arrays.asList(pluginManager.getPlugins());
		Collections.reverse(plugins);
		for (Plugin plugin : plugins) {
			pluginManager.disablePlugin(plugin);
		}
	}

	/** One console line: join, quit, op, a player's command or chat, or a console command. */
	public void run(String line) throws IOException {
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		if (words[0].equals("join")) {
			String[] join = rest.split(" ");
			join(join[0], join.length > 1 ? Integer.parseInt(join[1]) : 0);
		} else if (words[0].equals("quit") && players.containsKey(rest)) {
			quit(players.get(rest));
		} else if (words[0].equals("op")) {
			ops.add(rest);
		} else if (line.startsWith("/")) {
			dispatchCommand(console, line.substring(1));
		} else if (players.containsKey(words[0]) && rest.startsWith("/")) {
			dispatchCommand(players.get(words[0]), rest.substring(1));
		} else if (players.containsKey(words[0])) {
			chat(players.get(words[0]), rest);
		} else if (!line.isEmpty()) {
			console.sendMessage("Unknown line; is " + words[0] + " online?");
		}
	}

	/** A player is new unless it joined before in this server folder. */
	public CraftPlayer join(String name, int ping) throws IOException {
		File data = new File(folder, "world/playerdata/" + name + ".dat");
		CraftPlayer player = new CraftPlayer(this, name, ping, data.exists());
		data.getParentFile().mkdirs();
		data.createNewFile();
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player.getName());
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	public void chat(Player player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			broadcastMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
		}
	}

	/** A command line without its slash, handed to the enabled plugin that declares it. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for (Plugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = ((JavaPlugin) plugin).getCommand(words[0]);
			if (command != null && pluginManager.isPluginEnabled(plugin)) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	public boolean isOp(String name) {
		return ops.contains(name);
	}

	public File getWorldContainer() {
		return folder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	/**
	 * Always this one world named world, whatever the server folder holds.
	 */
	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	/** The online player of that name, else the one whose name starts with it most closely. */
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	/**
	 * Fixed at 20 here; CraftBukkit reads the limit from server.properties.
	 */
	public int getMaxPlayers() {
		return 20;
	}

	/**
	 * A fixed string, whatever plugins or build are loaded.
	 */
	public String getBukkitVersion() {
		return "1.8-R0.1-SNAPSHOT";
	}

	/**
	 * Sends only to online players; CraftBukkit's broadcast also reaches the console.
	 */
	public int broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		return players.size();
	}
}
