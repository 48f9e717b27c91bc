/*
 * Renders the category column of the specialty mall in the item_specialty_mall_type row. Each
 * MallCategoryBean carries a selected flag, and convert restyles the whole row from it on every
 * bind. Taps are handed to the adapter's registered OnItemClickListener along with the item's
 * current position. The listener decides which category becomes selected and when the rows are
 * refreshed.
 */
package com.pelbelio.smart.dazhu.adapter.specialtyMall;

import android.graphics.Typeface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.specialtyMall.MallCategoryBean;
import com.pelbelio.smart.dazhu.databinding.ItemSpecialtyMallTypeBinding;

import java.util.List;

public class MallCategoryAdapter extends BaseQuickAdapter<MallCategoryBean, MallCategoryAdapter.MallCategoryHolder> {

    public MallCategoryAdapter(List<MallCategoryBean> data) {
        super(R.layout.item_specialty_mall_type, data);
    }

    public static class MallCategoryHolder extends BaseViewHolder {

        ItemSpecialtyMallTypeBinding binding;

        public MallCategoryHolder(View itemView) {
            super(itemView);
            binding = ItemSpecialtyMallTypeBinding.bind(itemView);
        }
    }

    @Override
    protected void convert(MallCategoryHolder holder, MallCategoryBean item) {
        holder.binding.tvTypeName.setText(item.getName());
        // A selected row shows the side marker, bold blue name and a tinted background. An
        // unselected row hides the marker and uses normal dark text on white. Every property is
        // reset in both branches because recycled rows keep earlier styling.
        if (item.isSelected()) {
            holder.binding.vBlock.setVisibility(View.VISIBLE);
            holder.binding.tvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.binding.tvTypeName.setTextColor(getContext().getResources().getColor(R.color.color_4271FF));
            holder.itemView.setBackgroundColor(getContext().getResources().getColor(R.color.color_070055BD));
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the name does not shift
            // sideways when selection changes.
            holder.binding.vBlock.setVisibility(View.INVISIBLE);
            holder.binding.tvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.binding.tvTypeName.setTextColor(getContext().getResources().getColor(R.color.color_262626));
            holder.itemView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        // The clicked row's position is resolved from the item when the tap happens. No listener
        // is called if none was registered.
        holder.itemView.setOnClickListener(v -> {
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(this, holder.itemView, getItemPosition(item));
            }
        });
    }
}
