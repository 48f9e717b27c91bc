/*
 * Renders a goods description, given as HTML in the fragment arguments, inside a WebView.
 */
package com.pelbelio.smart.dazhu.ui.specialtyMall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelio.smart.dazhu.databinding.FragmentGoodsDetailBinding;
import com.pelbelio.smart.dazhu.ui.base.BaseFragment;

/**
 * 商品详情 tab：网页内容
 */
public class GoodsDetailFragment extends BaseFragment<FragmentGoodsDetailBinding> {

    public static GoodsDetailFragment newInstance(String content) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentGoodsDetailBinding getViewBinding(LayoutInflater inflater) {
        return FragmentGoodsDetailBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds width="100%" to every img tag so images fit the view width: <img src="a.png">
        // becomes <img width="100%" src="a.png">. A missing argument yields an empty page.
        String html = requireArguments().getString("content", "").replace("<img", "<img width=\"100%\"");
        // With no base URL, only absolute URLs in the content can be resolved.
        binding.wvWeb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
