/*
 * Describes the newest release: its number, name, notes and url.
 */
package com.pelbelio.smart.dazhu.bean;

/**
 * 最新版本
 */
public class NewVersionBean {
    /**
     * Held as an int, so versions can be compared numerically.
     */
    private int no;
    private String name;
    private String content;
    private String url;

    public int getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
