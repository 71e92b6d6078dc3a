/*
 * Stand-in for CraftBukkit's player: a player connected to the stand-in server, who starts as a new
 * 1.8 player at the spawn of the world and whose screen is the console.
 */
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CraftPlayer implements Player {
	private final Server server;
	private final String name;
	private final boolean playedBefore;
	private final EntityPlayer handle;
	private final World world;
	private final Location location;
	private final ItemStack itemInHand = new ItemStack(Material.AIR, 0);
	private String displayName;
	private GameMode gameMode = GameMode.SURVIVAL;
	/** What this player's screen has shown: chat lines as they are, others as "where: text". */
	public final List<String> received = new ArrayList<String>();

	public CraftPlayer(Server server, String name, int ping, boolean playedBefore) {
		this.server = server;
		this.name = name;
		this.playedBefore = playedBefore;
		handle = new EntityPlayer(this, ping);
		world = server.getWorlds().get(0);
		location = world.getSpawnLocation();
		displayName = name;
	}

	/** Shows a line on this player's screen: chat where where is null, else title, subtitle, action bar, header or footer. */
	public void show(String where, String text) {
		received.add(where == null ? text : where + ": " + text);
		System.out.println("[" + name + (where == null ? "" : " " + where) + "] " + text);
	}

	@Override
	public void sendMessage(String message) {
		show(null, message);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public String getPlayerListName() {
		return name;
	}

	/** An op has every permission; anybody else has none. */
	@Override
	public boolean hasPermission(String permission) {
		// Ignores the permission asked and is true only for ops, unlike Bukkit, which checks
		// granted permissions.
		return server.isOp(name);
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public Location getCompassTarget() {
		return world.getSpawnLocation();
	}

	/** The id that a server in offline mode gives a name. */
	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	@Override
	public double getHealth() {
		// Always 20 in this stub, unlike Bukkit, which gives current health.
		return 20;
	}

	@Override
	public double getHealthScale() {
		return 20;
	}

	@Override
	public int getFoodLevel() {
		return 20;
	}

	@Override
	public int getTotalExperience() {
		return 0;
	}

	@Override
	public int getLevel() {
		return 0;
	}

	/** The experience that the next level takes in 1.8. */
	@Override
	public int getExpToLevel() {
		int level = getLevel();
		return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
	}

	@Override
	public ItemStack getItemInHand() {
		return itemInHand;
	}

	@Override
	public boolean hasPlayedBefore() {
		return playedBefore;
	}
}
