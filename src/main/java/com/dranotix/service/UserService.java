/*
 * Delegates the login check to UserDao.isLogin, passing the username and password unchanged.
 */
package com.dranotix.service;

import com.dranotix.dao.UserDao;

public class UserService {
    private UserDao userDao = new UserDao();

    public Boolean isLogin(String username, String password) {
        return userDao.isLogin(username, password);
    }
}
