package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Stand-in for the host platform's DB: runs a query over JDBC on the database of the route, with
 * the values bound as parameters.
 */
public class DB {
	public static <T> T query(DBRoute route, String sql, Object[] params, ResultSetHandler<T> handler) {
		String url = System.getProperty("db.url." + route.route());
		if (url == null)
			throw new IllegalStateException("No JDBC URL set for route " + route.route());
		try (Connection conn = DriverManager.getConnection(url);
				PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; params != null && i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			try (ResultSet rs = ps.executeQuery()) {
				return handler.handle(rs);
			}
		} catch (Exception e) {
			throw new IllegalStateException("Query failed on route " + route.route() + ": " + sql, e);
		}
	}
}
