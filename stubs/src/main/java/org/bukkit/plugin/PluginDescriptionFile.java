/* Stand-in for Bukkit's plugin description: plugin.yml's name, version, main class and commands. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
	private final Map<?, ?> yaml;

	public PluginDescriptionFile(InputStream stream) {
		yaml = (Map<?, ?>) new Yaml().load(stream);
	}

	/**
	 * A missing name, version or main gives "null" here; Bukkit throws instead.
	 */
	public String getName() {
		return String.valueOf(yaml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	public Set<?> getCommands() {
		Map<?, ?> commands = (Map<?, ?>) yaml.get("commands");
		return commands == null ? Collections.emptySet() : commands.keySet();
	}
}
