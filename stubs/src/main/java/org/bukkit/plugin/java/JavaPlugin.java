/*
 * Stand-in for Bukkit's JavaPlugin: one plugin's description, data folder plugins/NAME, resources,
 * config.yml and commands.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private static PluginDescriptionFile loading;
	/**
	 * Set from the latest load call, even for a plugin built without load; Bukkit's constructor
	 * throws unless its plugin class loader made the plugin.
	 */
	private final PluginDescriptionFile description = loading;
	private final File dataFolder = new File(getServer().getWorldContainer(), "plugins/" + description.getName());
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private FileConfiguration config;

	protected JavaPlugin() {
		for (Object name : description.getCommands()) {
			commands.put(name.toString(), new PluginCommand(name.toString()));
		}
	}

	/**
	 * Creates the main class with its description and data folder already set, as a plugin's
	 * field initialisers may read them.
	 */
	public static JavaPlugin load(PluginDescriptionFile description, ClassLoader loader) throws ReflectiveOperationException {
		loading = description;
		return loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	/** Null for a name that plugin.yml does not declare. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		// An existing file left in place gets no warning here, unlike Bukkit, and a resource the
		// jar lacks gets no IllegalArgumentException as it does in Bukkit.
		if (replace || !file.exists()) {
			try (InputStream resource = getResource(name)) {
				file.getParentFile().mkdirs();
				Files.copy(resource, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}
		}
	}

	/** config.yml in the data folder, defaulted from the jar's; loaded once. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			InputStream defaults = getResource("config.yml");
			if (defaults != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException ex) {
			getLogger().log(Level.SEVERE, "Could not save config.yml", ex);
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
