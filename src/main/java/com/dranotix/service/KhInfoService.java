package com.dranotix.service;

import com.dranotix.dao.KhInfoDao;
import com.dranotix.model.KhInfo;

import java.util.ArrayList;

/**
 * @Description 客户service
 */
public class KhInfoService {
    /**
     * Each service owns its own DAO. Every method forwards to it and returns the DAO's result as
     * is.
     */
    private KhInfoDao khInfoDao = new KhInfoDao();
    public Boolean addKhInfo(KhInfo kh) {
        Boolean aBoolean = khInfoDao.addKhInfo(kh);
        return aBoolean;
    }

    public Boolean deleteKhInfo(int id) {
        Boolean aBoolean = khInfoDao.deleteKhInfo(id);
        return aBoolean;
    }

    public ArrayList<KhInfo> getKhInfoByName(KhInfo kh) {
        ArrayList<KhInfo> khInfos = khInfoDao.getKhInfoByName(kh);
        return khInfos;
    }

    public Boolean updateKhInfo(KhInfo kh) {
        Boolean aBoolean = khInfoDao.updateKhInfo(kh);
        return aBoolean;
    }
}
