/*
 * Home tab: getHome fetches one HomeBean and fills the weather text, a scrolling line of notice
 * titles and a list of sections for the shared HomeAdapter. The list refreshes only by pull-down,
 * which runs getHome again; load more is turned off. Each response rebuilds the section list from
 * scratch, so repeated refreshes do not stack sections.
 */
package com.pelbelio.smart.dazhu.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelio.smart.dazhu.adapter.home.HomeAdapter;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.home.BaseHomeBean;
import com.pelbelio.smart.dazhu.bean.home.GoodsHomeBean;
import com.pelbelio.smart.dazhu.bean.home.GovHomeBean;
import com.pelbelio.smart.dazhu.bean.home.HomeBean;
import com.pelbelio.smart.dazhu.bean.home.NoticeBean;
import com.pelbelio.smart.dazhu.bean.home.NoticeHomeBean;
import com.pelbelio.smart.dazhu.bean.home.ScenicSpotHomeBean;
import com.pelbelio.smart.dazhu.bean.home.ServiceHomeBean;
import com.pelbelio.smart.dazhu.databinding.FragmentHomeBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseFragment;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;
import com.pelbelio.smart.dazhu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页：天气、公告标题、入口与各分区
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Shared with homeAdapter: getHome clears and refills it in place, then notifies the adapter.
     */
    private final List<BaseHomeBean> baseHomeBeans = new ArrayList<>();

    private HomeAdapter homeAdapter;

    @Override
    protected FragmentHomeBinding getViewBinding(LayoutInflater inflater) {
        return FragmentHomeBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.vStatusBar.getLayoutParams().height = StatusBarUtil.getStatusHeight(currentActivity);
        binding.ivSearch.setOnClickListener(v -> ActivityUtil.goToSearch(currentActivity));
        // The adapter is created here instead of at the declaration, so each new view gets a fresh
        // adapter over the same list.
        homeAdapter = new HomeAdapter(baseHomeBeans, false);
        binding.rvHome.setLayoutManager(new LinearLayoutManager(currentActivity));
        binding.rvHome.setAdapter(homeAdapter);
        // All content arrives in one response, so there is no next page to load.
        binding.srlRefresh.setEnableLoadMore(false);
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> getHome());
        getHome();
    }

    private void getHome() {
        NetworkManager.getInstance().getHome()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<HomeBean>>(currentActivity, false) {
                    @Override
                    public void onNext(BaseObjectModel<HomeBean> baseObjectModel) {
                        // The refresh indicator is closed as soon as data arrives.
                        binding.srlRefresh.finishRefresh();
                        HomeBean home = baseObjectModel.data;
                        binding.tvWeather.setText(home.getWeather());
                        List<String> titles = new ArrayList<>();
                        for (NoticeBean notice : home.getNotices()) {
                            titles.add(notice.getTitle());
                        }
                        // The titles are joined with four spaces into one line; for example, two
                        // notices A and B give 'A    B'.
                        binding.tvNotices.setText(TextUtils.join("    ", titles));
                        // A TextView runs its marquee only while it is selected, so this starts
                        // the scrolling text.
                        binding.tvNotices.setSelected(true);
                        // 分区顺序同搜索结果，空列表不显示
                        baseHomeBeans.clear();
                        // Example: 2 notices, 0 services, 3 scenes, 1 goods and 0 policies give
                        // three sections, in the order notices, scenic spots, goods.
                        if (!home.getNotices().isEmpty()) {
                            NoticeHomeBean bean = new NoticeHomeBean();
                            bean.setNoticeBeans(home.getNotices());
                            baseHomeBeans.add(bean);
                        }
                        if (!home.getServices().isEmpty()) {
                            ServiceHomeBean bean = new ServiceHomeBean();
                            bean.setServiceListBeans(home.getServices());
                            baseHomeBeans.add(bean);
                        }
                        if (!home.getScenes().isEmpty()) {
                            ScenicSpotHomeBean bean = new ScenicSpotHomeBean();
                            bean.setScenicSpotListBeans(home.getScenes());
                            baseHomeBeans.add(bean);
                        }
                        if (!home.getGoods().isEmpty()) {
                            GoodsHomeBean bean = new GoodsHomeBean();
                            bean.setGoodsListBeans(home.getGoods());
                            baseHomeBeans.add(bean);
                        }
                        if (!home.getPolicies().isEmpty()) {
                            GovHomeBean bean = new GovHomeBean();
                            bean.setGovListBeans(home.getPolicies());
                            baseHomeBeans.add(bean);
                        }
                        // One full notify is used because the whole section list may have changed.
                        homeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without this the pull-down indicator keeps spinning after a failed
                        // request.
                        binding.srlRefresh.finishRefresh();
                    }
                });
    }
}
