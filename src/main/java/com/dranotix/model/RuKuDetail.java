/*
 * Holds one line of a stock-in order, tied to that order by rukuId, with product name, purchase
 * price and quantity. There is no constructor, so every field starts at its default (0 or null)
 * until its setter is called.
 */
package com.dranotix.model;

import java.math.BigDecimal;

/**
 * @Description 入库单详单的model
 */
public class RuKuDetail {
    private int rukuId;//入库单id
    private String spName;//商品名称
    /**
     * BigDecimal keeps prices such as 0.10 exact, which a double could not, and stays null until
     * setPrice is called.
     */
    private BigDecimal price;//进价
    private int num;//数量

    public int getRukuId() {
        return rukuId;
    }

    public void setRukuId(int rukuId) {
        this.rukuId = rukuId;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
