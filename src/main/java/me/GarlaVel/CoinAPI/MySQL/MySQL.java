/*
 * Opens one JDBC connection to a MySQL database in the constructor and runs whole SQL strings on
 * it. Connection and update errors are rethrown unchecked, while query passes SQLException on to
 * its caller.
 */
package me.GarlaVel.CoinAPI.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MySQL {

	private Connection con;
	
	public MySQL(String host, String database, String user, String password, int port) {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	public void update(String qry) {
		try {
			con.createStatement().executeUpdate(qry);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	public ResultSet query(String qry) throws SQLException {
		return con.createStatement().executeQuery(qry);
	}
}
