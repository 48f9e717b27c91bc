/*
 * Shows a paged list of services for one category taken from the launch extras, narrowed by
 * location, distance and views order picked in three popup dialogs. Each filter change,
 * pull-to-refresh and location fix goes through onRefreshData, which resets to page 1 and calls
 * getServiceRecommendList; load-more calls that same request with the current pageIndex. The
 * request leaves out any filter still at its default, and the response handler either replaces or
 * appends to the list shared with the adapter, advancing pageIndex only after a full page of 10.
 */
package com.pelbelio.smart.dazhu.ui.service;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelio.smart.dazhu.adapter.service.ServiceListAdapter;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.service.ServiceCategoryBean;
import com.pelbelio.smart.dazhu.bean.service.ServiceListBean;
import com.pelbelio.smart.dazhu.databinding.ActivityServiceRecommendListBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseListActivity;
import com.pelbelio.smart.dazhu.utils.LocationUtil;
import com.pelbelio.smart.dazhu.utils.permission.OnRequestPermissionListener;
import com.pelbelio.smart.dazhu.utils.permission.PermissionUtil;
import com.pelbelio.smart.dazhu.widget.dialog.ServiceRecommendDistanceDialog;
import com.pelbelio.smart.dazhu.widget.dialog.ServiceRecommendLocationDialog;
import com.pelbelio.smart.dazhu.widget.dialog.ServiceRecommendViewsDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//服务-推荐列表
public class ServiceRecommendListActivity extends BaseListActivity<ActivityServiceRecommendListBinding> {
    /**
     * Adapter and list are built once in initView; later responses change the list in place and
     * notify the adapter, so the two must stay the same objects.
     */
    private ServiceListAdapter serviceListAdapter;
    private List<ServiceListBean> serviceListBeans;
    /**
     * Read from the extras in initData; its id is sent with every request, so no request may run
     * while it is null.
     */
    private ServiceCategoryBean serviceCategoryBean;

    /**
     * Each filter starts at a sentinel ("all", 0, "default") that getServiceRecommendList treats
     * as "not set" and leaves out of the query.
     */
    private String location = "all";
    int distance = 0;
    private String views = "default";
    /**
     * Empty until a location fix arrives; coordinates are sent only when both are non-empty.
     */
    String longitude = "";
    String latitude = "";

    @Override
    protected ActivityServiceRecommendListBinding getViewBinding() {
        return ActivityServiceRecommendListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        // initView must come first: it creates the list and adapter that the first load fills, and
        // initData writes the title into the same binding.
        initView();
        initData();
        // initData closes the screen when there is no category; nothing is then loaded.
        if (isFinishing()) {
            return;
        }
        // The first page loads whether or not location is granted; a fix reloads it.
        onRefreshData();
        getLocation();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras or a category there is nothing to query, so the screen closes.
        if (bundle == null) {
            finish();
            return;
        }
        serviceCategoryBean = (ServiceCategoryBean) bundle.getSerializable("serviceCategoryBean");
        if (serviceCategoryBean != null) {
            binding.titleBar.setCenterText(serviceCategoryBean.getName());
        } else {
            finish();
        }
    }

    private void initView() {
        // The back button on the title bar closes the screen.
        binding.titleBar.getLeftImageButton().setOnClickListener(view -> finish());

        serviceListBeans = new ArrayList<>();
        serviceListAdapter = new ServiceListAdapter(serviceListBeans);

        binding.rvScenicSpotList.setHasFixedSize(true);
        binding.rvScenicSpotList.setNestedScrollingEnabled(false);
        binding.rvScenicSpotList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvScenicSpotList.setAdapter(serviceListAdapter);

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

        // Each tap builds a new dialog seeded with the current value; the callback stores the
        // choice, updates the label (the "all" sentinel gets a fixed label, any other value is
        // shown as is) and reloads from page 1.
        binding.llLocation.setOnClickListener(view -> new ServiceRecommendLocationDialog(currentActivity, location, new ServiceRecommendLocationDialog.OnLocationFilterListener() {
            @Override
            public void onLocationFilter(String location) {
                ServiceRecommendListActivity.this.location = location;
                switch (location) {
                    case "all":
                        binding.tvLocation.setText("全大竹");
                        break;
                    default:
                        binding.tvLocation.setText(location);
                        break;
                }
                onRefreshData();
            }
        }).showPopupWindow(view));

        binding.llDistance.setOnClickListener(view -> new ServiceRecommendDistanceDialog(currentActivity, distance, new ServiceRecommendDistanceDialog.OnDistanceFilterListener() {
            @Override
            public void onDistanceFilter(int distance) {
                ServiceRecommendListActivity.this.distance = distance;
                // Only 0, 500 and 1000 have labels; any other value is still stored and sent, but
                // the previous label text stays.
                switch (distance) {
                    case 0:
                        binding.tvDistance.setText("所有距离");
                        break;
                    case 500:
                        binding.tvDistance.setText("500米");
                        break;
                    case 1000:
                        binding.tvDistance.setText("1000米");
                        break;
                    default:
                        break;
                }
                onRefreshData();
            }
        }).showPopupWindow(view));

        binding.llViews.setOnClickListener(view -> new ServiceRecommendViewsDialog(currentActivity, views, new ServiceRecommendViewsDialog.OnViewsFilterListener() {
            @Override
            public void onViewsFilter(String views) {
                ServiceRecommendListActivity.this.views = views;
                // Only "default", "desc" and "asc" change the label; any other value is stored and
                // sent with the old label left showing.
                switch (views) {
                    case "default":
                        binding.tvViews.setText("咨询次数");
                        break;
                    case "desc":
                        binding.tvViews.setText("咨询最多");
                        break;
                    case "asc":
                        binding.tvViews.setText("咨询最少");
                        break;
                    default:
                        break;
                }
                onRefreshData();
            }
        }).showPopupWindow(view));

    }


    @Override
    protected void onRefreshData() {
        // A new first page also clears any earlier no-more-data state, so load-more works again
        // after the list once reached its end.
        pageIndex = 1;
        binding.srlRefresh.resetNoMoreData();
        getServiceRecommendList();
    }

    @Override
    protected void onLoadMoreData() {
        // pageIndex is not changed here; onNext has already moved it past the last full page, so
        // this asks for the next one. After an error it is unchanged, so the same page is asked
        // for again.
        getServiceRecommendList();
    }

    private void getLocation() {
        // Both coarse and fine location are asked for; the fix is only started when all of them
        // are granted.
        PermissionUtil.getInstance().request(currentActivity, new OnRequestPermissionListener() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    // Only a fix reloads; without one the first load from onCreate stands.
                    LocationUtil.getInstance().start(currentActivity, aMapLocation -> {
                        // Only a location whose error code is 0 is used; any other callback leaves
                        // the coordinates as they were.
                        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                            longitude = String.valueOf(aMapLocation.getLongitude());
                            latitude = String.valueOf(aMapLocation.getLatitude());
                            onRefreshData();
                        }
                    });
                }
            }

            // On denial the coordinates stay empty, so requests go out without longitude and
            // latitude.
            @Override
            public void onDenied(List<String> permissions) {

            }

            @Override
            public void onRequested(List<String> permissions) {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void getServiceRecommendList() {
        Map<String, Object> params = new HashMap<>();
        // Page size 10 must match the size check in onNext, which treats a shorter page as the
        // last one.
        params.put("per_page", 10);
        params.put("page", pageIndex);
        params.put("service_category_id", serviceCategoryBean.getId());
        if (!location.equals("all")) {
            params.put("location", location);
        }
        if (distance != 0) {
            params.put("distance", distance);
        }
        if (!views.equals("default")) {
            params.put("views", views);
        }
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }

        // The request runs on an IO thread and its results arrive on the main thread, which the
        // callbacks need because they touch views and the adapter.
        NetworkManager.getInstance().getServiceList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<ServiceListBean>>>(currentActivity, true) {
                    @Override
                    public void onNext(BaseObjectModel<List<ServiceListBean>> response) {
                        super.onNext(response);
                        // Both indicators are stopped each time, since this handler serves refresh
                        // and load-more alike.
                        binding.srlRefresh.finishRefresh();
                        binding.srlRefresh.finishLoadMore();
                        if (response != null && response.data != null && !response.data.isEmpty()) {
                            // Page 1 replaces the list and later pages append. Example: page 1
                            // returns 10 items, so the list holds 10 and pageIndex becomes 2;
                            // load-more then returns 4, the list holds 14, no more data is set and
                            // pageIndex stays 2.
                            if (pageIndex == 1) {
                                serviceListBeans.clear();
                            }
                            serviceListBeans.addAll(response.data);
                            serviceListAdapter.notifyDataSetChanged();
                            if (response.data.size() < 10) {
                                binding.srlRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                pageIndex++;
                            }
                        } else {
                            // An empty first page clears stale items from an earlier filter; an
                            // empty later page keeps what is shown. Either way load-more is then
                            // turned off.
                            if (pageIndex == 1) {
                                serviceListBeans.clear();
                                serviceListAdapter.notifyDataSetChanged();
                            }
                            binding.srlRefresh.finishLoadMoreWithNoMoreData();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the indicators are stopped; the list and pageIndex are left as they
                        // were, so the next refresh or load-more retries from the same state.
                        binding.srlRefresh.finishRefresh();
                        binding.srlRefresh.finishLoadMore();
                    }
                });
    }
}
