/*
 * One notice; HomeAdapter's NoticeAdapter shows its title, date, views and cover, and opens its
 * url on tap.
 */
package com.pelbelio.smart.dazhu.bean.home;

/**
 * 公告
 */
public class NoticeBean {
    private int id;
    private String title;
    /**
     * Opened through ActivityUtil.goToWeb, with the title used as the page title.
     */
    private String url;
    private String cover;
    private String summary;
    private String content;
    private int views;
    /**
     * Raw string, formatted by DateUtil.transformDateTimeToDate for display.
     */
    private String created_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public int getViews() {
        return views;
    }

    public String getCreated_at() {
        return created_at;
    }
}
