/*
 * Handles the ruku_main table. addRuKuMain inserts on a connection the caller supplies and hands
 * back the new row's generated id, letting SQLException reach the caller. The name search and the
 * rename each open and close their own DbUtil connection and catch SQLException themselves.
 */
package com.dranotix.dao;

import com.dranotix.model.RuKuMain;
import com.dranotix.util.DbUtil;
import com.dranotix.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * 入库主单的相关操作
 * 
 */
public class RuKuMainDao {

	// 添加入库主单，返回该条入库单的id
	public int addRuKuMain(RuKuMain ruku, Connection conn) throws SQLException {
		// 定义添加sql
		String sql = "insert into ruku_main(ruku_name,price,gys_name,rk_date) values(?,?,?,current_timestamp )";
		// RETURN_GENERATED_KEYS makes the driver report the key the database assigned; rk_date is
		// filled by the database's current_timestamp, not from ruku.
		PreparedStatement preparedStatement = conn.prepareStatement(sql,
				Statement.RETURN_GENERATED_KEYS);
		// 给占位符赋值
		preparedStatement.setString(1, ruku.getRukuName());
		preparedStatement.setBigDecimal(2, ruku.getPrice());
		preparedStatement.setString(3, ruku.getGysName());
		// 执行添加
		int rows = preparedStatement.executeUpdate();
		// 获取数据
		if (rows > 0) {
			// 该语句执行成功
			// 获取自动返回的主键
			ResultSet generatedKeys = preparedStatement.getGeneratedKeys();
			// 游标移动到下一个
			generatedKeys.next();
			// The first column of the generated-keys row is the new id; the -1 below marks an
			// insert that changed no rows, so callers must check for it before using the id.
			int id = generatedKeys.getInt(1);
			preparedStatement.close();
			return id;
		} else {
			preparedStatement.close();
			return -1;
		}
	}

	// 根据入库单名称查询入库单信息
	public ArrayList<RuKuMain> getRuKuMainByName(RuKuMain ruku) {
		Connection conn = DbUtil.getConn();
		String sql = "select * from ruku_main";
		// An empty ruku name means no filter, so all ruku_main rows come back; otherwise "%name%"
		// matches any ruku_name containing it.
		if (!StringUtil.isEmpty(ruku.getRukuName())) {
			sql += " where ruku_name like ?";
		}
		ArrayList<RuKuMain> list = new ArrayList<>();

		try {
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			// 按入库单名称模糊匹配
			if (!StringUtil.isEmpty(ruku.getRukuName())) {
				preparedStatement.setString(1, "%" + ruku.getRukuName() + "%");
			}
			ResultSet resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				RuKuMain rukuMain = new RuKuMain();
				rukuMain.setId(resultSet.getInt("id"));
				rukuMain.setRukuName(resultSet.getString("ruku_name"));
				rukuMain.setPrice(resultSet.getBigDecimal("price"));
				rukuMain.setGysName(resultSet.getString("gys_name"));
				// rk_date is read with getString, so the list carries the driver's text form of
				// the stored value rather than a date type.
				rukuMain.setRkDate(resultSet.getString("rk_date"));
				list.add(rukuMain);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			DbUtil.closeConn();
		}
		return list;
	}

	// 修改入库单信息
	public Boolean updateRuKu(RuKuMain ruKuMain) {
		// 获取数据库连接
		Connection conn = DbUtil.getConn();
		String sql = "update ruku_main set ruku_name=?where id=?";
		try {
			PreparedStatement preparedStatement = conn.prepareStatement(sql);
			preparedStatement.setString(1, ruKuMain.getRukuName());
			// Only ruku_name changes; the row's price, gys_name and rk_date keep their values, and
			// an id with no row returns false.
			preparedStatement.setInt(2, ruKuMain.getId());

			int rows = preparedStatement.executeUpdate();
			if (rows > 0) {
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
