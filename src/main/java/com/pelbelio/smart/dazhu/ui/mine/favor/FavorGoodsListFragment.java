/*
 * Goods tab of the favourites: it plugs FavorGoodsListAdapter and NetworkManager.getFavorGoodsList
 * into BaseFavorListFragment, which handles paging, refresh and the shared list.
 */
package com.pelbelio.smart.dazhu.ui.mine.favor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelio.smart.dazhu.adapter.mine.favor.FavorGoodsListAdapter;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.mine.FavorGoodsListBean;
import com.pelbelio.smart.dazhu.network.NetworkManager;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class FavorGoodsListFragment extends BaseFavorListFragment<FavorGoodsListBean> {
    @Override
    BaseQuickAdapter<FavorGoodsListBean, ?> createAdapter(List<FavorGoodsListBean> list) {
        // Wraps the list handed over by the base class, so the adapter shows whatever that list
        // holds.
        return new FavorGoodsListAdapter(list);
    }

    @Override
    Observable<BaseObjectModel<List<FavorGoodsListBean>>> getFavorList(Map<String, Object> map) {
        return NetworkManager.getInstance().getFavorGoodsList(map);
    }
}
