/*
 * Holds one category id and name, plus a selected flag that only setSelected changes.
 */
package com.pelbelio.smart.dazhu.bean.specialtyMall;

/**
 * 商城分类；selected 只在本地记录选中状态
 */
public class MallCategoryBean {
    private int id;
    private String name;
    /**
     * Starts false, Java's default for boolean.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
