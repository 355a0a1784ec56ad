/*
 * Checks a login by querying the user table for one row whose username and password both equal the
 * given values, using the shared connection from DbUtil; any SQLException is printed and the
 * result is false.
 */
package com.dranotix.dao;

import com.dranotix.util.DbUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class UserDao {

	// 用户名和密码都匹配才能登录
	public Boolean isLogin(String username, String password) {
		String sql = "select * from user where username=? and password=?";
		Connection conn = DbUtil.getConn();
		try {
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			preparedStatement.setString(1, username);
			preparedStatement.setString(2, password);
			ResultSet resultSet = preparedStatement.executeQuery();
			return resultSet.next();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// Runs after next() has produced the return value and closes the shared connection, so
			// the next DbUtil.getConn call opens a fresh one.
			DbUtil.closeConn();
		}
		return false;
	}
}
