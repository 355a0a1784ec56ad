/*
 * Keeps khinfo rows (id, name, tel) through self-contained calls that each open a DbUtil
 * connection, run one prepared statement and call DbUtil.closeConn() in finally. Writes give true
 * when at least one row was affected, and false for zero rows or an SQLException, which is only
 * printed. The search builds its SQL from the given name and fills a fresh list from the result
 * set, returning it empty if the query fails.
 */
package com.dranotix.dao;

import com.dranotix.model.KhInfo;
import com.dranotix.util.DbUtil;
import com.dranotix.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class KhInfoDao {

	// 添加基本客户信息
	public Boolean addKhInfo(KhInfo kh) {
		// 准备sql
		String sql = "insert into khinfo values(null,?,?)";
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		// The insert names no columns, so values go by position: null for the first column of
		// khinfo, then name and tel, which ties this statement to that column order.
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 赋值
			preparedStatement.setString(1, kh.getName());
			preparedStatement.setString(2, kh.getTel());
			// 执行预编译并获取返回结果
			int rows = preparedStatement.executeUpdate();
			if (rows > 0) {
				System.out.println("添加成功");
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

	// 删除基本客户信息
	public Boolean deleteKhInfo(int id) {
		// 准备sql
		String sql = "delete from khinfo where id=?";
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 赋值
			preparedStatement.setInt(1, id);
			// 执行预编译并获取返回结果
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

	// 根据客户姓名查询基本客户信息
	public ArrayList<KhInfo> getKhInfoByName(KhInfo kh) {
		// 准备集合
		ArrayList<KhInfo> list = new ArrayList<>();
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		// 准备sql
		String sql = "select * from khinfo";

		// kh must be non-null; when its name is empty the WHERE clause is left off and every
		// khinfo row is returned.
		if (!StringUtil.isEmpty(kh.getName())) {
			sql += " where name like ?";
		}
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 按姓名模糊匹配
			if (!StringUtil.isEmpty(kh.getName())) {
				// Same test as when the SQL was built, so the single placeholder is bound only if
				// it was added; a name of "li" becomes the pattern "%li%".
				preparedStatement.setString(1, "%" + kh.getName() + "%");
			}
			// 执行预编译并获取查询结果集
			ResultSet resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				int id = resultSet.getInt("id");
				String name = resultSet.getString("name");
				String tel = resultSet.getString("tel");
				KhInfo khInfo = new KhInfo(id, name, tel);
				list.add(khInfo);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			DbUtil.closeConn();
		}
		return list;
	}

	// 修改基本客户信息
	public Boolean updateKhInfo(KhInfo kh) {
		// 准备sql
		String sql = "update khinfo set name=?,tel=? where id=?";
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 赋值
			preparedStatement.setString(1, kh.getName());
			preparedStatement.setString(2, kh.getTel());
			// The third placeholder is the WHERE id, so both name and tel are overwritten on the
			// row with this id; an unknown id updates nothing and yields false.
			preparedStatement.setInt(3, kh.getId());
			// 执行预编译并获取返回结果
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

}
