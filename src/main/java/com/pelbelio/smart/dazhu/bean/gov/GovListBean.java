/*
 * One policy, used for both list rows and the detail view; all fields are read-only except the
 * favourite flag.
 */
package com.pelbelio.smart.dazhu.bean.gov;

/**
 * 政策（列表与详情）；type 1、2 为两类政策
 */
public class GovListBean {
    private int id;
    /**
     * GovListAdapter gives type 1 a red tag and any other value a blue one.
     */
    private int type;
    private String title;
    private String tag;
    private String publisher;
    private String file_no;
    private String source;
    /**
     * Raw date-time string; list rows pass it through DateUtil.transformDateTimeToDate.
     */
    private String publish_at;
    private String created_at;
    private int views;
    private String content;
    private boolean is_favor;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getFile_no() {
        return file_no;
    }

    public String getSource() {
        return source;
    }

    public String getPublish_at() {
        return publish_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getViews() {
        return views;
    }

    public String getContent() {
        return content;
    }

    public boolean isIs_favor() {
        return is_favor;
    }

    /**
     * The only setter, so the favourite state of an already loaded item can be changed in place.
     */
    public void setIs_favor(boolean is_favor) {
        this.is_favor = is_favor;
    }
}
