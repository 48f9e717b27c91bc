/*
 * Shows a user's favorited services in the item_favor_service_list row. Each FavorServiceListBean
 * wraps a ServiceListBean, which it returns from getInteract(). convert loads the cover image and
 * fills the name and a combined location and contact line from that inner service. It then wires
 * two targets: the call icon dials the service's mobile number, and the row itself opens the
 * service detail screen by id.
 */
package com.pelbelio.smart.dazhu.adapter.mine.favor;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.mine.FavorServiceListBean;
import com.pelbelio.smart.dazhu.bean.service.ServiceListBean;
import com.pelbelio.smart.dazhu.databinding.ItemFavorServiceListBinding;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;

import java.util.List;

public class FavorServiceListAdapter extends BaseQuickAdapter<FavorServiceListBean, FavorServiceListAdapter.FavorServiceListHolder> {
    public FavorServiceListAdapter(List<FavorServiceListBean> data) {
        super(R.layout.item_favor_service_list, data);
    }

    public static class FavorServiceListHolder extends BaseViewHolder {

        ItemFavorServiceListBinding binding;

        public FavorServiceListHolder(View itemView) {
            super(itemView);
            binding = ItemFavorServiceListBinding.bind(itemView);
        }
    }

    @Override
    protected void convert(FavorServiceListHolder holder, FavorServiceListBean item) {
        ServiceListBean serviceListBean = item.getInteract();
        // A favorite with no inner service is skipped, so neither its views nor its listeners are
        // set.
        if (serviceListBean != null) {
            // Glide loads the cover asynchronously, using the adapter's context, into the reused
            // cover view.
            Glide.with(getContext()).load(serviceListBean.getCover())
                    .into(holder.binding.ivCover);
            holder.binding.tvName.setText(serviceListBean.getName());
            // Location is written first and only replaced when a contact exists. For example,
            // location "A" with contact "B" shows "A-B", while an empty contact leaves just "A".
            holder.binding.tvLocationAndUser.setText(serviceListBean.getLocation());
            if (!TextUtils.isEmpty(serviceListBean.getContact())){
                holder.binding.tvLocationAndUser.setText(serviceListBean.getLocation() + "-" + serviceListBean.getContact());
            }
            // The call icon gets its own listener, so tapping it dials instead of also opening the
            // detail screen.
            holder.binding.ivCall.setOnClickListener(v -> ActivityUtil.goToCall(getContext(), serviceListBean.getMobile()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.goToServiceDetail(getContext(), serviceListBean.getId());
                }
            });
        }
    }
}
