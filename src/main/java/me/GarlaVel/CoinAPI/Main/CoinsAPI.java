/*
 * Keeps a coin balance per player in the PlayerCoins table through static helpers that build SQL
 * strings and run them on the plugin instance's MySQL object. Joining players get a row that
 * starts at zero coins. Each read or write checks for the row first with playerExists, and a
 * missing row is created instead of read or changed.
 */
package me.GarlaVel.CoinAPI.Main;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class CoinsAPI implements Listener {

	private Main plugin;
	
	/**
	 * Registering here means one construction is enough for join events to reach onJoin.
	 */
	public CoinsAPI(Main main) {
		plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, main);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		createPlayer(e.getPlayer().getUniqueId().toString(), e.getPlayer().getName());
	}
	
	// Escapes a value for use inside a single-quoted SQL string literal
	private static String escape(String value) {
		if(value == null) {
			return null;
		}
		// Doubles backslashes and single quotes, so O'Neil becomes O''Neil; null passes through
		// unchanged.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	public static void createPlayer(String uuid, String name) {
		// Inserts only when no row exists, so repeated joins keep a single row and the stored
		// balance.
		if(!playerExists(uuid)) {
			Main.getInstance().m.update("INSERT INTO PlayerCoins VALUES('" + escape(uuid) + "', '" + escape(name) + "', '" + 0 + "');");
		}
	}
	
	public static boolean playerExists(String uuid) {
		try {
			ResultSet rs = Main.getInstance().m.query("SELECT * FROM PlayerCoins WHERE UUID= '" + escape(uuid) + "'");
			// An empty result means no row, and a row whose UUID column is null also counts as
			// missing.
			if(!rs.next()) {
				return false;
			}
			if(rs.getString("UUID") != null) {
				return true;
			} 
		} catch (SQLException e) {
			// SQL errors are rethrown unchecked, so callers such as onJoin do not have to catch
			// them.
			throw new RuntimeException(e);
		}
		return false;
	}
	
	public static Integer getCoins(String uuid, String name) {
		int coins = 0;
		if(playerExists(uuid)) {
			try {
				ResultSet rs = Main.getInstance().m.query("SELECT * FROM PlayerCoins WHERE UUID= '" + escape(uuid) + "'");
				// The row is taken to be present because playerExists has just found it.
				rs.next();
				coins = rs.getInt("COINS");
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		} else {
			// A missing player gets a new row, and 0 is returned.
			createPlayer(uuid, name);
		}
		return coins;
	}
	
	public static void addCoins(UUID uid, int coins, String name) {
		if(playerExists(uid.toString())) {
			// Reads the current balance and writes the sum: 10 stored plus 5 stores 15. A missing
			// player only gets a new row at zero.
			setCoins(uid, getCoins(uid.toString(), name) + coins, name);
		} else {
			createPlayer(uid.toString(), name);
		}
	}
	
	public static void setCoins(UUID uid, int coins, String name) {
		if(playerExists(uid.toString())) {
			Main.getInstance().m.update("UPDATE PlayerCoins SET COINS= '" + coins + "' WHERE UUID= '" + uid.toString() + "'");
		} else {
			createPlayer(uid.toString(), name);
		}
	}
}
