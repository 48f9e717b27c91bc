/*
 * Favourite entry wrapping the favourited goods in interact, which FavorGoodsListAdapter unwraps.
 */
package com.pelbelio.smart.dazhu.bean.mine;

import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;

/**
 * 收藏的商品：interact 为被收藏的商品
 */
public class FavorGoodsListBean {
    private GoodsListBean interact;

    public GoodsListBean getInteract() {
        return interact;
    }
}
