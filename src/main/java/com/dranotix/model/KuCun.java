/*
 * Holds a stock record of an id, a product name and a quantity. The no-argument constructor leaves
 * id and num at 0 and the name null; afterwards only the name and quantity can be changed.
 */
package com.dranotix.model;

/**
 * @Description 库存的model
 */
public class KuCun {
    private int id;
    private String spname;//商品名称
    private int num;//库存数量

    public KuCun() {
    }

    public KuCun(int id, String spname, int num) {
        this.id = id;
        this.spname = spname;
        this.num = num;
    }

    public int getId() {
        return id;
    }

    public String getSpname() {
        return spname;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
