/*
 * Saves a RuKuMain header, its RuKuDetail lines and the matching KuCun stock rows as one JDBC
 * transaction on a Connection from DbUtil. addRuKu inserts the header, then inserts each detail
 * and either creates or increments its stock row. On the first failure it rolls back and returns
 * false. Listing and updating headers go straight to RuKuMainDao without that transaction.
 */
package com.dranotix.service;

import com.dranotix.dao.RuKuDetailDao;
import com.dranotix.dao.RuKuMainDao;
import com.dranotix.model.KuCun;
import com.dranotix.model.RuKuDetail;
import com.dranotix.model.RuKuMain;
import com.dranotix.util.DbUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * @Description 入库单service
 */
public class RuKuService {
    private RuKuMainDao ruKuMainDao = new RuKuMainDao();
    private RuKuDetailDao ruKuDetailDao = new RuKuDetailDao();
    private KuCunService kuCunService = new KuCunService();

    public boolean addRuKu(RuKuMain ruku) {
        Connection conn = DbUtil.getConn();
        try {
            // With auto-commit off, the header, detail and stock changes commit or roll back
            // together, because every DAO call below receives this same conn.
            conn.setAutoCommit(false);
            // A mainId above 0 counts as success, and that value is copied into each detail as its
            // rukuId.
            int mainId = ruKuMainDao.addRuKuMain(ruku,conn);
            if (mainId>0){
                //入库单主表添加成功
                ArrayList<RuKuDetail> rukudetailList = ruku.getRukudetailList();
                for (RuKuDetail rukuDetail:rukudetailList){
                    rukuDetail.setRukuId(mainId);
                    boolean detailAdded = ruKuDetailDao.addRuKuDetail(rukuDetail,conn);
                    if (detailAdded){
                        //入库单子表插入成功
                        //应该有库存表
                            //1.通过商品名称查询库存表
                            // 库存表
                            // (1)如果库存表没有数据，直接把该笔入库数据插入库存表
                            // (2）如果库存表有数据，将原有库存数量和入库数量相加，将结果更新到库存表
                        KuCun kuCunBySpName = kuCunService.getKuCunBySpName(rukuDetail.getSpName(),conn);
                        // A null result means this product has no stock row yet, so a new row is
                        // created holding the detail's quantity.
                        if (kuCunBySpName==null){
                            KuCun kuCun = new KuCun();
                            kuCun.setSpname(rukuDetail.getSpName());
                            kuCun.setNum(rukuDetail.getNum());
                            boolean kuCunSaved =kuCunService.addKuCun(kuCun,conn);
                            if (!kuCunSaved){
                                conn.rollback();
                                return false;
                            }
                        }else{
                            // Example: an existing num of 10 plus a detail num of 5 writes 15 back
                            // through updateKuCun.
                            int num = kuCunBySpName.getNum()+rukuDetail.getNum();
                            kuCunBySpName.setNum(num);
                            boolean kuCunSaved =kuCunService.updateKuCun(kuCunBySpName,conn);
                            if (!kuCunSaved){
                                conn.rollback();
                                return false;
                            }
                        }
                    }else{
                        conn.rollback();
                        return false;//入库单子表插入失败
                    }
                }
                // The commit is reached only after every detail and its stock change succeeded. An
                // empty detail list commits just the header.
                conn.commit();
                conn.setAutoCommit(true);
                return  true;
            }else{
                conn.rollback();
                return false;//入库单主表添加失败
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            // Rollback can throw too, so it has its own try block; that error is printed and the
            // method still returns false.
            try {
                conn.rollback();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return false;
        }finally {
            // DbUtil.closeConn runs on every return path, including the early returns after a
            // rollback.
            DbUtil.closeConn();
        }
    }

    public ArrayList<RuKuMain> getRuKuList(RuKuMain ruku) {
        return ruKuMainDao.getRuKuMainByName(ruku);
    }

    public Boolean updateRuKu(RuKuMain ruKuMain) {
        return ruKuMainDao.updateRuKu(ruKuMain);

    }
}
