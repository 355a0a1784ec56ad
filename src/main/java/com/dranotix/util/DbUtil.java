/*
 * Hands out one shared JDBC connection kept in a static field, opening it on first use and again
 * whenever it is null or closed. The settings are read once from the classpath and cached for
 * later reopenings. closeConn closes the connection and clears the field, so all callers share one
 * connection and a close by any caller ends it for the others.
 */
package com.dranotix.util;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens the database connection from db.properties on the classpath (url, user, password) and
 * keeps it until closeConn.
 */
public class DbUtil {
    private static Properties settings;
    private static Connection conn;

    public static Connection getConn() {
        try {
            if (conn == null || conn.isClosed()) {
                if (settings == null) {
                    Properties props = new Properties();
                    // If db.properties is not on the classpath, getResourceAsStream returns null
                    // and Properties.load throws a NullPointerException, which the catch below
                    // does not handle.
                    try (InputStream in = DbUtil.class.getClassLoader().getResourceAsStream("db.properties")) {
                        props.load(in);
                    }
                    // Cached only after a successful load, so a failed read is tried again on the
                    // next call.
                    settings = props;
                }
                conn = DriverManager.getConnection(settings.getProperty("url"), settings.getProperty("user"), settings.getProperty("password"));
            }
        } catch (SQLException | IOException e) {
            // Both failure kinds become one unchecked exception, so a caller never receives a null
            // connection.
            throw new IllegalStateException("数据库连接失败", e);
        }
        return conn;
    }

    public static void closeConn() {
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Cleared even when close fails, so the next getConn always opens a new connection.
            conn = null;
        }
    }
}
