package me.WeldeMex;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Counterpart of PlayerJoinListener: sets the broadcast quit message from the "JoinMessage.LogOut"
 * template in the settings file.
 */
public class PlayerQuitListener implements Listener {

	private final HubEssentials main;

	public PlayerQuitListener(HubEssentials main) {
		this.main = main;
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// replaceAll reads "&" as a regex that matches only itself, so every & turns into §, with
		// or without a colour code after it.
		e.setQuitMessage(main.getSettingFile().getString("JoinMessage.LogOut")
				.replace("{player}", p.getName()).replace("{world}", p.getWorld().getName()).replaceAll("&", "§"));
	}
}
