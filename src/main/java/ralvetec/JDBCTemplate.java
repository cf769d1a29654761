/*
 * Static helpers that run SQL through JDBC, with connection settings taken from a `jdbc` resource
 * bundle that must supply `url`, `user` and `password`. Every call opens its own connection, binds
 * the arguments to the `?` placeholders in order and closes everything through try-with-resources.
 * Any `SQLException` is rethrown unchecked. If the bundle has an `init` key, that statement runs
 * once when the class is first used.
 */
package ralvetec;

import java.sql.*;
import java.util.*;

public class JDBCTemplate {

    /**
     * Declared before the static block so it is already loaded when `init` runs.
     */
    private static final ResourceBundle CONFIG = ResourceBundle.getBundle("jdbc");

    static {
        if (CONFIG.containsKey("init")) {
            // A failure here surfaces as an `ExceptionInInitializerError`, and the class becomes
            // unusable.
            update(CONFIG.getString("init"));
        }
    }

    private static Connection connect() throws SQLException {
        return DriverManager.getConnection(CONFIG.getString("url"), CONFIG.getString("user"),
                CONFIG.getString("password"));
    }

    /**
     * JDBC parameters are 1-based, so `params[0]` fills the first `?`. Returning `ps` lets the
     * call sit inside a resource declaration.
     */
    private static PreparedStatement bind(PreparedStatement ps, Object... params) throws SQLException {
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        return ps;
    }

    /** Prints and returns each row as a map from column label to value. */
    public static List<Map<String, Object>> select(String sql, Object... params) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        try (Connection conn = connect(); PreparedStatement ps = bind(conn.prepareStatement(sql), params);
             ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                // Labels include any SQL aliases, and the `LinkedHashMap` keeps the select-list
                // order.
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i), rs.getObject(i));
                }
                System.out.println(row);
                list.add(row);
            }
        } catch (SQLException e) {
            // Callers never handle `SQLException`, and the cause is kept.
            throw new RuntimeException(e);
        }
        return list;
    }

    /** Returns the value the database generated for the named column. */
    public static long insert(String sql, String column, Object... params) {
        try (Connection conn = connect();
             PreparedStatement ps = bind(conn.prepareStatement(sql, new String[]{column}), params)) {
            ps.executeUpdate();
            try (ResultSet rs = ps.getGeneratedKeys()) {
                rs.next();
                return rs.getLong(1);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public static int update(String sql, Object... params) {
        try (Connection conn = connect(); PreparedStatement ps = bind(conn.prepareStatement(sql), params)) {
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
