/*
 * Describes one purchasable variant with id, name, text price and stock count, plus a selected
 * flag that only setSelected changes.
 */
package com.pelbelio.smart.dazhu.bean.specialtyMall;

import java.io.Serializable;

/**
 * 商品规格；selected 只在本地记录选中状态
 */
public class SkuBean implements Serializable {
    private int id;
    private String name;
    private String price;
    private int stock;
    /**
     * Defaults to false; nothing here keeps just one SKU selected, so the caller must clear the
     * others.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
