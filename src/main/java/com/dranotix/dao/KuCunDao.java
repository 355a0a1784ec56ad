/*
 * Reads and writes the kucun table, which holds a num for each spname. getKuCunList opens and
 * closes its own DbUtil connection, while the lookup, insert and update take a Connection from the
 * caller, throw SQLException instead of catching it and close only their own statement. The caller
 * therefore owns that connection and can run several of these calls on it in sequence before
 * closing it.
 */
package com.dranotix.dao;

import com.dranotix.model.KuCun;
import com.dranotix.util.DbUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class KuCunDao {
	// 展示所有库存信息
	public ArrayList<KuCun> getKuCunList() {
		ArrayList<KuCun> list = new ArrayList<>();
		Connection conn = DbUtil.getConn();
		String sql = "select * from kucun";

		try {
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			ResultSet resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				int id = resultSet.getInt("id");
				String spname = resultSet.getString("spname");
				int num = resultSet.getInt("num");
				KuCun kuCun = new KuCun(id, spname, num);
				list.add(kuCun);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			DbUtil.closeConn();
		}

		return list;

	}

	/**
	 * Returns the first row whose spname equals the argument exactly, or null when no row matches.
	 */
	public KuCun getKuCunBySpName(String spName, Connection conn)
			throws SQLException {
		// 准备sql
		String sql = "select * from kucun where spname=?";
		// 创建预编译对象
		PreparedStatement preparedStatement = conn.prepareStatement(sql);
		// 给占位符赋值
		preparedStatement.setString(1, spName);
		// 执行sql
		ResultSet resultSet = preparedStatement.executeQuery();
		// 获取数据
		if (resultSet.next()) {
			int id = resultSet.getInt("id");
			String name = resultSet.getString("spname");
			int num = resultSet.getInt("num");
			KuCun kuCun = new KuCun(id, name, num);
			preparedStatement.close();
			return kuCun;

		}
		preparedStatement.close();
		return null;

	}

	// 添加库存信息
	public boolean addKuCun(KuCun kuCun, Connection conn) throws SQLException {
		// 定义sql
		String sql = "insert into kucun(spname,num) values(?,?)";
		// 预编译
		PreparedStatement preparedStatement = conn.prepareStatement(sql);
		// 赋值
		preparedStatement.setString(1, kuCun.getSpname());
		preparedStatement.setInt(2, kuCun.getNum());
		// 执行更新
		int rows = preparedStatement.executeUpdate();
		preparedStatement.close();
		if (rows > 0) {
			// 该语句执行成功
			return true;

		} else {
			return false;
		}
	}

	// 修改库存信息
	public boolean updateKuCun(KuCun kuCunBySpName, Connection conn)
			throws SQLException {
		// 定义sql
		String sql = "update kucun set num=? where spname=?";
		// 预编译
		PreparedStatement preparedStatement = conn.prepareStatement(sql);
		// 给占位符赋值
		preparedStatement.setInt(1, kuCunBySpName.getNum());
		// num is written as given, not added: a KuCun holding 15 sets the stored num to 15
		// whatever it was before; every row with this spname is changed, and the object's id is
		// not used.
		preparedStatement.setString(2, kuCunBySpName.getSpname());
		// 执行更新语句
		int rows = preparedStatement.executeUpdate();
		preparedStatement.close();
		if (rows > 0) {
			return true;
		} else {
			return false;

		}
	}

}
