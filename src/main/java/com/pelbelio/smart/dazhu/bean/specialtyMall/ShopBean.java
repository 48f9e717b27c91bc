/*
 * Holds a shop's name, cover, float star rating and phone number; being Serializable lets it
 * travel inside a serialized GoodsDetailBean.
 */
package com.pelbelio.smart.dazhu.bean.specialtyMall;

import java.io.Serializable;

/**
 * 店铺
 */
public class ShopBean implements Serializable {
    private String name;
    private String cover;
    private float star;
    private String tel;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public float getStar() {
        return star;
    }

    public String getTel() {
        return tel;
    }
}
