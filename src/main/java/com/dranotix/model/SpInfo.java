/*
 * Holds a product with an id, a name, a purchase price and a selling price, both prices as
 * BigDecimal so decimal amounts stay exact. Every field but id has a setter; the no-argument
 * constructor leaves id at 0 and the name and prices null until they are set.
 */
package com.dranotix.model;

import java.math.BigDecimal;

/**
 * @Description 商品的model
 */
public class SpInfo {
    private int id;
    private String name;
    private BigDecimal price;//进价
    private BigDecimal sellPrice;//售价

    public SpInfo() {
    }

    /**
     * ManageShangPinFrm builds its update record with this constructor, passing the id read from
     * the selected table row together with the edited name and parsed prices.
     */
    public SpInfo(int id, String name, BigDecimal price, BigDecimal sellPrice) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.sellPrice = sellPrice;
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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * The product list in AddRuKuFrm shows each SpInfo by this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
