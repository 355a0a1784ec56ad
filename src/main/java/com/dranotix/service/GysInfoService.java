/*
 * Passes GysInfo add, delete, name lookup and update calls unchanged to one GysInfoDao created
 * with the service, and returns the DAO's Boolean or list result. This layer adds no checks and no
 * transaction.
 */
package com.dranotix.service;

import com.dranotix.dao.GysInfoDao;
import com.dranotix.model.GysInfo;

import java.util.ArrayList;

/**
 * @Description 供应商service
 */
public class GysInfoService {
    private GysInfoDao gysInfoDao = new GysInfoDao();

    public Boolean addGysInfo(GysInfo gys) {
        return gysInfoDao.addGysInfo(gys);
    }

    public Boolean deleteGysInfo(int id) {
        return gysInfoDao.deleteGysInfo(id);
    }

    public ArrayList<GysInfo> getGysInfoByName(GysInfo gys) {
        return gysInfoDao.getGysInfoByName(gys);
    }

    public Boolean updateGysInfo(GysInfo gys) {
        return gysInfoDao.updateGysInfo(gys);
    }
}
