package org.bukkit.plugin;

/** Stand-in for Bukkit's plugin: what the server needs to enable and disable it. */
public interface Plugin {
	PluginDescriptionFile getDescription();

	void onEnable();

	void onDisable();
}
