package org.bukkit.plugin.java;

import org.bukkit.Server;

// Stand-in for the Bukkit API
public class JavaPlugin {

	public void onEnable() {
	}

	public Server getServer() {
		return Server.SERVER;
	}
}
