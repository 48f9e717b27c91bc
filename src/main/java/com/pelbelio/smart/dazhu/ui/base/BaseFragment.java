/*
 * Base for fragments whose view comes from a ViewBinding. onCreateView asks the subclass for the
 * binding and returns its root, so binding is non-null from onViewCreated on. currentActivity is
 * set in onAttach and set again in onCreateView. showBanners gives subclasses a shared image
 * carousel whose pages open a web page when tapped.
 */
package com.pelbelio.smart.dazhu.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.pelbelio.smart.dazhu.bean.home.BannerBean;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Fragment 基类：onCreateView 创建 binding 并返回它的根视图
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    protected T binding;
    protected Activity currentActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        currentActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set again here so the value matches the host at the moment the view is built.
        currentActivity = getActivity();
        binding = getViewBinding(inflater);
        return binding.getRoot();
    }

    protected abstract T getViewBinding(LayoutInflater inflater);

    /**
     * 轮播广告：点击有链接的一页打开网页
     */
    protected void showBanners(Banner banner, List<BannerBean> banners) {
        // Each page's image is loaded with Glide bound to the page view, so the load follows that
        // view's lifecycle.
        BannerImageAdapter<BannerBean> adapter = new BannerImageAdapter<BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Glide.with(holder.itemView).load(data.getImage()).into(holder.imageView);
            }
        };
        adapter.setOnBannerListener((data, position) -> {
            // Pages with an empty or null href do nothing on tap. Otherwise the href and the name
            // are passed on as the web page's address and title.
            if (!TextUtils.isEmpty(data.getHref())) {
                ActivityUtil.goToWeb(currentActivity, data.getHref(), data.getName());
            }
        });
        // start() begins the carousel's automatic paging once the adapter is set.
        banner.setAdapter(adapter).start();
    }
}
