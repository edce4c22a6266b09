/*
 * Stores one YAML file per player under the plugin data folder's players directory, named after
 * the player, holding a profile, settings such as silentjoin and a last saved location. setup must
 * be called with the plugin before any other method, because every path is built from its data
 * folder. No configuration is cached: each method loads the file fresh and the writing methods
 * save their own change at once, so two writers never overwrite each other with stale copies
 * inside this class. setupPlayer creates the directory and file and writes the defaults.
 */
package com.prirorel.configuration;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlayerManager {

    private PlayerManager() {}

    static PlayerManager instance = new PlayerManager();

    /**
     * Null until setup runs; any other method called before that throws NullPointerException.
     */
    Plugin plugin;

    public static PlayerManager getInstance() {
        return instance;
    }

    public void setup(Plugin p) {
        plugin = p;
    }

    public void setupPlayer(Player p) {

        // Files are keyed by the current name, so a player who changes name gets a new file and
        // the old one is left behind.
        File file = new File(plugin.getDataFolder() + "/players/", p.getName() + ".yml");
        File path = new File(plugin.getDataFolder() + "/players/");
        if(!path.exists()) {
            // mkdir creates only the last directory, so the plugin data folder itself must already
            // exist.
            path.mkdir();
        }

        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set("profile.username", p.getName());
        config.set("profile.uuid", p.getUniqueId().toString());
        // The profile entries are overwritten on each call, so they always show the latest name,
        // UUID and address.
        config.set("profile.ip", p.getAddress().getAddress().getHostAddress());

        // Defaults are written only when the settings section is absent, so a player's existing
        // choices survive later joins.
        if(!config.contains("settings")) {
            config.set("settings.silentjoin", false);
        }
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a detached copy; changes to it reach disk only if the caller saves it to this same
     * path.
     */
    public FileConfiguration getPlayerFile(Player p) {

        File file = new File(plugin.getDataFolder() + "/players/", p.getName() + ".yml");

        FileConfiguration config = YamlConfiguration.loadConfiguration(file);

        return config;
    }

    /**
     * The key is built from the argument, so setting "silentjoin" writes settings.silentjoin; any
     * other name creates a new key beside it.
     */
    public void setSilentJoin(Player p, String setting, boolean enabled) {
        File file = new File(plugin.getDataFolder() + "/players/", p.getName() + ".yml");

        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set("settings." + setting, enabled);
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lookup by name works without an online Player object, for example for a player who has left.
     */
    public FileConfiguration getPlayerFile(String name) {

        File file = new File(plugin.getDataFolder() + "/players/", name + ".yml");

        FileConfiguration config = YamlConfiguration.loadConfiguration(file);

        return config;
    }

    public void setCurrentLocation(Player p) {

        // Resolves to the same players/<name>.yml file as the other methods, although the path is
        // joined differently.
        File cfile= new File(plugin.getDataFolder(), "/players/" + p.getName() + ".yml");

        FileConfiguration config = YamlConfiguration.loadConfiguration(cfile);

        // The world is stored by name and resolved again in getLastLocation.
        config.set("location.world", p.getWorld().getName());
        config.set("location.x", p.getLocation().getX());
        config.set("location.y", p.getLocation().getY());
        config.set("location.z", p.getLocation().getZ());
        config.set("location.pitch", p.getLocation().getPitch());
        config.set("location.yaw", p.getLocation().getYaw());
        try {
            config.save(cfile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the location saved by setCurrentLocation, or returns null when none has been saved.
     */
    public Location getLastLocation(Player p) {

        File cfile=new File(plugin.getDataFolder(), "/players/" + p.getName() + ".yml");

        FileConfiguration config = YamlConfiguration.loadConfiguration(cfile);

        // If no location was saved, there is none to return. Missing coordinates read as 0.0.
        if (!config.contains("location.world")) {
            return null;
        }
        // Bukkit.getWorld returns null for a world that is not loaded, and the Location is then
        // built with that null world.
        World w = Bukkit.getWorld(config.getString("location.world"));
        Double x = config.getDouble("location.x");
        Double y = config.getDouble("location.y");
        Double z = config.getDouble("location.z");
        // YAML keeps pitch and yaw as doubles, so they are narrowed back to float; a saved yaw of
        // 90.5 comes back as 90.5f.
        Float pitch = (float) config.getDouble("location.pitch");
        Float yaw = (float) config.getDouble("location.yaw");

        Location location = new Location(w, x, y, z);
        location.setPitch(pitch);
        location.setYaw(yaw);

        return location;
    }
}
