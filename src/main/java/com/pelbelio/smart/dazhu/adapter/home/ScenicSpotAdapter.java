package com.pelbelio.smart.dazhu.adapter.home;

import java.util.List;

// SKELETON (temporary, replaced by the screen's owner)
public class ScenicSpotAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<com.pelbelio.smart.dazhu.bean.home.ScenicSpotListBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public ScenicSpotAdapter(List<com.pelbelio.smart.dazhu.bean.home.ScenicSpotListBean> data) { super(0, data); }
    public void setCurrentLocation(com.amap.api.maps.model.LatLng latLng) { }
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder h, com.pelbelio.smart.dazhu.bean.home.ScenicSpotListBean s) { }
}
