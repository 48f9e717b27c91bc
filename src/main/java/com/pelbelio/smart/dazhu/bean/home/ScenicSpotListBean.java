/*
 * One scenic spot as shown in list rows; it is Serializable, so it can be put in an Intent or
 * Bundle.
 */
package com.pelbelio.smart.dazhu.bean.home;

import java.io.Serializable;

/**
 * 景区（列表）；level 为 A 级，is_open 1 开放中
 */
public class ScenicSpotListBean implements Serializable {
    private int id;
    private String name;
    private String cover;
    private String summary;
    /**
     * Shown as a star count in the row's rating bar.
     */
    private int level;
    /**
     * ScenicSpotAdapter treats only 1 as open.
     */
    private int is_open;
    private String address;
    private String tel;
    private int views;
    /**
     * Coordinates used for the distance text; ScenicSpotAdapter builds LatLng(latitude, longitude)
     * from them.
     */
    private double longitude;
    private double latitude;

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

    public int getLevel() {
        return level;
    }

    public int getIs_open() {
        return is_open;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public int getViews() {
        return views;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
