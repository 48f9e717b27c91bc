/*
 * Shared paging logic for the favourites tabs. A subclass supplies an adapter over the shared list
 * and the request for one page; this class wires up the RecyclerView and the refresh layout.
 * getList sends per_page and page to that request and hands the result, with the same list and
 * adapter, to pageSubscriber from BaseListFragment. onRefreshData resets the page to 1 and clears
 * the no-more-data state, while load-more reuses the current pageIndex.
 */
package com.pelbelio.smart.dazhu.ui.mine.favor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.databinding.FragmentFavorListBinding;
import com.pelbelio.smart.dazhu.ui.base.BaseListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收藏列表（商品/服务/政务共用）：分页，下拉刷新，每次显示时从第一页重新加载
 */
abstract class BaseFavorListFragment<E> extends BaseListFragment<FragmentFavorListBinding> {
    /**
     * The same instance is handed to the adapter and to pageSubscriber; assigning a new list to
     * this field would separate what the adapter shows from what paging updates.
     */
    private final List<E> list = new ArrayList<>();
    private BaseQuickAdapter<E, ?> adapter;

    abstract BaseQuickAdapter<E, ?> createAdapter(List<E> list);

    abstract Observable<BaseObjectModel<List<E>>> getFavorList(Map<String, Object> map);

    @Override
    protected FragmentFavorListBinding getViewBinding(LayoutInflater inflater) {
        return FragmentFavorListBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = createAdapter(list);
        binding.rvFavorList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvFavorList.setAdapter(adapter);
        binding.srlRefresh.setOnRefreshListener(l -> onRefreshData());
        binding.srlRefresh.setOnLoadMoreListener(l -> onLoadMoreData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 instead of keeping the pages already loaded.
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        pageIndex = 1;
        // Without this reset, a list that earlier reached its last page would keep load-more
        // disabled after refreshing.
        binding.srlRefresh.resetNoMoreData();
        getList();
    }

    @Override
    protected void onLoadMoreData() {
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("per_page", pageSize);
        map.put("page", pageIndex);
        getFavorList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(pageSubscriber(binding.srlRefresh, list, adapter));
    }
}
