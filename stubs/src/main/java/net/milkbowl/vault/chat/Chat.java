/* Stand-in for Vault's chat service: a player's group, prefix and suffix. */
package net.milkbowl.vault.chat;

import org.bukkit.entity.Player;

public interface Chat {
	String getPrimaryGroup(Player player);

	String getPlayerPrefix(Player player);

	String getPlayerSuffix(Player player);
}
