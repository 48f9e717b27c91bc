/*
 * Lays out goods as fixed-width cells. The width given by the caller is applied to both the row
 * width and the cover height, so a 487 px cell gets a 487 px tall cover. The cover then loads
 * through Glide, and the name, price and sales count are filled in.
 */
package com.pelbelio.smart.dazhu.adapter.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;

import java.util.List;

/**
 * 商品宫格：每格宽 width，封面为正方形
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    /**
     * Cell width in pixels, computed by the caller.
     */
    private final int width;

    public GoodsAdapter(List<GoodsListBean> data, int width) {
        super(R.layout.item_goods, data);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsListBean item) {
        ImageView cover = holder.getView(R.id.iv_cover);
        // Chained assignment: the cover height takes width first, then the item width takes the
        // same value.
        holder.itemView.getLayoutParams().width = cover.getLayoutParams().height = width;
        Glide.with(getContext()).load(item.getCover()).into(cover);
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_sale_num, "已售" + item.getSale_num());
        holder.itemView.setOnClickListener(v -> ActivityUtil.goToGoodsDetail(getContext(), item.getId()));
    }
}
