/*
 * Services tab of the favourites: it plugs FavorServiceListAdapter and
 * NetworkManager.getFavorServiceList into BaseFavorListFragment, which handles paging, refresh and
 * the shared list.
 */
package com.pelbelio.smart.dazhu.ui.mine.favor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelio.smart.dazhu.adapter.mine.favor.FavorServiceListAdapter;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.mine.FavorServiceListBean;
import com.pelbelio.smart.dazhu.network.NetworkManager;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class FavorServiceListFragment extends BaseFavorListFragment<FavorServiceListBean> {
    @Override
    BaseQuickAdapter<FavorServiceListBean, ?> createAdapter(List<FavorServiceListBean> list) {
        // Wraps the list handed over by the base class, so the adapter shows whatever that list
        // holds.
        return new FavorServiceListAdapter(list);
    }

    @Override
    Observable<BaseObjectModel<List<FavorServiceListBean>>> getFavorList(Map<String, Object> map) {
        return NetworkManager.getInstance().getFavorServiceList(map);
    }
}
