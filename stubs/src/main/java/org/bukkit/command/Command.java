package org.bukkit.command;

/** Stand-in for Bukkit's command: a name that plugin.yml declares. */
public abstract class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
