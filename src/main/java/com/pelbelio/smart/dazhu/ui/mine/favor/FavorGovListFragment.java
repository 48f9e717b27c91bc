/*
 * Government-services tab of the favourites: it plugs FavorGovListAdapter and
 * NetworkManager.getFavorGovList into BaseFavorListFragment, which handles paging, refresh and the
 * shared list.
 */
package com.pelbelio.smart.dazhu.ui.mine.favor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelio.smart.dazhu.adapter.mine.favor.FavorGovListAdapter;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.mine.FavorGovListBean;
import com.pelbelio.smart.dazhu.network.NetworkManager;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class FavorGovListFragment extends BaseFavorListFragment<FavorGovListBean> {
    @Override
    BaseQuickAdapter<FavorGovListBean, ?> createAdapter(List<FavorGovListBean> list) {
        // Wraps the list handed over by the base class, so the adapter shows whatever that list
        // holds.
        return new FavorGovListAdapter(list);
    }

    @Override
    Observable<BaseObjectModel<List<FavorGovListBean>>> getFavorList(Map<String, Object> map) {
        return NetworkManager.getInstance().getFavorGovList(map);
    }
}
