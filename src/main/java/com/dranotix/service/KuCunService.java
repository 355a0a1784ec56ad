/*
 * Passes KuCun calls through to a single KuCunDao. getKuCunList takes no connection, while the
 * lookup by product name, add and update take the caller's Connection and rethrow SQLException, so
 * RuKuService can run them inside its own transaction.
 */
package com.dranotix.service;

import com.dranotix.dao.KuCunDao;
import com.dranotix.model.KuCun;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * @Description 库存service
 */
public class KuCunService {
    private KuCunDao kuCunDao = new KuCunDao();

    public ArrayList<KuCun> getKuCunList() {
        return kuCunDao.getKuCunList();
    }

    public KuCun getKuCunBySpName(String spName, Connection conn) throws SQLException{
        return kuCunDao.getKuCunBySpName(spName, conn);
    }

    public boolean addKuCun(KuCun kuCun, Connection conn) throws SQLException {
        return kuCunDao.addKuCun(kuCun, conn);
    }

    public boolean updateKuCun(KuCun kuCunBySpName, Connection conn) throws SQLException {
        return kuCunDao.updateKuCun(kuCunBySpName, conn);
    }
}
