/*
 * Rewrites the chat format of each player message at chat time, turning the configured template
 * into a String.format pattern that Bukkit later fills with the sender's display name and message;
 * placeholder values come from main.ph for the speaking player.
 */
package me.WeldeMex;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Builds the chat format for every message from the "ChatFormat" template in the settings file,
 * expanding colour codes and the same placeholders as the placeholder test command.
 */
public class ChatFormatListener implements Listener {

	/**
	 * Plugin instance supplying the settings file and the ph placeholder source.
	 */
	private final HubEssentials main;
	
	public ChatFormatListener(HubEssentials main){
		this.main = main;
	}
	
	@EventHandler
	public void ChatFormat(AsyncPlayerChatEvent e){
		String msg  = e.getMessage();
		Player p = e.getPlayer();
		
		// Order matters here: & becomes § before any value is inserted, so only colour codes typed
		// in the template are converted, not those inside inserted values. {player} and {Message}
		// become %1$s and %2$s, which the event fills later, and inserted values such as the world
		// name, prefix, suffix, money, group and list name have each % doubled so the format step
		// prints it literally instead of reading a specifier. Example: "&7{player}{Icon_1}
		// {Message}" becomes "§7%1$s» %2$s".
		e.setFormat(main.getSettingFile().getString("ChatFormat")
				.replace("&", "§")
				.replace("{player}", "%1$s")
				.replace("{world}", p.getWorld().getName().replace("%", "%%"))
				.replace("{Message}", "%2$s")
				.replace("{space}", " ")
				.replace("{Icon_1}", "»")
				.replace("{Icon_2}", "«")
				.replace("{Icon_3}", "█")
				.replace("{Icon_4}", "▌")
				.replace("{prefix}", main.ph.prefix(p).replace("%", "%%"))
				.replace("{suffix}", main.ph.suffix(p).replace("%", "%%"))
				.replace("{money}", main.ph.money(p).replace("%", "%%"))
				.replace("{group}", main.ph.group(p).replace("%", "%%"))
				.replace("{maxplayers}", main.ph.maxplayers(p))
				.replace("{playercount}", main.ph.onlineplayers(p))
				.replace("{bukkitversion}", main.ph.bukkitversion())
				.replace("{worldscount}", main.ph.worldscount(p))
				.replace("{pluginscount}", main.ph.pluginscount(p))
				.replace("{uuid}", main.ph.uuid(p))
				.replace("{locx}", main.ph.locx(p))
				.replace("{locy}", main.ph.locy(p))
				.replace("{locz}", main.ph.locz(p))
				.replace("{pitch}", main.ph.pitch(p))
				.replace("{yaw}", main.ph.yaw(p))
				.replace("{ping}", main.ph.ping(p))
				.replace("{hunger}", main.ph.foodlevel(p))
				.replace("{health}", main.ph.healthlevel(p))
				.replace("{health_scale}", main.ph.healthscale(p))
				.replace("{xp}", main.ph.xp(p))
				.replace("{xptolevel}", main.ph.xptolevel(p))
				.replace("{xp_level}", main.ph.xplevel(p))
				.replace("{iteminhand:type}", main.ph.iteminhandtype(p))
				.replace("{iteminhand:typeid}", main.ph.iteminhand(p))
				.replace("{iteminhand:amount}", main.ph.iteminhandamount(p))
				.replace("{iteminhand:enchantment}", main.ph.iteminhandenchantment(p))
				.replace("{gamemode}", main.ph.gamemode(p))
				.replace("{playerlistname}", main.ph.playerlistname(p).replace("%", "%%"))
				.replace("{ipaddress}", main.ph.ipaddress(p)));
	}
}
