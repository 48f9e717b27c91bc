/*
 * Carries the summary of one product for lists, and is Serializable so it can be written out as a
 * whole.
 */
package com.pelbelio.smart.dazhu.bean.specialtyMall;

import java.io.Serializable;

/**
 * 商品（列表）
 */
public class GoodsListBean implements Serializable {
    private int id;
    private String name;
    private String cover;
    /**
     * Price stays a string, so any sum or comparison must parse it first; star is an int here,
     * unlike the float ratings elsewhere.
     */
    private String price;
    private int sale_num;
    private int star;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public int getSale_num() {
        return sale_num;
    }

    public int getStar() {
        return star;
    }
}
