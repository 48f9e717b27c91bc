/*
 * Shows a user's favorited government-interaction entries in the item_gov_list row. Each
 * FavorGovListBean wraps a GovListBean, which it returns from getInteract(). convert copies that
 * inner entry's publisher, title, tag, date and type into the row's view binding. It also makes a
 * tap open the detail screen for the inner entry's id. Each holder binds the layout once, and
 * every later rebind of that recycled row reuses the same binding.
 */
package com.pelbelio.smart.dazhu.adapter.mine.favor;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.bean.mine.FavorGovListBean;
import com.pelbelio.smart.dazhu.databinding.ItemGovListBinding;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;
import com.pelbelio.smart.dazhu.utils.DateUtil;

import java.util.List;

public class FavorGovListAdapter extends BaseQuickAdapter<FavorGovListBean, FavorGovListAdapter.FavorGovListHolder> {
    public FavorGovListAdapter(List<FavorGovListBean> data) {
        super(R.layout.item_gov_list, data);
    }

    public static class FavorGovListHolder extends BaseViewHolder{

        ItemGovListBinding binding;

        public FavorGovListHolder(View itemView) {
            super(itemView);
            binding = ItemGovListBinding.bind(itemView);
        }
    }

    @Override
    protected void convert(FavorGovListHolder holder, FavorGovListBean item) {
        GovListBean govListBean = item.getInteract();
        // A favorite with no inner entry is skipped, so none of the row's views or its click
        // listener are set for it.
        if (govListBean != null) {
            holder.binding.tvPublisher.setText(govListBean.getPublisher());
            holder.binding.tvTitle.setText(govListBean.getTitle());
            // An empty or null tag is shown as an empty string.
            holder.binding.tvTag.setText(TextUtils.isEmpty(govListBean.getTag()) ? "" : govListBean.getTag());

            String publishAt = govListBean.getPublish_at();
            // An empty or null publish time falls back to the favorite's creation time, so the
            // date cell still gets a value to format.
            if (TextUtils.isEmpty(publishAt)){
                publishAt = item.getCreated_at();
            }
            holder.binding.tvPublishAt.setText(DateUtil.transformDateTimeToDate(publishAt));

            // Type 1 gets the red tag background and type 2 the blue one; any other type leaves
            // the background the view already has.
            if (govListBean.getType() == 1){
                holder.binding.tvTag.setBackgroundResource(R.drawable.layer_red_tag_bg);
            } else if (govListBean.getType() == 2){
                holder.binding.tvTag.setBackgroundResource(R.drawable.layer_blue_tag_bg);
            }

            // The listener is set again on each bind so it captures the id of the entry now shown
            // in this recycled row.
            holder.itemView.setOnClickListener(v -> ActivityUtil.goToGovDetail(holder.itemView.getContext(), govListBean.getId()));
        }
    }
}
