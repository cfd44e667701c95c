/*
 * Plugin entry point. On enable it stores itself as the shared instance and writes missing
 * defaults to plugins/CoinsAPI/Config.yml. It then reads the MySQL settings and the coin name
 * back, connects, creates the PlayerCoins table if it is absent, and registers the join listener.
 * The order matters: the settings must be read before connect uses them.
 */
package me.GarlaVel.CoinAPI.Main;

import java.io.File;
import java.io.IOException;

import me.GarlaVel.CoinAPI.MySQL.MySQL;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public MySQL m;
	
	public void onEnable() {
		// Set first because CoinsAPI's static methods reach the database through getInstance().
		instance = this;
		loadConfig();
		readConfig();
		connect();
		new CoinsAPI(this);
		System.out.println("[CoinAPI] Enabled");
	}
	
	private static Main instance;
	
	public static Main getInstance() {
		return instance;
	}
	
	private void connect() {
		m = new MySQL(HOST, DATABASE, USER, PASSWORD, PORT);
		// IF NOT EXISTS keeps existing balances across restarts.
		m.update("CREATE TABLE IF NOT EXISTS PlayerCoins(UUID text, NAME text, COINS int)");
	}
	
	private File getConfigFile() {
		return new File("plugins/CoinsAPI", "Config.yml");
	}
	
	private YamlConfiguration getConfiguration() {
		// Reloads from disk on each call, so readConfig sees what loadConfig saved.
		return YamlConfiguration.loadConfiguration(getConfigFile());
	}
	
	private void loadConfig() {
		FileConfiguration cfg = getConfiguration();
		// With copyDefaults on, save writes the defaults only for keys the file lacks, and
		// existing values are kept.
		cfg.options().copyDefaults(true);
		cfg.addDefault("MySQL.HOST", "HOST");
		cfg.addDefault("MySQL.DATABASE", "DATABASE");
		cfg.addDefault("MySQL.USER", "USER");
		cfg.addDefault("MySQL.PASSWORD", "PASSWORD");
		cfg.addDefault("MySQL.PORT", 3306);
		cfg.addDefault("Settings.CoinName", "Coins");
		try {
			cfg.save(getConfigFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void readConfig() {
		FileConfiguration cfg = getConfiguration();
		HOST = cfg.getString("MySQL.HOST");
		DATABASE = cfg.getString("MySQL.DATABASE");
		USER = cfg.getString("MySQL.USER");
		PASSWORD = cfg.getString("MySQL.PASSWORD");
		PORT = cfg.getInt("MySQL.PORT");
		// Prepends a space and turns & colour codes into section-sign codes.
		CoinName = " " + ChatColor.translateAlternateColorCodes('&', cfg.getString("Settings.CoinName"));
	}
	
	/**
	 * These placeholders are overwritten by readConfig before connect uses them.
	 */
	private String HOST = "";
	private String DATABASE = "";
	private String USER = "";
	private String PASSWORD = "";
	private int PORT = 0;
	public String CoinName;
}
