/* Stand-in for Bukkit's player: the members the plugin calls. */
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/**
 * Declares far fewer methods than Bukkit's Player, which also extends HumanEntity, OfflinePlayer
 * and CommandSender.
 */
public interface Player extends CommandSender {
	String getName();

	String getDisplayName();

	void setDisplayName(String name);

	String getPlayerListName();

	boolean hasPermission(String name);

	Server getServer();

	World getWorld();

	Location getLocation();

	Location getCompassTarget();

	UUID getUniqueId();

	InetSocketAddress getAddress();

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	double getHealth();

	double getHealthScale();

	int getFoodLevel();

	int getTotalExperience();

	int getLevel();

	int getExpToLevel();

	ItemStack getItemInHand();

	boolean hasPlayedBefore();
}
