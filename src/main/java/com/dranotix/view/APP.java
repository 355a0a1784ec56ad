/*
 * Starts the program by creating the login window and showing it.
 */
package com.dranotix.view;

public class APP {
    public static void main(String[] args) {
        LoginFrm loginFrm = new LoginFrm();
        loginFrm.setVisible(true);
    }
}
