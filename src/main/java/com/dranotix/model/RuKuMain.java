/*
 * Holds one RuKuMain header with its detail lines: id, rukuName, total price, gysName, the date as
 * a plain String, and the list of RuKuDetail rows. RuKuService.addRuKu reads this list and writes
 * the id returned for the header into each detail before inserting it.
 */
package com.dranotix.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * @Description 入库单主表的model
 */
public class RuKuMain {
    private int id;//入库单id
    private String rukuName;//入库单编号
    /**
     * BigDecimal keeps the total exact in decimal, and nothing in this class compares it with the
     * detail lines.
     */
    private BigDecimal price;//总金额
    private String gysName;//供应商
    private String rkDate;//入库时间

    /**
     * The constructor, getter and setter store and return this exact list reference without
     * copying it. addRuKu loops over it, so it must be non-null by then.
     */
    private ArrayList<RuKuDetail> rukudetailList;

    public RuKuMain() {
    }

    public RuKuMain(int id, String rukuName, BigDecimal price, String gysName, String rkDate, ArrayList<RuKuDetail> rukudetailList) {
        this.id = id;
        this.rukuName = rukuName;
        this.price = price;
        this.gysName = gysName;
        this.rkDate = rkDate;
        this.rukudetailList = rukudetailList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRukuName() {
        return rukuName;
    }

    public void setRukuName(String rukuName) {
        this.rukuName = rukuName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getGysName() {
        return gysName;
    }

    public void setGysName(String gysName) {
        this.gysName = gysName;
    }

    public String getRkDate() {
        return rkDate;
    }

    public void setRkDate(String rkDate) {
        this.rkDate = rkDate;
    }

    public ArrayList<RuKuDetail> getRukudetailList() {
        return rukudetailList;
    }

    public void setRukudetailList(ArrayList<RuKuDetail> rukudetailList) {
        this.rukudetailList = rukudetailList;
    }
}
