/*
 * Holds an order's price as text, exposed through one getter.
 */
package com.pelbelio.smart.dazhu.bean.specialtyMall;

/**
 * 订单
 */
public class OrderBean {
    private String price;

    public String getPrice() {
        return price;
    }
}
