/*
 * Shows service categories as a four-column grid. The adapter starts empty and the category
 * request fills it. Tapping a cell opens ServiceRecommendListActivity with the tapped category
 * bean attached as the "serviceCategoryBean" extra. The adapter is created and attached before the
 * request, so the result only has to replace its list.
 */
package com.pelbelio.smart.dazhu.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.service.ServiceCategoryBean;
import com.pelbelio.smart.dazhu.databinding.FragmentServiceBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseFragment;
import com.pelbelio.smart.dazhu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 便民服务：服务分类，点击进入该分类的服务推荐列表
 */
public class ServiceFragment extends BaseFragment<FragmentServiceBinding> {

    @Override
    protected FragmentServiceBinding getViewBinding(LayoutInflater inflater) {
        return FragmentServiceBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the spacer view to the status bar height so the content below it starts under the
        // bar.
        binding.vStatusBar.getLayoutParams().height = StatusBarUtil.getStatusHeight(currentActivity);
        // Each cell binds a category name and loads its icon with Glide; the backing list is a
        // fresh empty ArrayList until data arrives.
        BaseQuickAdapter<ServiceCategoryBean, BaseViewHolder> adapter = new BaseQuickAdapter<ServiceCategoryBean, BaseViewHolder>(R.layout.item_service_category, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, ServiceCategoryBean item) {
                holder.setText(R.id.tv_name, item.getName());
                Glide.with(getContext()).load(item.getIcon()).into(holder.<ImageView>getView(R.id.iv_icon));
            }
        };
        // The whole bean goes into the intent, so the target page reads the category from that
        // extra. position indexes the adapter's current list.
        adapter.setOnItemClickListener((a, v, position) -> startActivity(new Intent(currentActivity,
                ServiceRecommendListActivity.class).putExtra("serviceCategoryBean", adapter.getItem(position))));
        // Four cells per row, so eight categories fill two rows.
        binding.rvServiceCategory.setLayoutManager(new GridLayoutManager(currentActivity, 4));
        binding.rvServiceCategory.setAdapter(adapter);
        NetworkManager.getInstance().getServiceCategory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<ServiceCategoryBean>>>(currentActivity, false) {
                    @Override
                    public void onNext(BaseObjectModel<List<ServiceCategoryBean>> model) {
                        super.onNext(model);
                        // setList replaces the adapter's data with the returned list and refreshes
                        // the grid.
                        adapter.setList(model.data);
                    }
                });
    }
}
