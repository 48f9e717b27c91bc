/*
 * Fills the item_service_list row for each ServiceListBean in the service list. A row shows the
 * service's name, cover, location with optional contact, and consultation count. The call icon
 * starts a call to the service's mobile number, and a tap elsewhere on the row opens the service
 * detail screen by id.
 */
package com.pelbelio.smart.dazhu.adapter.service;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.service.ServiceListBean;
import com.pelbelio.smart.dazhu.databinding.ItemServiceListBinding;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListBean, ServiceListAdapter.ServiceListHolder> {

    public ServiceListAdapter(List<ServiceListBean> data) {
        super(R.layout.item_service_list, data);
    }

    public static class ServiceListHolder extends BaseViewHolder{

        ItemServiceListBinding binding;

        public ServiceListHolder(View itemView) {
            super(itemView);
            binding = ItemServiceListBinding.bind(itemView);
        }
    }

    @Override
    protected void convert(ServiceListHolder holder, ServiceListBean item) {
        holder.binding.tvName.setText(item.getName());
        Glide.with(getContext()).load(item.getCover()).into(holder.binding.ivCover);
        // The row shows the bare location unless the contact is non-empty. With a contact it shows
        // location, a dash, then the contact, e.g. "A" and "B" give "A-B".
        holder.binding.tvLocationAndUser.setText(item.getLocation());
        if (!TextUtils.isEmpty(item.getContact())){
            holder.binding.tvLocationAndUser.setText(item.getLocation() + "-" + item.getContact());
        }
        // The view count is concatenated with its label, so 12 views shows as "12次咨询".
        holder.binding.tvViews.setText(item.getViews() + "次咨询");
        holder.binding.ivCall.setOnClickListener(v -> {
            ActivityUtil.goToCall(getContext(), item.getMobile());
        });
        // Both listeners are reassigned on every bind so each captures the item now shown in this
        // recycled row.
        holder.itemView.setOnClickListener(v -> {
            ActivityUtil.goToServiceDetail(getContext(), item.getId());
        });

    }
}
