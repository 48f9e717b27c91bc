/*
 * Gives typed, direct access to seventeen views of the activity_goods_detail layout, so callers
 * use fields instead of searching the view tree. Either inflate overload inflates that layout and
 * passes its root to bind. bind looks up each view by ID in a fixed order and builds the binding
 * only when all of them are found. If any is absent, it throws a NullPointerException naming the
 * first missing ID. Each field and the root are final and set once by the private constructor, so
 * they never change after bind returns.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.CommonBtn;
import com.pelbelio.smart.dazhu.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import per.wsj.library.AndRatingBar;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts the view it receives to this type before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AndRatingBar arbShopStar;

  @NonNull
  public final Banner bannerCover;

  @NonNull
  public final CommonBtn btnCreateOrder;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivShopCall;

  @NonNull
  public final RoundedImageView ivShopCover;

  @NonNull
  public final MagicIndicator magicGoodsDetail;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherExplanation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleNum;

  @NonNull
  public final TextView tvSendExplanation;

  @NonNull
  public final TextView tvShopName;

  /**
   * This is the imported SuperTextView, not a plain TextView, so the view with ID tv_sku must be
   * an instance of that class or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView tvSku;

  @NonNull
  public final ViewPager vpGoodsDetail;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AndRatingBar arbShopStar, @NonNull Banner bannerCover,
      @NonNull CommonBtn btnCreateOrder, @NonNull FrameLayout flContent,
      @NonNull ImageView ivShopCall, @NonNull RoundedImageView ivShopCover,
      @NonNull MagicIndicator magicGoodsDetail, @NonNull TitleBar titleBar,
      @NonNull TextView tvExpress, @NonNull TextView tvName, @NonNull TextView tvOtherExplanation,
      @NonNull TextView tvPrice, @NonNull TextView tvSaleNum, @NonNull TextView tvSendExplanation,
      @NonNull TextView tvShopName, @NonNull SuperTextView tvSku, @NonNull ViewPager vpGoodsDetail) {
    this.rootView = rootView;
    this.arbShopStar = arbShopStar;
    this.bannerCover = bannerCover;
    this.btnCreateOrder = btnCreateOrder;
    this.flContent = flContent;
    this.ivShopCall = ivShopCall;
    this.ivShopCover = ivShopCover;
    this.magicGoodsDetail = magicGoodsDetail;
    this.titleBar = titleBar;
    this.tvExpress = tvExpress;
    this.tvName = tvName;
    this.tvOtherExplanation = tvOtherExplanation;
    this.tvPrice = tvPrice;
    this.tvSaleNum = tvSaleNum;
    this.tvSendExplanation = tvSendExplanation;
    this.tvShopName = tvShopName;
    this.tvSku = tvSku;
    this.vpGoodsDetail = vpGoodsDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root's layout parameters are not resolved against any
    // container, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own top view, which
    // bind needs; with true it would return parent instead. A non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first gap, so the order below decides what is reported: with both
    // tv_price and tv_sku absent, only tv_price is named.
    missingId: {
      id = R.id.arb_shop_star;
      // findViewById searches rootView and all its descendants; a match of the wrong class fails
      // this assignment with ClassCastException rather than taking the missing-view path.
      AndRatingBar arbShopStar = rootView.findViewById(id);
      if (arbShopStar == null) {
        break missingId;
      }

      id = R.id.banner_cover;
      Banner bannerCover = rootView.findViewById(id);
      if (bannerCover == null) {
        break missingId;
      }

      id = R.id.btn_create_order;
      CommonBtn btnCreateOrder = rootView.findViewById(id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_shop_call;
      ImageView ivShopCall = rootView.findViewById(id);
      if (ivShopCall == null) {
        break missingId;
      }

      id = R.id.iv_shop_cover;
      RoundedImageView ivShopCover = rootView.findViewById(id);
      if (ivShopCover == null) {
        break missingId;
      }

      id = R.id.magic_goods_detail;
      MagicIndicator magicGoodsDetail = rootView.findViewById(id);
      if (magicGoodsDetail == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = rootView.findViewById(id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other_explanation;
      TextView tvOtherExplanation = rootView.findViewById(id);
      if (tvOtherExplanation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_num;
      TextView tvSaleNum = rootView.findViewById(id);
      if (tvSaleNum == null) {
        break missingId;
      }

      id = R.id.tv_send_explanation;
      TextView tvSendExplanation = rootView.findViewById(id);
      if (tvSendExplanation == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      SuperTextView tvSku = rootView.findViewById(id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.vp_goods_detail;
      ViewPager vpGoodsDetail = rootView.findViewById(id);
      if (vpGoodsDetail == null) {
        break missingId;
      }

      // Even when all seventeen views exist, a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, arbShopStar, bannerCover,
          btnCreateOrder, flContent, ivShopCall, ivShopCover, magicGoodsDetail, titleBar,
          tvExpress, tvName, tvOtherExplanation, tvPrice, tvSaleNum, tvSendExplanation, tvShopName,
          tvSku, vpGoodsDetail);
    }
    // getResourceName gives the full "package:type/entry" name, such as
    // "com.pelbelio.smart.dazhu:id/tv_price", so the message points at the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null promise that bind and every field make
    // to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
