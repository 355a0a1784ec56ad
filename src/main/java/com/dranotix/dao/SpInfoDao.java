/*
 * Maintains spinfo rows, each with a name, a price and a sell_price held as BigDecimal. Each call
 * gets a connection from DbUtil.getConn(), runs one prepared statement and releases it with
 * DbUtil.closeConn() in finally, so nothing carries over between calls. The write methods return
 * true when a row was affected and false for zero rows or a printed SQLException. The name search
 * returns a fresh list, empty when nothing matches or the query fails.
 */
package com.dranotix.dao;

import com.dranotix.model.SpInfo;
import com.dranotix.util.DbUtil;
import com.dranotix.util.StringUtil;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class SpInfoDao {

	// 添加商品信息
	public Boolean addSpInfo(SpInfo sp) {
		// 准备sql
		String sql = "insert into spinfo(name,price,sell_price) values(?,?,?)";
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 给占位符赋值
			preparedStatement.setString(1, sp.getName());
			preparedStatement.setBigDecimal(2, sp.getPrice());
			// setBigDecimal sends the exact decimal value, such as 12.50, rather than a binary
			// double approximation of it.
			preparedStatement.setBigDecimal(3, sp.getSellPrice());
			// 执行预编译并获取返回值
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

	// 删除商品信息
	public Boolean deleteSpInfo(int id) {
		// 准备sql
		String sql = "delete from spinfo where id=?";
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 给占位符赋值
			preparedStatement.setInt(1, id);
			// 执行预编译并获取返回参数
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

	// 修改商品信息
	public Boolean updateSpInfo(SpInfo sp) {

		// 准备sql
		String sql = "update spinfo set name=?,price=?,sell_price=? where id=?";
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 给占位符赋值
			preparedStatement.setString(1, sp.getName());
			preparedStatement.setBigDecimal(2, sp.getPrice());
			preparedStatement.setBigDecimal(3, sp.getSellPrice());
			// The fourth placeholder is the WHERE id; name, price and sell_price are all
			// overwritten together, so the caller must pass the full current values, not only the
			// changed ones.
			preparedStatement.setInt(4, sp.getId());
			// 执行预编译并获取返回值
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

	// 根据商品名称查询商品信息
	public ArrayList<SpInfo> getSpInfoByName(SpInfo sp) {
		// 准备sql
		String sql = "select * from spinfo";
		// sp must be non-null; with an empty name the query has no WHERE clause and lists every
		// spinfo row.
		if (!StringUtil.isEmpty(sp.getName())) {
			sql += " where name like ?";
		}
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		// 创建集合
		ArrayList<SpInfo> spList = new ArrayList<>();
		try {
			// 创建预编译对象
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 按商品名称模糊匹配
			if (!StringUtil.isEmpty(sp.getName())) {
				// Bound only when the placeholder was added above; a name of "tea" becomes "%tea%"
				// and so also matches "green tea".
				preparedStatement.setString(1, "%" + sp.getName() + "%");
			}
			// 执行预编译并获取结果
			ResultSet resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				int id = resultSet.getInt("id");
				String name = resultSet.getString("name");
				BigDecimal price = resultSet.getBigDecimal("price");
				BigDecimal sellPrice = resultSet.getBigDecimal("sell_price");
				// price and sell_price come back as BigDecimal, and a SQL NULL in either column
				// yields null here.
				SpInfo spInfo = new SpInfo(id, name, price, sellPrice);
				spList.add(spInfo);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			DbUtil.closeConn();
		}
		return spList;
	}
}
