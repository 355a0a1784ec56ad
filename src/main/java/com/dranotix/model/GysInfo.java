/*
 * Holds a record of an id, a name and a phone number. The two-argument constructor leaves id at 0,
 * and only the name can be changed after construction, since no setter exists for id or tel.
 */
package com.dranotix.model;

/**
 * @Description 供应商的model
 */
public class GysInfo {
    private int id;
    private String name;
    private String tel;

    public GysInfo() {
    }

    public GysInfo(String name, String tel) {
        this.name = name;
        this.tel = tel;
    }

    public GysInfo(int id, String name, String tel) {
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
