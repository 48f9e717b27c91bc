/*
 * Holds the favourite state returned after a toggle, as an int of 1 or 0.
 */
package com.pelbelio.smart.dazhu.bean;

/**
 * 收藏结果：is_favor 1 已收藏，0 已取消
 */
public class FavorResultBean {
    private int is_favor;

    public int getIs_favor() {
        return is_favor;
    }
}
