/*
 * Forwards SpInfo add, delete, name search and update calls unchanged to one SpInfoDao created
 * with the service, and returns the DAO's Boolean or list. Nothing is checked here.
 */
package com.dranotix.service;

import com.dranotix.dao.SpInfoDao;
import com.dranotix.model.SpInfo;

import java.util.ArrayList;

public class SpInfoService {
    private SpInfoDao spInfoDao = new SpInfoDao();

    public Boolean addSpInfo(SpInfo sp) {
       return  spInfoDao.addSpInfo(sp);
    }

    public Boolean deleteSpInfo(int id) {
        return  spInfoDao.deleteSpInfo(id);
    }

    public ArrayList<SpInfo> getSpInfoByName(SpInfo sp) {
        return  spInfoDao.getSpInfoByName(sp);
    }

    public Boolean updateSpInfo(SpInfo sp) {
        return  spInfoDao.updateSpInfo(sp);
    }
}
