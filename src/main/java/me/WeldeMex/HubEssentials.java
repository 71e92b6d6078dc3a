/*
 * Bukkit plugin entry point. onEnable sets the static self reference, prepares config.yml,
 * Setting.yml and Messages.yml, registers event listeners and binds each command name to a
 * Commands executor. Setting.yml and Messages.yml are handled the same way: a lazy getter loads
 * the file from disk with the jar copy as defaults, a save writes it back, and a save-default
 * copies the jar resource only when no file exists yet. setupEconomy and setupChat fill static
 * Vault handles that Placeholder reads. Nicknames stored in config.yml under player names become
 * display names when a player chats.
 */
package me.WeldeMex;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class HubEssentials extends JavaPlugin implements Listener {
	private static final Logger log = Logger.getLogger("Minecraft");
    PluginDescriptionFile pdfFile = this.getDescription();
    public FileConfiguration SettingConfig = null;
	public File SettingFile;
	public FileConfiguration MessagesConfig = null;
	public File MessagesFile;
	/**
	 * Assigned in onEnable and null before then. The command executors below are built from this
	 * field, so that assignment has to come first.
	 */
	public static HubEssentials HubEssentials;
	Placeholder ph;
	PlayerJoinListener PlayerJoinListener;
	PlayerQuitListener PlayerQuitListener;
	ChatFormatListener ChatFormatListener;
	PlaceHoldersFile PlaceHoldersFile;
	Commands cmd;
    public static Economy econ = null; // Vault
    public static Chat chat = null;
    /**
     * Field initializers run when the plugin object is constructed, before onEnable, so
     * getMessagesFile loads Messages.yml lazily at this point. Later reloads of the messages file
     * do not refresh this string.
     */
    String prefix = ChatColor.translateAlternateColorCodes('&', getMessagesFile().getString("Prefix"));
    
	@SuppressWarnings("static-access")
	@Override
	public void onEnable() {
    // The default exists only in memory. saveDefaultConfig then copies the bundled config.yml into
    // the data folder only when none is there.
    getConfig().addDefault("Enchantments", true);
	saveDefaultConfig();
	this.HubEssentials = this;
	// Setting.yml is loaded before its default copy is written, so on a first start SettingConfig
	// holds only the bundled defaults until the next reload.
	reloadSettingFile();
	saveDefaultSettingFile();
	reloadMessagesFile();
	saveDefaultMessagesFile();
	Bukkit.getServer().getPluginManager().registerEvents(this, this);
	ph = new Placeholder(this);
	PlayerJoinListener = new PlayerJoinListener(this);
	PlayerQuitListener = new PlayerQuitListener(this);
	ChatFormatListener = new ChatFormatListener(this);
	cmd = new Commands(this);
	PlaceHoldersFile = new PlaceHoldersFile(this);
	Bukkit.getServer().getPluginManager().registerEvents(cmd, this);
	// These registrations construct fresh listener objects, separate from the instances stored in
	// the fields above.
	Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
	Bukkit.getServer().getPluginManager().registerEvents(new PlayerQuitListener(this), this);
	Bukkit.getServer().getPluginManager().registerEvents(new ChatFormatListener(this), this);
    // Every other command gets its own Commands instance; staffchat uses cmd, the one registered
    // above, whose list its chat handler reads. Each name must be declared in plugin.yml or
    // getCommand returns null here.
    getCommand("broadcast").setExecutor(new Commands(HubEssentials));
    getCommand("clearchat").setExecutor(new Commands(HubEssentials));
    getCommand("chatclear").setExecutor(new Commands(HubEssentials));
    getCommand("gamemode").setExecutor(new Commands(HubEssentials));
    getCommand("gm").setExecutor(new Commands(HubEssentials));
    getCommand("hubessentials").setExecutor(new Commands(HubEssentials));
    getCommand("hubessential").setExecutor(new Commands(HubEssentials));
    getCommand("nick").setExecutor(new Commands(HubEssentials));
    getCommand("pingc").setExecutor(new Commands(HubEssentials));
    getCommand("realname").setExecutor(new Commands(HubEssentials));
    getCommand("staffchat").setExecutor(cmd);
    getCommand("placeholder").setExecutor(new Commands(HubEssentials));
    getCommand("placeholders").setExecutor(new Commands(HubEssentials));
	}
	@Override
	public void onDisable() {
	    log.info(String.format("[%s] Disabled Plugin Version %s", getDescription().getName(), getDescription().getVersion()));
	}
	/**
	 * Returns true only when the Vault plugin is loaded and an Economy service is registered, and
	 * stores that provider in the static econ. Placeholder calls this on every money lookup, so
	 * the service is resolved afresh each time.
	 */
	boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {return false;}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {return false;}
        econ = rsp.getProvider();
        if (econ != null) {return true;} else {return false;}
    }
    /**
     * Unlike setupEconomy, this checks only for a registered Chat service and not for the Vault
     * plugin itself. On success the provider is stored in the static chat.
     */
    boolean setupChat() {
        RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
        if (rsp == null) {return false;}
        chat = rsp.getProvider();
        if (chat != null) {return true;} else {return false;}
    }
  	@EventHandler
	public void PlayerNick(AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		if(getConfig().getString(p.getName()) != null) {
			p.setDisplayName(getConfig().getString(p.getName()) + ChatColor.RESET);	
		}
	}
    /**
     * Loading a missing file yields an empty configuration rather than an error. Attaching the
     * jar's Setting.yml as defaults makes any key absent on disk fall back to its bundled value.
     * Each call replaces SettingConfig with a fresh read.
     */
    public void reloadSettingFile() {
        if (SettingFile == null) {
        SettingFile = new File(getDataFolder(),"Setting.yml");
        }
        SettingConfig = YamlConfiguration.loadConfiguration(SettingFile);
        InputStream defConfigStream = getResource("Setting.yml");
        if (defConfigStream != null) {
            @SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            SettingConfig.setDefaults(defConfig);
        }
    }
    public FileConfiguration getSettingFile() {
        if (SettingConfig == null) {
            reloadSettingFile();
        }
        return SettingConfig;
    }
    /**
     * Returns quietly when nothing has been loaded. A failed write is logged at SEVERE and not
     * rethrown, so callers cannot tell that it failed.
     */
    public void saveSettingFile() {
        if (SettingFile == null || SettingConfig == null) {
        return;
        }
        try {
        	getSettingFile().save(SettingFile);
        } catch (IOException ex) {
            getLogger().log(Level.SEVERE, "Could not save config " +SettingFile,ex);
        }
    }
    /**
     * The exists check and the false argument mean an edited Setting.yml is never replaced by the
     * bundled copy.
     */
    public void saveDefaultSettingFile() {
        if (SettingFile == null) {
            SettingFile = new File(getDataFolder(),"Setting.yml");
        }
        if (!SettingFile.exists()) {            
             this.saveResource("Setting.yml",false);
         }
    }
    /**
     * Same pattern as reloadSettingFile, for Messages.yml.
     */
    public void reloadMessagesFile() {
        if (MessagesFile == null) {
        MessagesFile = new File(getDataFolder(),"Messages.yml");
        }
        MessagesConfig = YamlConfiguration.loadConfiguration(MessagesFile);
        InputStream defConfigStream = getResource("Messages.yml");
        if (defConfigStream != null) {
            @SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            MessagesConfig.setDefaults(defConfig);
        }
    }
    public FileConfiguration getMessagesFile() {
        if (MessagesConfig == null) {
            reloadMessagesFile();
        }
        return MessagesConfig;
    }
    public void saveMessagesFile() {
        if (MessagesFile == null || MessagesConfig == null) {
        return;
        }
        try {
        	getMessagesFile().save(MessagesFile);
        } catch (IOException ex) {
            getLogger().log(Level.SEVERE, "Could not save config " +MessagesFile,ex);
        }
    }
    public void saveDefaultMessagesFile() {
        if (MessagesFile == null) {
            MessagesFile = new File(getDataFolder(),"Messages.yml");
        }
        if (!MessagesFile.exists()) {            
             this.saveResource("Messages.yml",false);
         }
    }
}
