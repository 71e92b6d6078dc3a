/*
 * Stand-in for the Vault plugin with an economy and a chat plugin behind it: it provides both
 * services from plugins/Vault/players.yml, where each player's name holds balance, group, prefix and
 * suffix. A player not listed has balance 0, group default, and no prefix or suffix.
 */
package net.milkbowl.vault;

import java.io.File;
import java.util.Locale;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin implements Economy, Chat {
	private FileConfiguration players;

	@Override
	public void onEnable() {
		players = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "players.yml"));
		getServer().getServicesManager().register(Economy.class, this);
		getServer().getServicesManager().register(Chat.class, this);
	}

	private String get(Player player, String key, String missing) {
		String value = players.getString(player.getName() + "." + key);
		return value == null ? missing : value;
	}

	@Override
	public String format(double amount) {
		// Fixed here: 150.5 gives $150.50; with Vault the economy plugin picks the format.
		return String.format(Locale.ROOT, "$%.2f", amount);
	}

	@Override
	public double getBalance(Player player) {
		return Double.parseDouble(get(player, "balance", "0"));
	}

	@Override
	public String getPrimaryGroup(Player player) {
		return get(player, "group", "default");
	}

	@Override
	public String getPlayerPrefix(Player player) {
		return get(player, "prefix", "");
	}

	@Override
	public String getPlayerSuffix(Player player) {
		return get(player, "suffix", "");
	}
}
