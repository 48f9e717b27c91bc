/*
 * Pages through the evaluations of one goods item, whose id travels in the fragment arguments set
 * by newInstance. Pull-to-refresh resets to page 1 and clears the no-more-data state. Load-more
 * requests the current page index. Both go through getEvaluations, which hands the result to the
 * inherited pageSubscriber along with the refresh layout, the adapter's list and the adapter.
 */
package com.pelbelio.smart.dazhu.ui.specialtyMall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelio.smart.dazhu.adapter.specialtyMall.EvaluateAdapter;
import com.pelbelio.smart.dazhu.databinding.FragmentEvaluateListBinding;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseListFragment;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品评价 tab：分页列表
 */
public class EvaluateListFragment extends BaseListFragment<FragmentEvaluateListBinding> {
    private EvaluateAdapter adapter;

    /**
     * The id is kept in the arguments bundle rather than a field, so it survives the fragment
     * being recreated.
     */
    public static EvaluateListFragment newInstance(int goodsId) {
        EvaluateListFragment fragment = new EvaluateListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentEvaluateListBinding getViewBinding(LayoutInflater inflater) {
        return FragmentEvaluateListBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null data gives an empty adapter until the first page arrives.
        adapter = new EvaluateAdapter(null);
        binding.rvEvaluateList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvEvaluateList.setAdapter(adapter);
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> onRefreshData());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMoreData());
        // The first load runs as a refresh, starting from page 1.
        onRefreshData();
    }

    private void getEvaluations() {
        Map<String, Object> options = new HashMap<>();
        options.put("per_page", pageSize);
        options.put("page", pageIndex);
        // requireArguments throws if the fragment was built without the bundle that newInstance
        // sets.
        NetworkManager.getInstance()
                .getGoodsEvaluations(requireArguments().getInt("goodsId"), options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(pageSubscriber(binding.srlRefresh, adapter.getData(), adapter));
    }

    @Override
    protected void onRefreshData() {
        pageIndex = 1;
        binding.srlRefresh.resetNoMoreData();
        getEvaluations();
    }

    @Override
    protected void onLoadMoreData() {
        // pageIndex is not changed here; the request uses whatever page the inherited state holds.
        getEvaluations();
    }
}
