/*
 * One service category with an id, name and icon; it is Serializable, so it can be put in an
 * Intent or Bundle.
 */
package com.pelbelio.smart.dazhu.bean.service;

import java.io.Serializable;

/**
 * 服务分类
 */
public class ServiceCategoryBean implements Serializable {
    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
