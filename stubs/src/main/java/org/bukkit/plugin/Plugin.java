/* Stand-in for Bukkit's plugin: what the server needs to enable and disable it. */
package org.bukkit.plugin;

public interface Plugin {
	PluginDescriptionFile getDescription();

	void onEnable();

	void onDisable();
}
