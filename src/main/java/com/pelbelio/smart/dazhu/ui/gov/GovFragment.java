/*
 * Government-affairs tab: it sizes a status-bar spacer, shows today's date and links a two-title
 * indicator to a ViewPager. The pager's pages are GovListFragment instances for policy types 1 and
 * 2. Tapping a title moves the pager, and ViewPagerHelper keeps the indicator and the pager in
 * step. A banner request then either fills the carousel or leaves the default image in place.
 */
package com.pelbelio.smart.dazhu.ui.gov;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.home.BannerBean;
import com.pelbelio.smart.dazhu.databinding.FragmentGovBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseFragment;
import com.pelbelio.smart.dazhu.utils.StatusBarUtil;
import com.pelbelio.smart.dazhu.widget.ScalePagerTitleView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 政务：横幅（没有时显示默认图）、今天的日期、政策类型 1、2 各一页列表
 */
public class GovFragment extends BaseFragment<FragmentGovBinding> {
    /**
     * TITLES sets both the indicator count and the pager count, so adding a title adds a page
     * whose type is its index plus one.
     */
    private static final String[] TITLES = {"政策法规", "办事指南"};

    @Override
    protected FragmentGovBinding getViewBinding(LayoutInflater inflater) {
        return FragmentGovBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spacer takes the status bar's height so the content starts below it.
        binding.vStatusBar.getLayoutParams().height = StatusBarUtil.getStatusHeight(getContext());
        // The full date with the weekday name in Chinese, computed once when the view is created.
        binding.tvDate.setText(new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date()));
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the indicator's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScalePagerTitleView titleView = new ScalePagerTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setNormalColor(context.getResources().getColor(R.color.color_5F5F5F));
                titleView.setSelectedColor(context.getResources().getColor(R.color.color_4271FF));
                // A title tap selects the matching pager page, because the title index and the
                // page position are the same.
                titleView.setOnClickListener(v -> binding.vpGov.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline or other indicator is drawn; the titles show
                // the selection through their colours.
                return null;
            }
        });
        binding.magicGov.setNavigator(navigator);
        // With this behavior only the visible page reaches the resumed state; the other pages stop
        // at started.
        binding.vpGov.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 maps to type 1 and position 1 maps to type 2.
                return GovListFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        // This binds pager scrolling and page changes to the indicator's title states.
        ViewPagerHelper.bind(binding.magicGov, binding.vpGov);
        getBanner();
    }

    private void getBanner() {
        Map<String, Object> options = new HashMap<>();
        // The client and position values are sent as they are and select which banners the server
        // returns.
        options.put("client", 1);
        options.put("position", 3);
        NetworkManager.getInstance().getBanners(options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<BannerBean>>>(currentActivity, false) {
                    @Override
                    public void onNext(BaseObjectModel<List<BannerBean>> baseModel) {
                        super.onNext(baseModel);
                        // An empty list hides the carousel and keeps the default image. Otherwise
                        // the default image is hidden and the carousel shows the banners.
                        if (baseModel.data.isEmpty()) {
                            binding.bannerGov.setVisibility(View.GONE);
                            return;
                        }
                        binding.ivBannerGov.setVisibility(View.GONE);
                        showBanners(binding.bannerGov, baseModel.data);
                    }
                });
    }
}
