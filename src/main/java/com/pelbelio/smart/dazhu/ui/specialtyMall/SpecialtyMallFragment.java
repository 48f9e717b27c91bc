/*
 * Shows a mall screen with a category list beside a two-column goods grid whose first item is a
 * header holding a banner carousel and a sort control. onViewCreated sets up the views, creates
 * the lists and the category adapter, and then fetches categories. The first category to arrive is
 * selected and triggers a refresh, which resets to page 1 and fetches goods. Category taps and
 * sort choices update the shared fields currentCategoryId, currentCategoryName, orderField and
 * orderSort, then refresh again. getGoodsList reads those fields and the inherited pageIndex and
 * pageSize to build each request.
 */
package com.pelbelio.smart.dazhu.ui.specialtyMall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.adapter.home.GoodsAdapter;
import com.pelbelio.smart.dazhu.adapter.specialtyMall.MallCategoryAdapter;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.home.BannerBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.MallCategoryBean;
import com.pelbelio.smart.dazhu.databinding.FragmentSpecialtyMallBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseListFragment;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;
import com.pelbelio.smart.dazhu.utils.SizeUtil;
import com.pelbelio.smart.dazhu.utils.StatusBarUtil;
import com.pelbelio.smart.dazhu.widget.dialog.SortDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on binding, currentActivity, pageIndex and pageSize inherited from BaseListFragment; the
 * refresh and load-more hooks at the bottom override that base class.
 */
public class SpecialtyMallFragment extends BaseListFragment<FragmentSpecialtyMallBinding> {
    @Override
    protected FragmentSpecialtyMallBinding getViewBinding(LayoutInflater inflater) {
        return FragmentSpecialtyMallBinding.inflate(inflater);
    }

    /**
     * Backs the category adapter; the same list instance is refilled in place, so the adapter sees
     * new data after a notify call.
     */
    private List<MallCategoryBean> mallCategoryBeans;
    /**
     * Rows of the goods grid: replaced when page 1 arrives, appended to for later pages.
     */
    List<GoodsListBean> goodsListBeans;
    /**
     * Stays null until the goods list's first global layout, because item width depends on its
     * measured width.
     */
    GoodsAdapter goodsAdapter;
    /**
     * Starts as an empty string rather than null because getGoodsList calls contains on it before
     * any category may be chosen.
     */
    private String currentCategoryName = "";
    private int currentCategoryId;
    /**
     * Sent as order_field; the value "default" means no sort parameters are sent at all.
     */
    String orderField = "default";//order_field
    /**
     * Holds "asc" or "desc" once a sort is picked; the empty default is never sent because
     * orderField is then "default".
     */
    String orderSort = "";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

        // initData must run before getMallCategory, since the category response writes into
        // mallCategoryBeans and notifies the adapter that initData attaches.
        initData();
        getMallCategory();
    }

    private void initView() {
        int statusHeight = StatusBarUtil.getStatusHeight(getContext());
        // A zero or negative status height falls back to 20 dp so the spacer never collapses.
        if (statusHeight <= 0) {
            statusHeight = SizeUtil.dp2px(getContext(), 20);
        }
        // The cast requires vStatusBar to sit inside a LinearLayout; other parent types would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.vStatusBar.getLayoutParams();
        layoutParams.height = statusHeight;
        binding.vStatusBar.setLayoutParams(layoutParams);

        binding.titleBar.getRightImageButton().setOnClickListener(v -> {
            ActivityUtil.goToSearch(currentActivity);
        });

        // Both pull gestures go through the overridden onRefreshData and onLoadMoreData at the end
        // of the class.
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
    }

    private void initData() {
        mallCategoryBeans = new ArrayList<>();
        goodsListBeans = new ArrayList<>();
        MallCategoryAdapter mallCategoryAdapter = new MallCategoryAdapter(mallCategoryBeans);
        mallCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Keeps single selection: every flag is cleared before the tapped category is
                // marked.
                for (MallCategoryBean mallCategoryBean : mallCategoryBeans) {
                    mallCategoryBean.setSelected(false);
                }
                MallCategoryBean mallCategoryBean = mallCategoryBeans.get(position);
                mallCategoryBean.setSelected(true);
                mallCategoryAdapter.notifyDataSetChanged();
                currentCategoryId = mallCategoryBean.getId();
                currentCategoryName = mallCategoryBean.getName();
                // Refreshing restarts at page 1 so goods from the previous category are replaced,
                // not appended to.
                onRefreshData();
            }
        });
        binding.rvMallCategory.setHasFixedSize(true);
        binding.rvMallCategory.setNestedScrollingEnabled(false);
        binding.rvMallCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMallCategory.setAdapter(mallCategoryAdapter);

        // The grid has no width before layout, so the goods adapter and its header are built
        // inside this callback.
        binding.rvGoods.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Subtracts 35 dp of spacing and halves the rest for two columns; if 35 dp
                // converts to 105 px, a 1080 px wide list gives (1080 − 105) / 2 = 487 px per
                // item.
                int padding = SizeUtil.dp2px(binding.getRoot().getContext(), 12 * 2 + 11);
                int width = (binding.rvGoods.getMeasuredWidth() - padding) / 2;

                goodsAdapter = new GoodsAdapter(goodsListBeans, width);
                // Inflated without a parent because the adapter adds it as a header view.
                @SuppressLint("InflateParams") View headerView = getLayoutInflater().inflate(R.layout.item_specialty_mall_header, null);
                LinearLayout ll_filter = headerView.findViewById(R.id.ll_filter);
                TextView tv_filter = headerView.findViewById(R.id.tv_filter);
                Banner banner_specialty_mall = headerView.findViewById(R.id.banner_specialty_mall);
                ImageView iv_banner_specialty_mall = headerView.findViewById(R.id.iv_banner_specialty_mall);
                // Starts the banner request for this header's carousel and fallback image.
                getBanner(iv_banner_specialty_mall, banner_specialty_mall);
                ll_filter.setOnClickListener(v -> {
                    // Passes the current sort values in; the callback receives the field and
                    // direction chosen in the dialog.
                    SortDialog sortDialog = new SortDialog(currentActivity, orderField, orderSort, new SortDialog.OnOrderSortListener() {
                        @Override
                        public void onOrderSort(String selectedOrderField, String selectedOrderSort) {
                            orderField = selectedOrderField;
                            orderSort = selectedOrderSort;
                            // Maps field and direction to the label; a non-default field paired
                            // with a direction other than "asc" or "desc" leaves the label
                            // unchanged.
                            if ("default".equals(orderField)) {
                                tv_filter.setText("默认");
                            } else if ("sale_num".equals(orderField)) {
                                if ("asc".equals(orderSort)) {
                                    tv_filter.setText("人气升序");
                                } else if ("desc".equals(orderSort)) {
                                    tv_filter.setText("人气降序");
                                }
                            } else if ("price".equals(orderField)) {
                                if ("asc".equals(orderSort)) {
                                    tv_filter.setText("价格升序");
                                } else if ("desc".equals(orderSort)) {
                                    tv_filter.setText("价格降序");
                                }
                            } else if ("star".equals(orderField)) {
                                if ("asc".equals(orderSort)) {
                                    tv_filter.setText("好评升序");
                                } else if ("desc".equals(orderSort)) {
                                    tv_filter.setText("好评降序");
                                }
                            }
                            // Reloads from page 1 so the whole list follows the new order.
                            onRefreshData();
                        }
                    });
                    sortDialog.showPopupWindow(v);
                });
                goodsAdapter.addHeaderView(headerView);
                binding.rvGoods.setHasFixedSize(true);
                binding.rvGoods.setNestedScrollingEnabled(false);
                // Two spans match the width computed above, where each item gets half the
                // remaining space.
                binding.rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
                binding.rvGoods.setAdapter(goodsAdapter);

                // Removing the listener makes this setup run once; otherwise every later layout
                // pass would build another adapter and fetch banners again.
                binding.rvGoods.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Fetches categories, replaces the list, selects the first entry and loads its goods.
     */
    private void getMallCategory() {
        NetworkManager
                .getInstance()
                .getMallCategory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<MallCategoryBean>>>(currentActivity, false) {
                    @Override
                    public void onNext(BaseObjectModel<List<MallCategoryBean>> baseModel) {
                        super.onNext(baseModel);
                        // Clearing first means a repeated call replaces categories instead of
                        // duplicating them.
                        mallCategoryBeans.clear();
                        if (baseModel != null && baseModel.data != null && !baseModel.data.isEmpty()) {
                            mallCategoryBeans.addAll(baseModel.data);
                        }
                        // With no categories, nothing is selected and no goods request is made.
                        if (mallCategoryBeans.isEmpty()) {
                            return;
                        }
                        mallCategoryBeans.get(0).setSelected(true);
                        // The adapter here is the MallCategoryAdapter attached in initData.
                        binding.rvMallCategory.getAdapter().notifyDataSetChanged();
                        currentCategoryId = mallCategoryBeans.get(0).getId();
                        currentCategoryName = mallCategoryBeans.get(0).getName();
                        onRefreshData();
                    }
                });
    }

    /**
     * Builds paging, filter and sort parameters from the shared fields, then merges the response
     * into goodsListBeans.
     */
    private void getGoodsList() {
        Map<String, Object> options = new HashMap<>();
        options.put("per_page", pageSize);
        options.put("page", pageIndex);
        // A category whose name contains "推荐" is queried with is_recommend=1 instead of its id;
        // any other name sends category_id.
        if (currentCategoryName.contains("推荐")) {
            options.put("is_recommend", 1);
        } else {
            options.put("category_id", currentCategoryId);
        }
        // With "default", neither order_field nor order_sort is sent; otherwise both are sent
        // together.
        if (!orderField.equals("default")) {
            options.put("order_field", orderField);
            options.put("order_sort", orderSort);
        }
        NetworkManager
                .getInstance()
                .getGoodsList(options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<GoodsListBean>>>(currentActivity, false) {
                    @Override
                    public void onNext(BaseObjectModel<List<GoodsListBean>> baseModel) {
                        super.onNext(baseModel);
                        // Both finish calls run because the request may have come from either a
                        // refresh or a load-more.
                        binding.srlRefresh.finishRefresh();
                        binding.srlRefresh.finishLoadMore();
                        if (baseModel != null && baseModel.data != null && !baseModel.data.isEmpty()) {
                            // Page 1 replaces the current items; later pages append.
                            if (pageIndex == 1) {
                                goodsListBeans.clear();
                            }
                            goodsListBeans.addAll(baseModel.data);
                            goodsAdapter.notifyDataSetChanged();
                            // A page shorter than 10 ends paging, and pageIndex stays put. For
                            // example, 10 items on page 1 move pageIndex to 2, and 7 items on page
                            // 2 mark no more data.
                            if (baseModel.data.size() < 10) {
                                binding.srlRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                pageIndex++;
                            }
                        } else {
                            // An empty first page clears goods left from the previous category; an
                            // empty later page keeps what is shown.
                            if (pageIndex == 1) {
                                goodsListBeans.clear();
                                goodsAdapter.notifyDataSetChanged();
                            }
                            binding.srlRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.srlRefresh.finishRefresh();
                        binding.srlRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * Requests the first page of up to 5 banners and shows either the carousel or the static image
     * in the header.
     */
    final void getBanner(ImageView iv_banner_specialty_mall, Banner banner_specialty_mall) {
        Map<String, Object> options = new HashMap<>();
        options.put("client", 1);
        options.put("position", 2);
        options.put("per_page", 5);
        options.put("page", 1);
        NetworkManager.getInstance().getBanners(options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<BannerBean>>>(currentActivity, false) {
                    @Override
                    public void onNext(BaseObjectModel<List<BannerBean>> baseModel) {
                        super.onNext(baseModel);
                        if (baseModel != null && baseModel.data != null && !baseModel.data.isEmpty()) {
                            // Only one of the two header views is visible at a time: the carousel
                            // when banners exist.
                            iv_banner_specialty_mall.setVisibility(View.GONE);
                            banner_specialty_mall.setVisibility(View.VISIBLE);
                            BannerImageAdapter<BannerBean> bannerImageAdapter = new BannerImageAdapter<BannerBean>(baseModel.data) {
                                @Override
                                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                                    // Images are stretched to fill the item and loaded by Glide
                                    // with 4 dp rounded corners.
                                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    Glide.with(holder.itemView)
                                            .load(data.getImage())
                                            .transform(new RoundedCorners(SizeUtil.dp2px(currentActivity, 4)))
                                            .into(holder.imageView);
                                    // A tap opens the banner's link in the web screen only when it
                                    // has a non-empty href.
                                    holder.itemView.setOnClickListener(view -> {
                                        if (!TextUtils.isEmpty(data.getHref())) {
                                            ActivityUtil.goToWeb(currentActivity, data.getHref(), data.getName());
                                        }
                                    });
                                }
                            };
                            // Applies the same non-empty href check as the item click listener
                            // above.
                            bannerImageAdapter.setOnBannerListener(new OnBannerListener<BannerBean>() {
                                @Override
                                public void OnBannerClick(BannerBean data, int position) {
                                    if (!TextUtils.isEmpty(data.getHref())) {
                                        ActivityUtil.goToWeb(currentActivity, data.getHref(), data.getName());
                                    }
                                }
                            });
                            banner_specialty_mall.setAdapter(bannerImageAdapter);
                            // setIndicator returns the banner, so start is chained on the same
                            // object.
                            banner_specialty_mall.setIndicator(new CircleIndicator(currentActivity))
                                    .start();
                        } else {
                            // With no banners, or an empty or null response, the static image
                            // takes the carousel's place.
                            iv_banner_specialty_mall.setVisibility(View.VISIBLE);
                            banner_specialty_mall.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onRefreshData() {
        // Resets to page 1 and clears the no-more-data state, so load-more works again after an
        // earlier last page.
        pageIndex = 1;
        binding.srlRefresh.resetNoMoreData();
        getGoodsList();
    }

    @Override
    protected void onLoadMoreData() {
        // Uses the current pageIndex, which getGoodsList's success handler advanced after the last
        // full page.
        getGoodsList();
    }
}
