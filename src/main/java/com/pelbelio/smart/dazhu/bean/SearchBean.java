/*
 * Groups search results into five typed lists; HomeBean extends this class, so the home payload
 * carries the same lists.
 */
package com.pelbelio.smart.dazhu.bean;

import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.bean.home.NoticeBean;
import com.pelbelio.smart.dazhu.bean.home.ScenicSpotListBean;
import com.pelbelio.smart.dazhu.bean.service.ServiceListBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;

import java.util.List;

/**
 * 搜索结果，按类别分组
 */
public class SearchBean {
    /**
     * The element types match those held by NoticeHomeBean, ServiceHomeBean, ScenicSpotHomeBean,
     * GoodsHomeBean and GovHomeBean, so each list can become one section in HomeAdapter.
     */
    private List<NoticeBean> notices;
    private List<ServiceListBean> services;
    private List<ScenicSpotListBean> scenes;
    private List<GoodsListBean> goods;
    private List<GovListBean> policies;

    public List<NoticeBean> getNotices() {
        return notices;
    }

    public List<ServiceListBean> getServices() {
        return services;
    }

    public List<ScenicSpotListBean> getScenes() {
        return scenes;
    }

    public List<GoodsListBean> getGoods() {
        return goods;
    }

    public List<GovListBean> getPolicies() {
        return policies;
    }
}
