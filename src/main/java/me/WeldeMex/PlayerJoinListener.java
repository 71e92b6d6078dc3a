/*
 * Builds every join-time greeting for a player from string templates in the plugin's settings file
 * and delivers it. Each template goes through the same chain of literal token replacements, filled
 * from the player, their world and the ph placeholder source on the plugin, plus a pass that turns
 * & into §. Chat lines go straight to the player, the join message is set on the event, and the
 * title, action bar and tab list text go through PacketUtils. For a player who has not played
 * before, a second join message then replaces the first, and an extra title and action bar are
 * sent after the regular ones.
 */
package me.WeldeMex;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Listener that greets a joining player from templates in the settings file. It sends MOTD lines,
 * sets the broadcast join message, and sends a title, an action bar and a tab header/footer.
 * First-time players then get their own join message, title and action bar on top of these.
 */
public class PlayerJoinListener implements Listener {

	/**
	 * Plugin instance; it supplies the settings file and the ph placeholder source used for every
	 * substitution.
	 */
	private final HubEssentials main;

	/**
	 * The plugin passes itself in so each join reads the current settings file rather than a copy
	 * taken at registration.
	 */
	public PlayerJoinListener(HubEssentials main) {
		this.main = main;
	}

	/**
	 * With no priority given, Bukkit runs this handler at normal priority, so a listener at a
	 * later priority still sees the join message set here and can change it. The handler fires
	 * only after this instance has been registered with the plugin manager.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Everything below reads from this one player and the world captured on the next line. The
		// settings file is re-read for each template, so an edit that is loaded between joins
		// shows up on the next join.
		Player p = e.getPlayer(); 
		// The world is read once, at join time. Every {world} token in every template below gets
		// this same name, which is the world the player is in when the event fires.
		World w = p.getWorld();
		// Each list entry becomes its own chat message, sent only to the joining player and in
		// list order. An empty list sends no MOTD lines, and the rest of the handler still runs.
		// Because String.replace evaluates its arguments first, all of the ph lookups in the chain
		// run for every line, even when the line has no tokens.
		for (String s : main.getSettingFile().getStringList("JoinMessage.Motd")) {
			// Colour codes are translated before any token is replaced, so an & inside a
			// substituted value reaches chat unchanged. For example, "&aHi {player}" becomes "§aHi
			// {player}" and then "§aHi Steve". The closing brace on each token keeps shorter
			// tokens from matching inside longer ones, so {health} does not touch {health_scale}
			// and {xp} does not touch {xptolevel}.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', s)
					.replace("{player}", p.getName()).replace("{world}", w.getName()).replace("{space}", " ")
					.replace("{prefix}", main.ph.prefix(p))
					.replace("{suffix}", main.ph.suffix(p))
					.replace("{money}", main.ph.money(p))
					.replace("{group}", main.ph.group(p))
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
					.replace("{playerlistname}", main.ph.playerlistname(p))
					.replace("{ipaddress}", main.ph.ipaddress(p)));
		}
		// The event's join message is the text Bukkit shows to online players. Here
		// replaceAll("&", "§") runs after {player}, {world} and {space} but before the ph tokens.
		// An & in a world name therefore becomes §, while & in a ph value such as {prefix} stays
		// literal. Unlike translateAlternateColorCodes, replaceAll converts every &, including one
		// not followed by a colour code character.
		e.setJoinMessage(
				main.getSettingFile().getString("JoinMessage.LogIn")
				
				.replace("{player}", p.getName()).replace("{world}", w.getName()).replace("{space}", " ").replaceAll("&", "§")
				.replace("{prefix}", main.ph.prefix(p))
				.replace("{suffix}", main.ph.suffix(p))
				.replace("{money}", main.ph.money(p))
				.replace("{group}", main.ph.group(p))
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
				.replace("{playerlistname}", main.ph.playerlistname(p))
				.replace("{ipaddress}", main.ph.ipaddress(p)));
		

		// Title and subtitle come from two separate keys, and each is built with the same chain.
		// The & conversion runs before any token here, so no substituted value, not even the
		// player or world name, is colour-converted. The three trailing zeros are passed to
		// PacketUtils.sendTitle as they are.
		PacketUtils.sendTitle(p,
				main.getSettingFile().getString("Welcome_Message.Title").replaceAll("&", "§").replace("{player}", p.getName()).replace("{world}", w.getName())
				.replace("{space}", " ").replace("{prefix}", main.ph.prefix(p))
				.replace("{suffix}", main.ph.suffix(p))
				.replace("{money}", main.ph.money(p))
				.replace("{group}", main.ph.group(p))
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
				.replace("{playerlistname}", main.ph.playerlistname(p))
				.replace("{ipaddress}", main.ph.ipaddress(p)),
				main.getSettingFile().getString("Welcome_Message.Subtitle").replaceAll("&", "§").replace("{player}", p.getName()).replace("{world}", w.getName())
				.replace("{space}", " ").replace("{prefix}", main.ph.prefix(p))
				.replace("{suffix}", main.ph.suffix(p))
				.replace("{money}", main.ph.money(p))
				.replace("{group}", main.ph.group(p))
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
				.replace("{playerlistname}", main.ph.playerlistname(p))
				.replace("{ipaddress}", main.ph.ipaddress(p)), 0, 0, 0);
		
		// The action bar takes its text from ActionBar.Message. As with the title, & is turned
		// into § before any token is replaced, so only the text written in the template carries
		// colour codes. Every ph lookup in the chain still runs even when the template contains no
		// tokens.
		PacketUtils.sendActionBar(p, main.getSettingFile().getString("ActionBar.Message").replaceAll("&", "§").replace("{player}", p.getName()).replace("{world}", w.getName())
				.replace("{space}", " ").replace("{prefix}", main.ph.prefix(p))
				.replace("{suffix}", main.ph.suffix(p))
				.replace("{money}", main.ph.money(p))
				.replace("{group}", main.ph.group(p))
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
				.replace("{playerlistname}", main.ph.playerlistname(p))
				.replace("{ipaddress}", main.ph.ipaddress(p)));
		
		// The tab list header and footer are sent together in one call. Like the join message, &
		// is converted after {player}, {world} and {space} are filled in, so an & in the world
		// name becomes §. Values inserted later, from {prefix} onward, keep their & characters.
		// This is the last greeting sent to every player; the block below adds to it only for
		// first-time players.
		PacketUtils.sendTabHF(p, main.getSettingFile().getString("TabMenu.Header").replace("{player}", p.getName()).replace("{world}", w.getName()).replaceAll("&", "§")
				.replace("{space}", " ").replace("{prefix}", main.ph.prefix(p))
				.replace("{suffix}", main.ph.suffix(p))
				.replace("{money}", main.ph.money(p))
				.replace("{group}", main.ph.group(p))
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
				.replace("{playerlistname}", main.ph.playerlistname(p))
				.replace("{ipaddress}", main.ph.ipaddress(p)),
				main.getSettingFile().getString("TabMenu.Footer").replace("{player}", p.getName()).replace("{world}", w.getName()).replaceAll("&", "§")
				.replace("{space}", " ").replace("{prefix}", main.ph.prefix(p))
				.replace("{suffix}", main.ph.suffix(p))
				.replace("{money}", main.ph.money(p))
				.replace("{group}", main.ph.group(p))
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
				.replace("{playerlistname}", main.ph.playerlistname(p))
				.replace("{ipaddress}", main.ph.ipaddress(p)));
		
	// First join: replace the join message and send the first-join title and action bar
	if (!p.hasPlayedBefore()) {
			// Bukkit's hasPlayedBefore is false when the server holds no saved data for the
			// player. The event carries only one join message, so this call overwrites the text
			// set earlier from JoinMessage.LogIn, and only first-join.LogIn is broadcast. The &
			// conversion has the same placement as in the regular join message: after player,
			// world and space, and before the ph tokens.
			e.setJoinMessage(
					main.getSettingFile().getString("JoinMessage.first-join.LogIn")
					
					.replace("{player}", p.getName()).replace("{world}", w.getName()).replace("{space}", " ").replaceAll("&", "§")
					.replace("{prefix}", main.ph.prefix(p))
					.replace("{suffix}", main.ph.suffix(p))
					.replace("{money}", main.ph.money(p))
					.replace("{group}", main.ph.group(p))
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
					.replace("{playerlistname}", main.ph.playerlistname(p))
					.replace("{ipaddress}", main.ph.ipaddress(p)));
		

			// By this point the regular title from Welcome_Message has already been sent, so a
			// first-time player gets two sendTitle calls in order, the first-join one last. Both
			// strings have & converted before any token is replaced, so substituted values keep
			// their & characters.
			PacketUtils.sendTitle(p,
					main.getSettingFile().getString("Welcome_Message.first-join.Title").replaceAll("&", "§").replace("{player}", p.getName()).replace("{world}", w.getName())
					.replace("{space}", " ").replace("{prefix}", main.ph.prefix(p))
					.replace("{suffix}", main.ph.suffix(p))
					.replace("{money}", main.ph.money(p))
					.replace("{group}", main.ph.group(p))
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
					.replace("{playerlistname}", main.ph.playerlistname(p))
					.replace("{ipaddress}", main.ph.ipaddress(p)),
					main.getSettingFile().getString("Welcome_Message.first-join.Subtitle").replaceAll("&", "§").replace("{player}", p.getName()).replace("{world}", w.getName())
					.replace("{space}", " ").replace("{prefix}", main.ph.prefix(p))
					.replace("{suffix}", main.ph.suffix(p))
					.replace("{money}", main.ph.money(p))
					.replace("{group}", main.ph.group(p))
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
					.replace("{playerlistname}", main.ph.playerlistname(p))
					.replace("{ipaddress}", main.ph.ipaddress(p)), 0, 0, 0);
			
			// The first-join action bar text is read directly from the ActionBar.first-join key,
			// while the regular one uses ActionBar.Message. It is sent after the regular action
			// bar, so a first-time player receives both calls in order. The chain and the early &
			// conversion are the same as in the regular action bar.
			PacketUtils.sendActionBar(p, main.getSettingFile().getString("ActionBar.first-join").replaceAll("&", "§").replace("{player}", p.getName()).replace("{world}", w.getName())
					.replace("{space}", " ").replace("{prefix}", main.ph.prefix(p))
					.replace("{suffix}", main.ph.suffix(p))
					.replace("{money}", main.ph.money(p))
					.replace("{group}", main.ph.group(p))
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
					.replace("{playerlistname}", main.ph.playerlistname(p))
					.replace("{ipaddress}", main.ph.ipaddress(p)));
		}
	}
}
