package org.bukkit.entity;

import java.util.UUID;

// Stand-in for the Bukkit API
public class Player {

	private String name;

	public Player(String name) {
		this.name = name;
	}

	public UUID getUniqueId() {
		// Always gives the offline-mode name UUID, unlike online-mode servers, which use account
		// UUIDs.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public String getName() {
		return name;
	}
}
