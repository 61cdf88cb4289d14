package ro.milatra.adevVech.controllers;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Conexiunea JDBC la baza de date sqlite a registrului.
 */
public class DatabaseConnector {

	private Connection connection;

	public DatabaseConnector(String dbPath) throws SQLException {
		this.connection = DriverManager.getConnection(new StringBuilder("jdbc:sqlite:").append(dbPath).toString());
	}

	// ruleaza o interogare, valorile sunt date ca parametri
	public ResultSet query(String sql, Object... values) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			statement.setObject(i + 1, values[i]);
		}
		return statement.executeQuery();
	}

}
