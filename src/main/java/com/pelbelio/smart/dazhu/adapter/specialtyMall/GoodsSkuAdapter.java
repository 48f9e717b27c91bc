/*
 * Draws the selectable SKU options of a goods item in the item_goods_sku layout. Whether a chip
 * looks selected comes only from SkuBean.isSelected(), read during each bind. Clicks are forwarded
 * to whatever OnItemClickListener is registered on the adapter. Changing the selection flags and
 * refreshing the affected rows is left to that listener; this adapter only redraws what the beans
 * say.
 */
package com.pelbelio.smart.dazhu.adapter.specialtyMall;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.specialtyMall.SkuBean;
import com.pelbelio.smart.dazhu.databinding.ItemGoodsSkuBinding;

import java.util.List;

public class GoodsSkuAdapter extends BaseQuickAdapter<SkuBean, GoodsSkuAdapter.GoodsSkuHolder> {

    public GoodsSkuAdapter(List<SkuBean> data) {
        super(R.layout.item_goods_sku, data);
    }

    static class GoodsSkuHolder extends BaseViewHolder {
        ItemGoodsSkuBinding binding;

        public GoodsSkuHolder(View itemView) {
            super(itemView);
            binding = ItemGoodsSkuBinding.bind(itemView);
        }
    }

    @Override
    protected void convert(GoodsSkuHolder holder, SkuBean item) {
        holder.binding.tvSkuName.setText(item.getName());
        // Selected chips get a blue stroke, blue text and a pale-blue fill. Others get a grey
        // stroke, black text and a white fill. Both branches set all three properties so a
        // recycled chip never keeps the previous item's look.
        if (item.isSelected()) {
            holder.binding.tvSkuName.setStrokeColor(getContext().getResources().getColor(R.color.color_517BFF));
            holder.binding.tvSkuName.setTextColor(getContext().getResources().getColor(R.color.color_517BFF));
            holder.binding.tvSkuName.setSolid(getContext().getResources().getColor(R.color.color_EFF3FF));
        } else {
            holder.binding.tvSkuName.setStrokeColor(getContext().getResources().getColor(R.color.color_D6D6D6));
            holder.binding.tvSkuName.setTextColor(getContext().getResources().getColor(R.color.black));
            holder.binding.tvSkuName.setSolid(getContext().getResources().getColor(R.color.white));

        }
        // The position is looked up with getItemPosition(item) at click time, not captured at
        // bind, so it stays correct if rows shift. The null check lets the adapter run with no
        // listener registered.
        holder.itemView.setOnClickListener(v -> {
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(this, v, getItemPosition(item));
            }
        });
    }
}
