package org.bukkit.configuration.file;

import java.io.File;

// Stand-in for the Bukkit API
public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		config.load(file);
		return config;
	}
}
