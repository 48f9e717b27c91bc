/*
 * Scenic spot detail: the list fields plus opening hours, notes and an image list; it is
 * Serializable through its parent.
 */
package com.pelbelio.smart.dazhu.bean.home;

import java.util.List;

/**
 * 景区详情：开放时间、须知（html）、图片
 */
public class ScenicSpotDetailBean extends ScenicSpotListBean {
    private String open_at;
    private String note;
    private List<String> images;

    public String getOpen_at() {
        return open_at;
    }

    public String getNote() {
        return note;
    }

    public List<String> getImages() {
        return images;
    }
}
