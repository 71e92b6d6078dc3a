/*
 * Manages Placeholders.yml for the plugin passed in, using the same load, save and copy-default
 * steps as Setting.yml and Messages.yml. The data folder, the jar resource and the logger all come
 * from that plugin.
 */
package me.WeldeMex;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlaceHoldersFile {
    private final HubEssentials main;
	public FileConfiguration PlaceholdersConfig = null;
	public File PlaceholdersFile;

	public PlaceHoldersFile(HubEssentials main) {
		this.main = main;
	}
	public void reloadPlaceholdersFile() {
        if (PlaceholdersFile == null) {
        PlaceholdersFile = new File(main.getDataFolder(),"Placeholders.yml");
        }
        // A missing file reads as an empty configuration, and the jar copy attached as defaults
        // supplies any key absent on disk.
        PlaceholdersConfig = YamlConfiguration.loadConfiguration(PlaceholdersFile);
        InputStream defConfigStream = main.getResource("Placeholders.yml");
        if (defConfigStream != null) {
            @SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            PlaceholdersConfig.setDefaults(defConfig);
        }
    }
    /**
     * Loads lazily, so the first call reads the file even if reloadPlaceholdersFile was never
     * called.
     */
    public FileConfiguration getPlaceholdersFile() {
        if (PlaceholdersConfig == null) {
            reloadPlaceholdersFile();
        }
        return PlaceholdersConfig;
    }
    /**
     * Does nothing until something has been loaded. IO errors are logged through the plugin's
     * logger rather than thrown.
     */
    public void savePlaceholdersFile() {
        if (PlaceholdersFile == null || PlaceholdersConfig == null) {
        return;
        }
        try {
        	getPlaceholdersFile().save(PlaceholdersFile);
        } catch (IOException ex) {
            main.getLogger().log(Level.SEVERE, "Could not save config " +PlaceholdersFile,ex);
        }
    }
    public void saveDefaultPlaceholdersFile() {
        if (PlaceholdersFile == null) {
            PlaceholdersFile = new File(main.getDataFolder(),"Placeholders.yml");
        }
        if (!PlaceholdersFile.exists()) {            
             this.main.saveResource("Placeholders.yml",false);
         }
    }
}
