/*
 * One banner slide: its id, name, image address and link target.
 */
package com.pelbelio.smart.dazhu.bean.home;

/**
 * 轮播图
 */
public class BannerBean {
    private int id;
    private String name;
    private String image;
    private String href;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getHref() {
        return href;
    }
}
