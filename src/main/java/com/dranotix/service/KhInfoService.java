/*
 * Forwards KhInfo add, delete, name lookup and update calls unchanged to one KhInfoDao owned by
 * the service, and returns its Boolean or list result. Nothing is validated here.
 */
package com.dranotix.service;

import com.dranotix.dao.KhInfoDao;
import com.dranotix.model.KhInfo;

import java.util.ArrayList;

/**
 * @Description 客户service
 */
public class KhInfoService {
    private KhInfoDao khInfoDao = new KhInfoDao();
    public Boolean addKhInfo(KhInfo kh) {
        return khInfoDao.addKhInfo(kh);
    }

    public Boolean deleteKhInfo(int id) {
        return khInfoDao.deleteKhInfo(id);
    }

    public ArrayList<KhInfo> getKhInfoByName(KhInfo kh) {
        return khInfoDao.getKhInfoByName(kh);
    }

    public Boolean updateKhInfo(KhInfo kh) {
        return khInfoDao.updateKhInfo(kh);
    }
}
