/*
 * Handles the plugin's player commands and its staff chat. onCommand tests the command name
 * against a chain of separate blocks, each checking its own permission, reading texts from the
 * messages file with {prefix} replaced by main.prefix and translating & colour codes. The
 * staffchat command toggles a player's name in a shared list, and onPlayerChat reads that list to
 * send members' messages to other members only. The list lives on this instance, so the same
 * object has to be registered both as the command executor and as the chat listener for the toggle
 * to take effect.
 */
package me.WeldeMex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Commands implements CommandExecutor, Listener{

	/**
	 * Plugin instance giving access to the messages file, config, placeholder source ph, prefix
	 * and plugin description.
	 */
	private final HubEssentials main;
	
	public Commands(HubEssentials main){
		this.main = main;
	}
	
	/**
	 * Names of players currently in staff chat. It is synchronized because it is written during
	 * command handling and read from AsyncPlayerChatEvent, which can fire off the main server
	 * thread. Names are stored, not Player objects.
	 */
	private List<String> staffchat = Collections.synchronizedList(new ArrayList<String>());
	
	/**
	 * Every return path gives true, so Bukkit never prints the command's usage text; each block
	 * sends its own error and usage messages.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Console and other non-player senders get one message and stop here, since every block
		// below works on the sender as a Player.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
					main.getMessagesFile().getString("HubEssentials.Console").replace("{prefix}", main.prefix)));
			return true;
		}
		Player p = (Player)sender;
		
		// Without arguments page 1 of help is shown; "2", "version"/"v" and "reload"/"rl" are the
		// other subcommands, and any other first argument sends nothing.
		if(cmd.getName().equalsIgnoreCase("hubessentials") || cmd.getName().equalsIgnoreCase("hubessential")){
			if(args.length == 0){
				if(!p.hasPermission("hubessentials.help")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
					main.getMessagesFile().getString("HubEssentials.NoPermission.Help").replace("{prefix}", main.prefix)));
					return true;
				}
				// Help pages are string lists in the messages file, sent one message per line with
				// & colour codes but without {prefix} replacement.
				for(String s1 : main.getMessagesFile().getStringList("HubEssentials Help.1")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', s1));
				}
			}
			else if((args[0].equalsIgnoreCase("2"))){
				if(p.hasPermission("hubessentials.help")){
					for(String s1 : main.getMessagesFile().getStringList("HubEssentials Help.2")){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', s1));
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
							main.getMessagesFile().getString("HubEssentials.NoPermission.Help").replace("{prefix}", main.prefix)));
				}
			}
			else if((args[0].equalsIgnoreCase("version") || args[0].equalsIgnoreCase("v"))){
				if(!p.hasPermission("hubessentials.version")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
							main.getMessagesFile().getString("HubEssentials.NoPermission.GetVersion").replace("{prefix}", main.prefix)));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
							main.getMessagesFile().getString("HubEssentials.Running Version").replace("{prefix}", main.prefix).replace("{version}", main.pdfFile.getVersion()).replace("{pluginname}", main.pdfFile.getName())));
				}
			}
			else if((args[0].equalsIgnoreCase("reload"))  || (args[0].equalsIgnoreCase("rl"))){
				if(!p.hasPermission("hubessentials.reload")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
							main.getMessagesFile().getString("HubEssentials.NoPermission.Reload").replace("{prefix}", main.prefix)));
				}else{
					// The success text is sent before the plugin is disabled and enabled again
					// through the plugin manager, which reruns the plugin's disable and enable
					// logic.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
							main.getMessagesFile().getString("HubEssentials.Successful Reload").replace("{prefix}", main.prefix).replace("{pluginname}", main.pdfFile.getName())));
					// Disable Our Plugin
					main.getServer().getPluginManager().disablePlugin(main);
					// Enable Our Plugin
					main.getServer().getPluginManager().enablePlugin(main);
				}
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("nick")){
			if(!p.hasPermission("hubessentials.nick")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
						main.getMessagesFile().getString("HubEssentials.NoPermission.Nick").replace("{prefix}", main.prefix)));
			}else{
				if(args.length == 0){
					for(String s1 : main.getMessagesFile().getStringList("HubEssentials.Usage.Nick")){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', s1));
					}
					return true;
				}
				if(args.length == 1){
					// & becomes § so the nickname can carry colour codes; the nickname is then
					// stored in the main config under the player's name and written to disk. Three
					// or more arguments fall through with no reply.
					args[0] = args[0].replace("&", "§");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',  
							main.getMessagesFile().getString("HubEssentials.Change Nick").replace("{prefix}", main.prefix).replace("{newnick}", args[0])));
					
					main.getConfig().set(p.getName(), args[0]);
					main.saveConfig();
				}
				else if(args.length == 2){
					// With two arguments the first names the target, looked up among online
					// players, and the second is the nickname.
					if(p.getServer().getPlayer(args[0]) != null){
						Player targetPlayer = p.getServer().getPlayer(args[0]);
						
						args[1] = args[1].replace("&", "§");
						
						// These two messages are built in code rather than read from the messages
						// file.
						p.sendMessage(main.prefix + "§3You have changed §b" + args[0] + " §3nickname to: §r" + args[1]);
						targetPlayer.sendMessage(main.prefix + "§b" + p.getName() + " §3has changed your nickname to: §r" + args[1]);
						
						main.getConfig().set(targetPlayer.getName(), args[1]);
						main.saveConfig();
					}else{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
								main.getMessagesFile().getString("HubEssentials.Player Not Found").replace("{prefix}", main.prefix)));
					}
				}
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("realname")){
			if(!p.hasPermission("hubessentials.realname")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
						main.getMessagesFile().getString("HubEssentials.NoPermission.Realname").replace("{prefix}", main.prefix)));
			}
			else if(args.length == 0){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessagesFile().
						getString("HubEssentials.Usage.Realname").replace("{prefix}", main.prefix)));
			}
			else if(args.length == 1){
				if(p.getServer().getPlayer(args[0]) != null){
					Player targetPlayer = p.getServer().getPlayer(args[0]);
					
					// getName gives the account name and getDisplayName the name shown in chat, so
					// this reply pairs the two for the target.
					p.sendMessage("§3Player: §b" + targetPlayer.getName() + " §3is §e" + targetPlayer.getDisplayName() + "§3.");
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
							main.getMessagesFile().getString("HubEssentials.Player Not Found").replace("{prefix}", main.prefix)));
				}
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("staffchat")){
			if(!p.hasPermission("hubessentials.staffchat")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessagesFile().
						getString("HubEssentials.NoPermission.StaffChat").replace("{prefix}", main.prefix)));
			}
			else if(args.length == 0){
				// Membership in the list decides the toggle: a member is removed and told they
				// left, anyone else is added and told they joined.
				if(WarriorCraftStaffChat(p)){
					staffchat.remove(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessagesFile().
							getString("HubEssentials.LeaveStaffChat").replace("{prefix}", main.prefix)));
				}else{
					staffchat.add(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessagesFile().
							getString("HubEssentials.JoinStaffChat").replace("{prefix}", main.prefix)));
				}
			}
			else if(args.length >= 1){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessagesFile().
						getString("HubEssentials.Usage.StaffChat").replace("{prefix}", main.prefix)));
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("gamemode") || (cmd.getName().equalsIgnoreCase("gm"))){
			if(!p.hasPermission("hubessentials.gamemode")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessagesFile().getString("HubEssentials.NoPermission.Gamemode").replace("{prefix}", main.prefix)));
			}
			else if(args.length == 0 || args.length >= 3){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
						main.getMessagesFile().getString("HubEssentials.Usage.Gamemode").replace("{prefix}", main.prefix)));
			}
			else{
				if(args.length == 2){
					if(p.getServer().getPlayer(args[1]) != null){
						Player targetPlayer = p.getServer().getPlayer(args[1]);
						
						// Modes accept a letter, full name or number, for example "c", "creative"
						// or "1"; spectator has no letter. A mode matching none of these changes
						// nothing and sends no reply. Example: /gm 1 Steve puts Steve in creative
						// and messages Steve, not the sender.
						if(args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("creative") || (args[0].equalsIgnoreCase("1"))){
							targetPlayer.setGameMode(GameMode.CREATIVE);
							targetPlayer.sendMessage("§3Your GameMode has been updated to§b Creative§3.");
							return true;
						}
						else if(args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("survival") || (args[0].equalsIgnoreCase("0"))){
							targetPlayer.setGameMode(GameMode.SURVIVAL);
							targetPlayer.sendMessage("§3Your GameMode has been updated to§b Survival§3.");
							return true;
						}
						else if(args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("adventure") || (args[0].equalsIgnoreCase("2"))){
							targetPlayer.setGameMode(GameMode.ADVENTURE);
							targetPlayer.sendMessage("§3Your GameMode has been updated to§b Adventure§3.");
							return true;
						}
						else if((args[0].equalsIgnoreCase("spectator")) || (args[0].equalsIgnoreCase("3"))){
							targetPlayer.setGameMode(GameMode.SPECTATOR);
							targetPlayer.sendMessage("§3Your GameMode has been updated to§b Spectator§3.");
							return true;
						}
					}else{
						p.sendMessage(main.prefix + "§cPlayer not found!");
					}
				}
				else{
					if (args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("creative") || (args[0].equalsIgnoreCase("1"))){
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage("§3Your GameMode has been updated to§b Creative§3.");
					}
					else if(args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("survival") || (args[0].equalsIgnoreCase("0"))){
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage("§3Your GameMode has been updated to§b Survival§3.");
					}
					else if(args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("adventure") || (args[0].equalsIgnoreCase("2"))){
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage("§3Your GameMode has been updated to§b Adventure§3.");
					}
					else if((args[0].equalsIgnoreCase("spectator")) || (args[0].equalsIgnoreCase("3"))){
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage("§3Your GameMode has been updated to§b Spectator§3.");
					}
				}
			}
		}
		
		// This block matches the label the player typed rather than the registered command name,
		// unlike the other blocks.
		if(commandLabel.equalsIgnoreCase("broadcast")){
			if(!p.hasPermission("hubessentials.broadcast")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
						main.getMessagesFile().getString("HubEssentials.NoPermission.BroadCast").replace("{prefix}", main.prefix)));
				return true;
			}
			if(args.length == 0){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
						main.getMessagesFile().getString("HubEssentials.Usage.BroadCast").replace("{prefix}", main.prefix)));
				return true;
			}
			// Arguments are joined with a trailing space that is then cut off; for example
			// ["&aHi", "all"] gives "&aHi all " then "&aHi all", and & to § yields "§aHi all".
			// args is non-empty here, so there is always a character to cut.
			String broadcast = "";
			for(String arg : args)
			{
				broadcast += arg + " ";
			}
			broadcast = broadcast.substring(0, broadcast.length() - 1);
			broadcast = broadcast.replaceAll("&", "§");
			Bukkit.broadcastMessage("§6[§4BroadCast§6]§r " + broadcast);
		}
		
		if(cmd.getName().equalsIgnoreCase("pingc")){
			if(!p.hasPermission("hubessentials.ping")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getMessagesFile().getString("HubEssentials.NoPermission.Ping").replace("{prefix}", main.prefix)));
				return true;
			}
			// Reads the ping field of the server's internal player object through the CraftBukkit
			// v1_8_R1 class, so this command depends on that server build; the value is shown as
			// milliseconds.
			int ping = ((CraftPlayer)p).getHandle().ping;
			
			if(args.length == 0){
				p.sendMessage("§3Your ping is §b" + ping + "ms");
			}
			else if(args.length == 1){
				if(p.getServer().getPlayer(args[0]) != null){
					Player targetPlayer = p.getServer().getPlayer(args[0]);
					
					int ping2 = ((CraftPlayer)targetPlayer).getHandle().ping;
					// The reply uses the name as typed in args[0], not the target's exact account
					// name.
					p.sendMessage("§3" + args[0] + " ping is: §b" + ping2 + "ms");
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
							main.getMessagesFile().getString("HubEssentials.Player Not Found").replace("{prefix}", main.prefix)));
				}
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("clearchat") || cmd.getName().equalsIgnoreCase("chatclear")){
			if(p.hasPermission("hubessentials.clearchat")){
				// Counting from 1 to 99 broadcasts 99 empty lines, pushing older chat out of view
				// before the notice is sent.
				for(int i = 1; i < 100; i++){
					Bukkit.broadcastMessage("");
				}
				Bukkit.broadcastMessage(main.prefix + "§eSuccessful clear the chat!");
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
						main.getMessagesFile().getString("HubEssentials.NoPermission.ClearChat").replace("{prefix}", main.prefix)));
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("placeholder") || cmd.getName().equalsIgnoreCase("placeholders")){
			if(!p.hasPermission("hubessentials.placeholder")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
						main.getMessagesFile().getString("HubEssentials.NoPermission.Placeholders").replace("{prefix}", main.prefix)));
				return true;
			}
			if(args.length == 0){
				for(String s1 : main.getMessagesFile().getStringList("HubEssentials.Usage.Placeholders")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',s1));
				}
				return true;
			}
			else if(args[0].equalsIgnoreCase("create")){
				// Both calls go to the placeholders file helper, and this branch reports success
				// without checking any result.
				main.PlaceHoldersFile.reloadPlaceholdersFile();
				main.PlaceHoldersFile.saveDefaultPlaceholdersFile();
				p.sendMessage("§3Successful create Placeholders.yml at HubEssentials File.");
			}
			else if(args[0].equalsIgnoreCase("test")){
				// getStringList returns an empty list rather than null for a missing key, so an empty
				// list shows the usage text; the loop below then sends nothing.
				if(main.PlaceHoldersFile.getPlaceholdersFile().getStringList("Test PlaceHolders").isEmpty()){
					for(String s1 : main.getMessagesFile().getStringList("HubEssentials.Usage.Test Placeholders")){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', s1));
					}
				}
				// Colour codes are translated first, then {player}, {world} and {space} are
				// filled, then any remaining & becomes §, so an & inside a player or world name is
				// also converted while an & inside later values such as prefix or money is kept.
				for(String s1 : main.PlaceHoldersFile.getPlaceholdersFile().getStringList("Test PlaceHolders")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', s1)
							.replace("{player}", p.getName()).replace("{world}", p.getWorld().getName()).replace("{space}", " ").replaceAll("&", "§")
							.replace("{prefix}", main.ph.prefix(p)).replace("{suffix}", main.ph.suffix(p)).replace("{money}", main.ph.money(p))
							.replace("{group}", main.ph.group(p)).replace("{maxplayers}", main.ph.maxplayers(p)).replace("{playercount}", main.ph.onlineplayers(p))
							.replace("{bukkitversion}", main.ph.bukkitversion()).replace("{worldscount}", main.ph.worldscount(p))
							.replace("{pluginscount}", main.ph.pluginscount(p)).replace("{uuid}", main.ph.uuid(p)).replace("{locx}", main.ph.locx(p)).replace("{locy}", main.ph.locy(p)).replace("{locz}", main.ph.locz(p))
							.replace("{pitch}", main.ph.pitch(p)).replace("{yaw}", main.ph.yaw(p)).replace("{ping}", main.ph.ping(p)).replace("{hunger}", main.ph.foodlevel(p)).replace("{health}", main.ph.healthlevel(p))
							.replace("{health_scale}", main.ph.healthscale(p)).replace("{xp}", main.ph.xp(p)).replace("{xptolevel}", main.ph.xptolevel(p)).replace("{xp_level}", main.ph.xplevel(p)).replace("{iteminhand:type}", main.ph.iteminhandtype(p))
							.replace("{iteminhand:typeid}", main.ph.iteminhand(p)).replace("{iteminhand:amount}", main.ph.iteminhandamount(p)).replace("{iteminhand:enchantment}", main.ph.iteminhandenchantment(p))
							.replace("{gamemode}", main.ph.gamemode(p)).replace("{playerlistname}", main.ph.playerlistname(p)).replace("{ipaddress}", main.ph.ipaddress(p)));
				}
				return true;
			}
		}
		
		return true;
	}
	
	/**
	 * Returns whether the player's name is in the staff chat list; the check is by name, so it
	 * still matches after the player rejoins under the same name.
	 */
	public boolean WarriorCraftStaffChat(Player p){
		if(staffchat.contains(p.getName()))
			return true;
		return false;
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		
		for(Player online : Bukkit.getOnlinePlayers()){
			if(WarriorCraftStaffChat(p)){
				// setCancelled is called once per online player; repeating it has the same effect
				// as calling it once.
				e.setCancelled(true);
				if(WarriorCraftStaffChat(online))
					online.sendMessage("§e[§cStaff§e] §r" + p.getDisplayName() + " §e»§r " + e.getMessage());
			}
		}
	}
}
