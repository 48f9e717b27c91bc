/*
 * One convenience service, used for both list rows and the detail view.
 */
package com.pelbelio.smart.dazhu.bean.service;

import java.util.List;

/**
 * 便民服务（列表与详情）
 */
public class ServiceListBean {
    private int id;
    private String name;
    private String cover;
    private String summary;
    private String location;
    private String address;
    private String contact;
    /**
     * Dialled through ActivityUtil.goToCall when the row's call button is tapped.
     */
    private String mobile;
    private int views;
    /**
     * Each tag becomes one TextView in the row's flex container.
     */
    private List<String> tags;
    private String content;
    private boolean is_favor;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getSummary() {
        return summary;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public int getViews() {
        return views;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getContent() {
        return content;
    }

    public boolean isIs_favor() {
        return is_favor;
    }

    /**
     * The only setter, so the favourite flag can be flipped on an already loaded item.
     */
    public void setIs_favor(boolean is_favor) {
        this.is_favor = is_favor;
    }
}
