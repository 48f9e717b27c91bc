/*
 * Lists favourited goods using the favourite-service row layout. Each FavorGoodsListBean is
 * unwrapped to its GoodsListBean, whose cover, name and price fill the row, and a tap opens the
 * goods detail for that goods id. The layout's call button is hidden.
 */
package com.pelbelio.smart.dazhu.adapter.mine.favor;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.mine.FavorGoodsListBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;
import com.pelbelio.smart.dazhu.databinding.ItemFavorServiceListBinding;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;

import java.util.List;

/**
 * 收藏的商品：沿用收藏服务的行布局，不显示电话
 */
public class FavorGoodsListAdapter extends BaseQuickAdapter<FavorGoodsListBean, FavorGoodsListAdapter.FavorGoodsListHolder> {
    public FavorGoodsListAdapter(List<FavorGoodsListBean> data) {
        super(R.layout.item_favor_service_list, data);
    }

    public static class FavorGoodsListHolder extends BaseViewHolder {

        ItemFavorServiceListBinding binding;

        public FavorGoodsListHolder(View itemView) {
            super(itemView);
            binding = ItemFavorServiceListBinding.bind(itemView);
            // Hidden once when the holder is created; convert never shows it again, so recycled
            // rows stay without it.
            binding.ivCall.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(FavorGoodsListHolder holder, FavorGoodsListBean item) {
        GoodsListBean goods = item.getInteract();
        Glide.with(getContext()).load(goods.getCover()).into(holder.binding.ivCover);
        holder.binding.tvName.setText(goods.getName());
        // The location/user text view is reused for the price, so a price of 12.5 shows as
        // "¥12.5".
        holder.binding.tvLocationAndUser.setText("¥" + goods.getPrice());
        holder.itemView.setOnClickListener(v -> ActivityUtil.goToGoodsDetail(getContext(), goods.getId()));
    }
}
