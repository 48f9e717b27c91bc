/*
 * Shows a paged list of scenic spots that the user can filter by search keyword, sort rule, open
 * state and A-level, and optionally by distance from the device. Each filter change or
 * pull-to-refresh resets to page one and calls getScenicSpotList, which builds request parameters
 * from the current fields and either replaces or appends the returned items in the list shared
 * with the adapter. Load-more calls the same method with the page index the last response left
 * behind. The location request runs in parallel and only feeds coordinates into the adapter and
 * into later requests.
 */
package com.pelbelio.smart.dazhu.ui.home;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.pelbelio.smart.dazhu.adapter.home.ScenicSpotAdapter;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.home.ScenicSpotListBean;
import com.pelbelio.smart.dazhu.databinding.ActivityScenicSpotListBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseListActivity;
import com.pelbelio.smart.dazhu.utils.LocationUtil;
import com.pelbelio.smart.dazhu.utils.permission.OnRequestPermissionListener;
import com.pelbelio.smart.dazhu.utils.permission.PermissionUtil;
import com.pelbelio.smart.dazhu.widget.dialog.ScenicSpotSortLevelDialog;
import com.pelbelio.smart.dazhu.widget.dialog.ScenicSpotSortRuleDialog;
import com.pelbelio.smart.dazhu.widget.dialog.ScenicSpotSortStateDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 景区列表
 */
public class ScenicSpotListActivity extends BaseListActivity<ActivityScenicSpotListBinding> {

    /**
     * Empty means no keyword parameter is sent; it is set from the trimmed search box text.
     */
    private String keyword = "";

    /**
     * "default" sends no order_rule; any other value chosen in the sort dialog is sent as it is.
     */
    String rule = "default";

    /**
     * "all" sends no is_open, "open" sends 1 and "close" sends 0.
     */
    private String state = "all";

    /**
     * 0 means no level filter; any other value is sent as the level parameter.
     */
    int level = 0;

    /**
     * Empty until a location fix, then sent with every request so the server can order by
     * distance.
     */
    private String longitude = "";
    private String latitude = "";

    private ScenicSpotAdapter scenicSpotAdapter;

    /**
     * Handed to the adapter at construction, so it is changed in place and the adapter notified,
     * never replaced.
     */
    private List<ScenicSpotListBean> scenicSpotListBeans;

    @Override
    protected ActivityScenicSpotListBinding getViewBinding() {
        return ActivityScenicSpotListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        initView();
        // Location arrives asynchronously and only updates the adapter and later requests, so the
        // first page loads whether or not permission or a fix is ever obtained.
        getLocation();
        onRefreshData();
    }

    private void initView(){
        //标题栏
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        binding.titleBar.getRightTextView().setOnClickListener(v -> finish());
        //景点列表
        scenicSpotListBeans = new ArrayList<>();
        scenicSpotAdapter = new ScenicSpotAdapter(scenicSpotListBeans);
        binding.rvScenicSpotList.setHasFixedSize(true);
        binding.rvScenicSpotList.setNestedScrollingEnabled(false);
        binding.rvScenicSpotList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvScenicSpotList.setAdapter(scenicSpotAdapter);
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
        //搜索框
        binding.titleBar.getCenterSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new query; returning false leaves the
                // action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString().trim();
                    onRefreshData();
                }
                return false;
            }
        });
        //排序
        binding.llRule.setOnClickListener(view -> new ScenicSpotSortRuleDialog(
                currentActivity,
                rule,
                new ScenicSpotSortRuleDialog.OnRuleSortListener() {
                    @Override
                    public void onRuleSort(String newRule) {
                        rule = newRule;
                        // A value outside these three cases keeps the previous label but is still
                        // stored and sent.
                        switch (rule) {
                            case "default":
                                binding.tvRule.setText("综合排序");
                                break;
                            case "views":
                                binding.tvRule.setText("最多去过");
                                break;
                            case "distance":
                                binding.tvRule.setText("距离最近");
                                break;
                        }
                        onRefreshData();
                    }
                }).showPopupWindow(view));
        //景区状态
        binding.llState.setOnClickListener(view -> new ScenicSpotSortStateDialog(
                currentActivity,
                state,
                new ScenicSpotSortStateDialog.OnStateSortListener() {
                    @Override
                    public void onStateSort(String newState) {
                        state = newState;
                        switch (state) {
                            case "all":
                                binding.tvState.setText("景区状态");
                                break;
                            case "open":
                                binding.tvState.setText("开放中");
                                break;
                            case "close":
                                binding.tvState.setText("已关闭");
                                break;
                        }
                        onRefreshData();
                    }
                }).showPopupWindow(view));
        //景区级别
        binding.llLevel.setOnClickListener(view -> new ScenicSpotSortLevelDialog(
                currentActivity,
                level,
                new ScenicSpotSortLevelDialog.OnLevelSortListener() {
                    @Override
                    public void onLevelSort(int newLevel) {
                        level = newLevel;
                        // Levels other than 0, 3, 4 and 5 leave the label as it was but are still
                        // sent.
                        switch (level) {
                            case 0:
                                binding.tvLevel.setText("景区级别");
                                break;
                            case 3:
                                binding.tvLevel.setText("3A景区");
                                break;
                            case 4:
                                binding.tvLevel.setText("4A景区");
                                break;
                            case 5:
                                binding.tvLevel.setText("5A景区");
                                break;
                        }
                        onRefreshData();
                    }
                }).showPopupWindow(view));
    }

    @Override
    protected void onRefreshData() {
        // Paging restarts at one and the no-more-data state from an earlier short page is cleared,
        // otherwise load-more would stay closed after a new filter.
        pageIndex = 1;
        binding.srlRefresh.resetNoMoreData();
        getScenicSpotList();
    }

    @Override
    protected void onLoadMoreData() {
        // pageIndex was already advanced after the last full page, so this fetches the next one;
        // after an error it is unchanged and the same page is requested again.
        getScenicSpotList();
    }

    private void getScenicSpotList(){
        Map<String, Object> params = new HashMap<>();
        // Page size 10 must match the size check in onNext, which treats any shorter page as the
        // last.
        params.put("per_page", 10);
        params.put("page", pageIndex);
        if(!TextUtils.isEmpty(keyword)){
            params.put("keyword", keyword);
        }
        if(!rule.equals("default")){
            params.put("order_rule", rule);
        }
        if(state.equals("open")){
            params.put("is_open", 1);
        }else if(state.equals("close")){
            params.put("is_open", 0);
        }
        if(level != 0){
            params.put("level", level);
        }
        // Coordinates are sent only as a pair and only after a fix; before that a "distance" sort
        // goes out without them.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // binding and adapter are touched.
        NetworkManager.getInstance().getScenicSpotList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<ScenicSpotListBean>>>(currentActivity, true) {
                    @Override
                    public void onNext(BaseObjectModel<List<ScenicSpotListBean>> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Both indicators are closed because this one method serves refresh and
                        // load-more, and which one started the call is not tracked.
                        binding.srlRefresh.finishRefresh();
                        binding.srlRefresh.finishLoadMore();
                        if (baseObjectModel == null
                                || baseObjectModel.data == null
                                || baseObjectModel.data.isEmpty()) {
                            // On page one an empty result clears rows left from the previous
                            // filter; on later pages the shown rows are kept and only load-more is
                            // closed.
                            if (pageIndex == 1) {
                                scenicSpotListBeans.clear();
                                scenicSpotAdapter.notifyDataSetChanged();
                            }
                            binding.srlRefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // Page one replaces the list, later pages append to it.
                        if (pageIndex == 1) {
                            scenicSpotListBeans.clear();
                        }
                        scenicSpotListBeans.addAll(baseObjectModel.data);
                        scenicSpotAdapter.notifyDataSetChanged();
                        // Example: page 1 brings 10 items, so pageIndex becomes 2; page 2 brings 4
                        // items, which are appended, load-more is closed and pageIndex stays 2.
                        if (baseObjectModel.data.size() < 10) {
                            binding.srlRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stops the spinners; the list and pageIndex stay as they were.
                        binding.srlRefresh.finishRefresh();
                        binding.srlRefresh.finishLoadMore();
                    }
                });
    }

    private void getLocation(){
        PermissionUtil.getInstance().request(currentActivity, new OnRequestPermissionListener() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        // Location starts only when both coarse and fine permissions are granted;
                        // a denial is ignored and requests go out without coordinates.
                        if (all) {
                            LocationUtil.getInstance().start(currentActivity, location -> {
                                // Only a non-null result with error code 0 is used; any other
                                // result leaves the coordinates empty.
                                if (location != null && location.getErrorCode() == 0) {
                                    longitude = String.valueOf(location.getLongitude());
                                    latitude = String.valueOf(location.getLatitude());
                                    // LatLng takes latitude first; the list is redrawn but not
                                    // reloaded, so the server sees the coordinates only from the
                                    // next request on.
                                    scenicSpotAdapter.setCurrentLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                                    scenicSpotAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied) {

                    }

                    @Override
                    public void onRequested(List<String> requested) {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
