package org.bukkit;

// Stand-in for the Bukkit API
public class ChatColor {

	public static String translateAlternateColorCodes(char code, String text) {
		// Unlike Bukkit, the following code letter is not lowercased.
		return text.replaceAll("\\Q" + code + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
