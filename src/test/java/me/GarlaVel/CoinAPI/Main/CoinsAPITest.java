/*
 * Runs the coin plug-in against a MySQL database: the server stub enables it once, then each test
 * checks the coin name, a refused login, a joining player's row or coin arithmetic.
 */
package me.GarlaVel.CoinAPI.Main;

import static me.GarlaVel.CoinAPI.Main.CoinsAPI.*;
import static org.bukkit.Server.SERVER;
import static org.junit.Assert.*;

import java.sql.ResultSet;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

public class CoinsAPITest {

	@BeforeClass
	public static void enable() throws Exception {
		SERVER.enable();
	}
	
	@Test
	public void enablingReadsTheColouredCoinName() {
		assertEquals(" \u00a76Coins", Main.getInstance().CoinName);
	}
	
	@Test(expected = RuntimeException.class)
	public void wrongPasswordIsRefused() {
		new me.GarlaVel.CoinAPI.MySQL.MySQL("localhost", "coins", "coins", "wrong", 3306);
	}
	
	@Test
	public void joiningPlayerGetsARowWithHisNameAsTyped() throws Exception {
		// The quote and backslash must come back unchanged from the NAME column, and the random
		// suffix gives each run a new player and row.
		String name = "O'Ne\\il" + UUID.randomUUID();
		String uuid = SERVER.join(name).getUniqueId().toString();
		ResultSet rs = Main.getInstance().m.query("SELECT * FROM PlayerCoins WHERE UUID= '" + uuid + "'");
		rs.next();
		assertEquals(name, rs.getString("NAME"));
		assertEquals(0, rs.getInt("COINS"));
	}
	
	@Test
	public void coinsAreAddedSetAndRead() {
		UUID uuid = UUID.randomUUID();
		addCoins(uuid, 5, "Steve");
		// The first add on an unknown player is expected to leave 0. After that, 3 is added, set
		// overwrites the balance with 2, and adding 4 gives 6.
		assertEquals(0, (int) getCoins(uuid.toString(), "Steve"));
		addCoins(uuid, 3, "Steve");
		setCoins(uuid, 2, "Steve");
		addCoins(uuid, 4, "Steve");
		assertEquals(6, (int) getCoins(uuid.toString(), "Steve"));
		String read = UUID.randomUUID().toString();
		assertEquals(0, (int) getCoins(read, "Alex"));
		assertTrue(playerExists(read));
	}
}
