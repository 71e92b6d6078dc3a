/*
 * Turns server, player and Vault data into strings for text substitution, with one method per
 * value. Server-wide methods ignore their player argument, while player methods read the given
 * Player directly. The Vault-backed methods re-resolve the economy or chat provider through the
 * plugin on each call. When Vault or the provider is missing, they return a literal brace token
 * instead.
 */
package me.WeldeMex;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Placeholder {
    private final HubEssentials main;
    
    public Placeholder(final HubEssentials main) {
        this.main = main;
    }
    /**
     * The Player argument is not read here, nor in onlineplayers, worldscount or pluginscount.
     */
    public String maxplayers(final Player p) {
    	return String.valueOf(this.main.getServer().getMaxPlayers());
    }
    public String onlineplayers(final Player p) {
    	return String.valueOf(Bukkit.getOnlinePlayers().size());
    }
    public String bukkitversion() {
    	return String.valueOf(this.main.getServer().getBukkitVersion());
    }
    public String worldscount(final Player p) {
    	return String.valueOf(Bukkit.getWorlds().size());
    }
    public String pluginscount(final Player p) {
    	return String.valueOf(this.main.getServer().getPluginManager().getPlugins().length);
    }
    public String uuid(final Player p) {
    	return String.valueOf(p.getUniqueId());
    }
    public String locx(final Player p) {
    	return String.valueOf(p.getLocation().getX());
    }
    public String locy(final Player p) {
    	return String.valueOf(p.getLocation().getY());
    }
    public String locz(final Player p) {
    	return String.valueOf(p.getLocation().getZ());
    }
    public String pitch(final Player p) {
    	return String.valueOf(p.getLocation().getPitch());
    }
    public String yaw(final Player p) {
    	return String.valueOf(p.getLocation().getYaw());
    }
    public String ping(final Player p) {
    	// Reads the latency field of the internal server player behind p. The cast requires p to
    	// be that server implementation's CraftPlayer, otherwise it throws ClassCastException.
    	return String.valueOf(((CraftPlayer) p).getHandle().ping);
    }
    public String xp(final Player p) {
    	return String.valueOf(p.getTotalExperience());
    }
    public String xptolevel(final Player p) {
    	return String.valueOf(p.getExpToLevel());
    }
    public String foodlevel(final Player p) {
    	return String.valueOf(p.getFoodLevel());
    }
    public String healthlevel(final Player p) {
    	return String.valueOf(p.getHealth());
    }
    public String healthscale(final Player p) {
    	return String.valueOf(p.getHealthScale());
    }
    public String iteminhand(final Player p) {
    	// getTypeId gives the numeric item id, whereas iteminhandtype below gives the Material
    	// name.
    	return String.valueOf(p.getItemInHand().getTypeId());
    }
    public String iteminhandamount(final Player p) {
    	return String.valueOf(p.getItemInHand().getAmount());
    }
    public String iteminhandtype(final Player p) {
    	return String.valueOf(p.getItemInHand().getType());
    }
    public String iteminhandenchantment(final Player p) {
    	return String.valueOf(p.getItemInHand().getEnchantments());
    }
    public String gamemode(final Player p) {
    	return String.valueOf(p.getGameMode());
    }
    public String ipaddress(final Player p) {
    	// String.valueOf of the InetAddress uses InetAddress.toString, which prints the host name
    	// and the literal address joined by a slash, with the host name part possibly empty.
    	return String.valueOf(p.getAddress().getAddress());
    }
    public String xplevel(final Player p) {
    	return String.valueOf(p.getLevel());
    }
    public String playerlistname(final Player p) {
        return String.valueOf(p.getPlayerListName());
    }
    public String money(final Player p) {
		// Returns the literal {money} token when Vault is not loaded or no Economy provider is
		// registered. A successful setupEconomy also refreshes the static econ read on the last
		// line.
		if (this.main.getServer().getPluginManager().getPlugin("Vault") == null) {return "{money}";}
		else if (!this.main.setupEconomy()) {return "{money}";}
		this.main.setupEconomy();
        // econ.format renders the raw balance in whatever display form the economy provider
        // chooses.
        return String.valueOf(HubEssentials.econ.format(HubEssentials.econ.getBalance(p)));
    }
    public String group(final Player p) {
		if (this.main.getServer().getPluginManager().getPlugin("Vault") == null) {return "{group}";}
		// setupChat both checks for the Chat provider and stores it, so the static chat is current
		// when read below. prefix and suffix follow the same steps with their own tokens.
		if (!this.main.setupChat()) {return "{group}";}
        return String.valueOf(HubEssentials.chat.getPrimaryGroup(p));
    }
    public String prefix(final Player p) {
		if (this.main.getServer().getPluginManager().getPlugin("Vault") == null) {return "{prefix}";}
		if (!this.main.setupChat()) {return "{prefix}";}
        return String.valueOf(HubEssentials.chat.getPlayerPrefix(p));
    }
    public String suffix(final Player p) {
		if (this.main.getServer().getPluginManager().getPlugin("Vault") == null) {return "{suffix}";}
		if (!this.main.setupChat()) {return "{suffix}";}
        return String.valueOf(HubEssentials.chat.getPlayerSuffix(p));
    }
    public String worldborder(final Player p) {
    	// getSize is the border's full side length in blocks, not its radius.
    	return String.valueOf(p.getWorld().getWorldBorder().getSize());
    }
    public String nearby(final Player p) {
    	// Reports the chunk that contains the player's compass target, rendered through Chunk's
    	// toString.
    	return String.valueOf(p.getCompassTarget().getChunk());
    }
}
