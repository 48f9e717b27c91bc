/*
 * Binds product reviews: the reviewer avatar cropped to a circle by Glide, the star rating,
 * nickname, date and text. Views are looked up by id through BaseViewHolder, so no binding class
 * is used.
 */
package com.pelbelio.smart.dazhu.adapter.specialtyMall;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.specialtyMall.EvaluationBean;
import com.pelbelio.smart.dazhu.utils.DateUtil;

import java.util.List;

/**
 * 商品评价
 */
public class EvaluateAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> {

    public EvaluateAdapter(List<EvaluationBean> data) {
        super(R.layout.item_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluationBean item) {
        // The cast selects Glide's into(ImageView) overload.
        Glide.with(getContext()).load(item.getAvatar()).circleCrop().into((ImageView) holder.getView(R.id.iv_avatar));
        ((RatingBar) holder.getView(R.id.arb_star)).setRating(item.getStar());
        // The date string goes through DateUtil.transformDateTimeToDate before display.
        holder.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_created_at, DateUtil.transformDateTimeToDate(item.getCreated_at()))
                .setText(R.id.tv_content, item.getContent());
    }
}
