package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

/** Stand-in for Vault's economy service. */
public interface Economy {
	String format(double amount);

	double getBalance(Player player);
}
