/*
 * Binds policy rows. Each GovListBean fills the publisher, title, tag and formatted publish date
 * into an ItemGovListBinding held by GovListHolder. The tag is coloured by policy type, and a tap
 * on the row opens the policy detail for that item's id. The binding is created once per holder
 * and reused on every rebind.
 */
package com.pelbelio.smart.dazhu.adapter.gov;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.databinding.ItemGovListBinding;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;
import com.pelbelio.smart.dazhu.utils.DateUtil;

import java.util.List;

/**
 * 政策列表（item_gov_list）：类型 1 红色标签，类型 2 蓝色标签，点击进入详情
 */
public class GovListAdapter extends BaseQuickAdapter<GovListBean, GovListAdapter.GovListHolder> {
    public GovListAdapter(List<GovListBean> data) {
        super(R.layout.item_gov_list, data);
    }

    /**
     * The holder subclass builds the view binding once, when the row view is created, instead of
     * on every bind.
     */
    public static class GovListHolder extends BaseViewHolder {

        ItemGovListBinding binding;

        public GovListHolder(View itemView) {
            super(itemView);
            binding = ItemGovListBinding.bind(itemView);
        }
    }

    @Override
    protected void convert(GovListHolder holder, GovListBean item) {
        holder.binding.tvPublisher.setText(item.getPublisher());
        holder.binding.tvTitle.setText(item.getTitle());
        holder.binding.tvTag.setText(item.getTag());
        // Type 1 gets the red background; every other value, 2 included, gets blue.
        holder.binding.tvTag.setBackgroundResource(item.getType() == 1 ? R.drawable.layer_red_tag_bg : R.drawable.layer_blue_tag_bg);
        holder.binding.tvPublishAt.setText(DateUtil.transformDateTimeToDate(item.getPublish_at()));
        // The listener is replaced on each bind, so a recycled row always opens the id of the item
        // it now shows.
        holder.itemView.setOnClickListener(v -> ActivityUtil.goToGovDetail(getContext(), item.getId()));
    }
}
