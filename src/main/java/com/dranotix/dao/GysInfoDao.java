/*
 * Stores, changes, removes and searches rows of the gysinfo table (id, name, tel). Each method
 * takes its own connection from DbUtil.getConn(), runs one prepared statement and calls
 * DbUtil.closeConn() in finally, so calls share no state and may come in any order. Writes return
 * true only when at least one row changed, and false for zero rows or a printed exception. The
 * search returns an empty list, never null, when nothing matches or the query fails.
 */
package com.dranotix.dao;

import com.dranotix.model.GysInfo;
import com.dranotix.util.DbUtil;
import com.dranotix.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class GysInfoDao {

	// 添加供应商
	public Boolean addGysInfo(GysInfo gys) {
		// 准备sql
		String sql = "insert into gysinfo(name, tel) values(?,?)";
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 赋值
			preparedStatement.setString(1, gys.getName());
			preparedStatement.setString(2, gys.getTel());
			// 执行预编译并获取返回结果
			int rows = preparedStatement.executeUpdate();
			if (rows > 0) {
				System.out.println("添加成功");
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			DbUtil.closeConn();
		}
		return false;
	}

	// 删除供应商信息
	public Boolean deleteGysInfo(int id) {
		// 准备sql
		String sql = "delete from gysinfo where id=?";
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 赋值
			preparedStatement.setInt(1, id);
			// 执行预编译并获取结果
			int rows = preparedStatement.executeUpdate();
			if (rows > 0) {
				System.out.println("删除成功");
				return true;
			} else {
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			DbUtil.closeConn();
		}
		return false;
	}

	// 修改供应商信息
	public Boolean updateGysInfo(GysInfo gys) {
		// 准备sql
		String sql = "update gysinfo set name=?,tel=? where id=?";
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 赋值
			preparedStatement.setString(1, gys.getName());
			preparedStatement.setString(2, gys.getTel());
			// Only the id selects the row to overwrite; an id with no matching row gives rows of 0
			// and a false result.
			preparedStatement.setInt(3, gys.getId());
			// 执行预编译并获取结果
			int rows = preparedStatement.executeUpdate();
			if (rows > 0) {
				System.out.println("修改成功");
				return true;
			} else {
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			DbUtil.closeConn();
		}
		return false;
	}

	// 根据供应商名称查询基本供应商信息
	public ArrayList<GysInfo> getGysInfoByName(GysInfo gys) {

		ArrayList<GysInfo> list = new ArrayList<>();
		// 准备sql
		String sql = "select * from gysinfo";
		// gys must be non-null, as getName() runs here outside the try; a name that
		// StringUtil.isEmpty reports as empty leaves the query unfiltered and returns every
		// gysinfo row.
		if (!StringUtil.isEmpty(gys.getName())) {
			sql += " where name like ?";
		}
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 按名称模糊匹配
			if (!StringUtil.isEmpty(gys.getName())) {
				// This test must match the one that built the SQL, so a value is bound only when
				// the placeholder exists; a name of "ab" binds "%ab%", which matches any name
				// containing ab.
				preparedStatement.setString(1, "%" + gys.getName() + "%");
			}
			// 执行预编译并获取查询结果集
			ResultSet resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				int id = resultSet.getInt("id");
				String name = resultSet.getString("name");
				String tel = resultSet.getString("tel");
				GysInfo gysInfo = new GysInfo(id, name, tel);
				list.add(gysInfo);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			DbUtil.closeConn();
		}
		return list;
	}

}
