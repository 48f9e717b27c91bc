/*
 * Notice section: returns TYPE_NOTICE and holds the notices that HomeAdapter shows, without a
 * "more" link.
 */
package com.pelbelio.smart.dazhu.bean.home;

import java.util.List;

/**
 * 公告分区
 */
public class NoticeHomeBean extends BaseHomeBean {
    private List<NoticeBean> noticeBeans;

    @Override
    public int getItemType() {
        return TYPE_NOTICE;
    }

    public List<NoticeBean> getNoticeBeans() {
        return noticeBeans;
    }

    public void setNoticeBeans(List<NoticeBean> noticeBeans) {
        this.noticeBeans = noticeBeans;
    }
}
