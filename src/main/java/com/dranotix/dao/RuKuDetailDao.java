/*
 * Inserts one ruku_detail row (ruku_id, sp_name, price, num) on a connection the caller supplies
 * and leaves open, returning true when a row was written and letting SQLException pass to the
 * caller.
 */
package com.dranotix.dao;

import com.dranotix.model.RuKuDetail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

// 定义添加入库详单的类
public class RuKuDetailDao {
	public boolean addRuKuDetail(RuKuDetail rukudetail, Connection conn)
			throws SQLException {
		// 准备sql语句
		String sql = "insert into ruku_detail(ruku_id, sp_name, price, num) values(?, ?, ?, ?)";
		// 创建预编译对象
		PreparedStatement pstmt = conn.prepareStatement(sql);
		pstmt.setInt(1, rukudetail.getRukuId());
		pstmt.setString(2, rukudetail.getSpName());
		pstmt.setBigDecimal(3, rukudetail.getPrice());
		pstmt.setInt(4, rukudetail.getNum());
		// 执行sql
		int rows = pstmt.executeUpdate();
		pstmt.close();
		if (rows > 0) {
			// 数据库操作成功
			return true;
		} else {
			return false;
		}

	}
}
