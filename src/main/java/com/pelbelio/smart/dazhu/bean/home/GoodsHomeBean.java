/*
 * Goods section: returns TYPE_GOODS and holds the goods that HomeAdapter shows in a two-column
 * GoodsAdapter grid.
 */
package com.pelbelio.smart.dazhu.bean.home;

import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;

import java.util.List;

/**
 * 特产商品分区
 */
public class GoodsHomeBean extends BaseHomeBean {
    private List<GoodsListBean> goodsListBeans;

    @Override
    public int getItemType() {
        return TYPE_GOODS;
    }

    public List<GoodsListBean> getGoodsListBeans() {
        return goodsListBeans;
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public void setGoodsListBeans(List<GoodsListBean> goodsListBeans) {
        this.goodsListBeans = goodsListBeans;
    }
}
