package com.pelbelio.smart.dazhu.adapter.home;

import java.util.List;

// SKELETON (temporary, replaced by the screen's owner)
public class GoodsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public GoodsAdapter(List<com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean> data, int width) { super(0, data); }
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder h, com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean s) { }
}
