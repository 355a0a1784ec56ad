/*
 * Holds a record of an id, a name and a phone number, shaped like GysInfo. The two-argument
 * constructor leaves id at 0, and only the name has a setter, so id and tel stay as constructed.
 */
package com.dranotix.model;

/**
 * @Description 客户的model
 */
public class KhInfo {
    private int id;
    private String name;
    private String tel;

    public KhInfo() {
    }

    public KhInfo(String name, String tel) {
        this.name = name;
        this.tel = tel;
    }

    public KhInfo(int id, String name, String tel) {
        this.id = id;
        this.name = name;
        this.tel = tel;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }
}
