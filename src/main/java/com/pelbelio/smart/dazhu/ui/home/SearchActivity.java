/*
 * Runs a keyword search, shows the results as home-style sections and keeps a persisted search
 * history. search reads the edit text, saves a non-empty keyword through saveSearchHistory,
 * refreshes the shown history and then requests results; the response is regrouped into one
 * section bean per non-empty category. History lives in SharedPUtil under "search_history" and is
 * copied into the list shared with the history adapter each time refreshSearchHistory runs.
 */
package com.pelbelio.smart.dazhu.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.adapter.home.HomeAdapter;
import com.pelbelio.smart.dazhu.adapter.home.SearchHistoryAdapter;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.SearchBean;
import com.pelbelio.smart.dazhu.bean.home.BaseHomeBean;
import com.pelbelio.smart.dazhu.bean.home.GoodsHomeBean;
import com.pelbelio.smart.dazhu.bean.home.GovHomeBean;
import com.pelbelio.smart.dazhu.bean.home.NoticeHomeBean;
import com.pelbelio.smart.dazhu.bean.home.ScenicSpotHomeBean;
import com.pelbelio.smart.dazhu.bean.home.ServiceHomeBean;
import com.pelbelio.smart.dazhu.databinding.ActivitySearchBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.NewBaseActivity;
import com.pelbelio.smart.dazhu.utils.SharedPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索
 */
public class SearchActivity extends NewBaseActivity<ActivitySearchBinding> {

    private HomeAdapter homeAdapter;

    /**
     * Section list shared with homeAdapter; cleared and refilled on each response that carries
     * data.
     */
    private List<BaseHomeBean> baseHomeBeans;

    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Shared with searchHistoryAdapter, so it is refilled in place rather than replaced.
     */
    private List<String> searchHistoryList;

    @Override
    protected ActivitySearchBinding getViewBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // initData must run before refreshSearchHistory, which clears this list and notifies the
        // adapter that initData creates.
        initView();
        initData();
        refreshSearchHistory();
    }

    private void initView(){
        //取消按钮
        binding.tvCancel.setOnClickListener(v -> finish());
        //输入回车键搜索
        binding.etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                search();
            }
            return false;
        });
        //清空搜索历史
        binding.btnClear.setOnClickListener(v -> {
            // Writing an empty set wipes the history; the refresh then shows the no-history hint.
            SharedPUtil.getInstance(currentActivity).putStringSet("search_history", new HashSet<>());
            refreshSearchHistory();
        });
    }

    private void initData(){
        //搜索结果
        baseHomeBeans = new ArrayList<>();
        homeAdapter = new HomeAdapter(baseHomeBeans, true);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(currentActivity));
        binding.rvSearchResult.setAdapter(homeAdapter);
        //搜索历史
        searchHistoryList = new ArrayList<>();
        searchHistoryAdapter = new SearchHistoryAdapter(searchHistoryList);
        binding.rvSearchHistory.setLayoutManager(new FlexboxLayoutManager(currentActivity));
        binding.rvSearchHistory.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The keyword goes through the edit text because search reads it from there.
                binding.etKeyword.setText(searchHistoryList.get(position));
                search();
            }
        });
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Retries with whatever text the field holds now.
        search();
    }

    private void search(){
        showLoadingView();
        String keyword = binding.etKeyword.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        // A blank keyword still sends a request, just without the keyword parameter, and is not
        // added to history.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
            saveSearchHistory(keyword);
            refreshSearchHistory();
        }
        NetworkManager.getInstance().search(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<SearchBean>>(currentActivity, true) {
                    @Override
                    public void onNext(BaseObjectModel<SearchBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // The success view is shown first and replaced by the failed view when no
                        // data arrives.
                        showLoadSuccessView();
                        if (baseObjectModel == null
                                || baseObjectModel.data == null) {
                            showLoadFailedView();
                            return;
                        }
                        binding.llNoSearch.setVisibility(View.GONE);
                        binding.rvSearchResult.setVisibility(View.VISIBLE);
                        // Sections are added in a fixed order: notices, services, scenic spots,
                        // goods, policies; a null or empty category gets no section.
                        baseHomeBeans.clear();
                        SearchBean searchBean = baseObjectModel.data;
                        if (searchBean.getNotices() != null
                                && !searchBean.getNotices().isEmpty()) {
                            NoticeHomeBean noticeHomeBean = new NoticeHomeBean();
                            noticeHomeBean.setNoticeBeans(searchBean.getNotices());
                            baseHomeBeans.add(noticeHomeBean);
                        }
                        if (searchBean.getServices() != null
                                && !searchBean.getServices().isEmpty()) {
                            ServiceHomeBean serviceHomeBean = new ServiceHomeBean();
                            serviceHomeBean.setServiceListBeans(searchBean.getServices());
                            baseHomeBeans.add(serviceHomeBean);
                        }
                        if (searchBean.getScenes() != null
                                && !searchBean.getScenes().isEmpty()) {
                            ScenicSpotHomeBean scenicSpotHomeBean = new ScenicSpotHomeBean();
                            scenicSpotHomeBean.setScenicSpotListBeans(searchBean.getScenes());
                            baseHomeBeans.add(scenicSpotHomeBean);
                        }
                        if (searchBean.getGoods() != null
                                && !searchBean.getGoods().isEmpty()) {
                            GoodsHomeBean goodsHomeBean = new GoodsHomeBean();
                            goodsHomeBean.setGoodsListBeans(searchBean.getGoods());
                            baseHomeBeans.add(goodsHomeBean);
                        }
                        if (searchBean.getPolicies() != null
                                && !searchBean.getPolicies().isEmpty()) {
                            GovHomeBean govHomeBean = new GovHomeBean();
                            govHomeBean.setGovListBeans(searchBean.getPolicies());
                            baseHomeBeans.add(govHomeBean);
                        }
                        homeAdapter.notifyDataSetChanged();
                        // A response whose categories are all empty shows the empty view instead
                        // of a blank list.
                        if (baseHomeBeans.isEmpty()) {
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showLoadFailedView();
                    }
                });
    }

    /**
     * Moves an existing keyword to the front instead of duplicating it and caps the history at 20.
     * Example: [a, b, c] searched with b becomes [b, a, c]; with 20 entries, a new keyword goes
     * first and the 21st, the oldest, is dropped.
     */
    private void saveSearchHistory(String keyword){
        List<String> searchHistoryList = new ArrayList<>(SharedPUtil.getInstance(currentActivity).getStringSet("search_history"));
        if(searchHistoryList.contains(keyword)){
            searchHistoryList.remove(keyword);
        }
        searchHistoryList.add(0, keyword);
        // 最多保留20条
        if(searchHistoryList.size() > 20){
            searchHistoryList = searchHistoryList.subList(0, 20);
        }
        // The saved set keeps the list's order, newest first.
        SharedPUtil.getInstance(currentActivity).putStringSet("search_history", new LinkedHashSet<>(searchHistoryList));
    }

    private void refreshSearchHistory(){
        // This local copy shadows the field; the field list is cleared and refilled so the adapter
        // keeps the same reference.
        List<String> searchHistoryList = new ArrayList<>(SharedPUtil.getInstance(currentActivity).getStringSet("search_history"));
        this.searchHistoryList.clear();
        this.searchHistoryList.addAll(searchHistoryList);
        if(!this.searchHistoryList.isEmpty()){
            binding.tvNoSearchHistory.setVisibility(View.GONE);
            binding.rvSearchHistory.setVisibility(View.VISIBLE);
            // The adapter is notified only here; when the history is empty its view is hidden
            // instead.
            searchHistoryAdapter.notifyDataSetChanged();
        }else{
            binding.tvNoSearchHistory.setVisibility(View.VISIBLE);
            binding.rvSearchHistory.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getTitleBarViewId() {
        // Supplies the title bar view id to the base activity.
        return R.id.ll_title_bar;
    }
}
