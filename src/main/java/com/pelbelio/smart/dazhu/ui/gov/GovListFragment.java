/*
 * One page in the policy pager. Each request is built from the type in the fragment's arguments
 * plus pageIndex and pageSize. BaseListFragment's pageSubscriber feeds the response into
 * govListBeans, which the adapter shows. Pulling down refreshes from page 1 and pulling up loads
 * the next page; onViewCreated starts with a refresh.
 */
package com.pelbelio.smart.dazhu.ui.gov;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelio.smart.dazhu.adapter.gov.GovListAdapter;
import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.databinding.FragmentGovListBinding;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 一类政策（参数 type）的分页列表，下拉刷新
 */
public class GovListFragment extends BaseListFragment<FragmentGovListBinding> {
    /**
     * The list is owned here and shared with the adapter. onPageLoaded changes it in place and
     * then notifies the adapter.
     */
    private final List<GovListBean> govListBeans = new ArrayList<>();
    private final GovListAdapter govListAdapter = new GovListAdapter(govListBeans);

    /**
     * Arguments survive when the fragment is recreated, unlike constructor fields. getGovList
     * reads type back from them.
     */
    public static GovListFragment newInstance(int type) {
        GovListFragment fragment = new GovListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentGovListBinding getViewBinding(LayoutInflater inflater) {
        return FragmentGovListBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvGovList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvGovList.setAdapter(govListAdapter);
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> onRefreshData());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMoreData());
        onRefreshData();
    }

    private void getGovList() {
        Map<String, Object> options = new HashMap<>();
        // requireArguments throws if the fragment was not built through newInstance.
        options.put("type", requireArguments().getInt("type"));
        options.put("per_page", pageSize);
        // pageIndex is the page being requested here; it advances only when a full page arrives.
        options.put("page", pageIndex);
        NetworkManager.getInstance().getGovList(options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(pageSubscriber(binding.srlRefresh, govListBeans, govListAdapter));
    }

    @Override
    protected void onRefreshData() {
        // Resetting to 1 makes the next response replace the list. resetNoMoreData turns load more
        // back on after an earlier short page.
        pageIndex = 1;
        binding.srlRefresh.resetNoMoreData();
        getGovList();
    }

    @Override
    protected void onLoadMoreData() {
        getGovList();
    }
}
