/*
 * Scenic section: returns TYPE_SCENIC_SPOT and holds the spots that HomeAdapter shows through
 * ScenicSpotAdapter. Its "more" link opens ScenicSpotListActivity.
 */
package com.pelbelio.smart.dazhu.bean.home;

import java.util.List;

/**
 * 景区分区
 */
public class ScenicSpotHomeBean extends BaseHomeBean {
    private List<ScenicSpotListBean> scenicSpotListBeans;

    @Override
    public int getItemType() {
        return TYPE_SCENIC_SPOT;
    }

    public List<ScenicSpotListBean> getScenicSpotListBeans() {
        return scenicSpotListBeans;
    }

    public void setScenicSpotListBeans(List<ScenicSpotListBean> scenicSpotListBeans) {
        this.scenicSpotListBeans = scenicSpotListBeans;
    }
}
