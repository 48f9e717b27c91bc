/*
 * Binds the activity_choose_after_sale layout: a rounded goods cover image, three goods text
 * views, exchange and return LinearLayout rows, and a title bar. inflate builds the tree and
 * passes it to bind. bind finds each view by ID in field order and only then calls the private
 * constructor, so every public field of a built instance is non-null. When a lookup fails, bind
 * throws with the name of that ID instead of returning.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityChooseAfterSaleBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns this same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivGoodsCover;

  @NonNull
  public final LinearLayout llExchangeGoods;

  @NonNull
  public final LinearLayout llReturnGoods;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsSku;

  private ActivityChooseAfterSaleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivGoodsCover, @NonNull LinearLayout llExchangeGoods,
      @NonNull LinearLayout llReturnGoods, @NonNull TitleBar titleBar,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsSku) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.llExchangeGoods = llExchangeGoods;
    this.llReturnGoods = llReturnGoods;
    this.titleBar = titleBar;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsSku = tvGoodsSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater: with false, the inflater returns the inflated root,
    // not the parent. The parent is joined by the addView below and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_after_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAfterSaleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the failed ID. If only
    // tv_goods_sku is absent, the first six lookups succeed and the message names tv_goods_sku.
    missingId: {
      id = R.id.iv_goods_cover;
      RoundedImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ll_exchange_goods;
      LinearLayout llExchangeGoods = rootView.findViewById(id);
      if (llExchangeGoods == null) {
        break missingId;
      }

      id = R.id.ll_return_goods;
      LinearLayout llReturnGoods = rootView.findViewById(id);
      if (llReturnGoods == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_sku;
      TextView tvGoodsSku = rootView.findViewById(id);
      if (tvGoodsSku == null) {
        break missingId;
      }

      return new ActivityChooseAfterSaleBinding((LinearLayout) rootView, ivGoodsCover,
          llExchangeGoods, llReturnGoods, titleBar, tvGoodsName, tvGoodsNum, tvGoodsSku);
    }
    // getResourceName converts the int ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
