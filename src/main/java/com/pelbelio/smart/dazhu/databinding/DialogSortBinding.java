/*
 * Binds the sort dialog layout, which holds three sortable rows for popularity, praise and price
 * plus a default option. Each row has a LinearLayout container, a label TextView and a pair of up
 * and down ImageViews, making thirteen views besides the root. inflate builds the layout and
 * passes the root to bind. bind resolves the views in a fixed order and either constructs the
 * binding with all of them or throws naming the first one absent.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;

/**
 * Views of the dialog_sort layout.
 */
public final class DialogSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image views come in up and down pairs, one pair per row. bind looks up all six before any
   * container or label.
   */
  @NonNull
  public final ImageView ivPopularityDown;

  @NonNull
  public final ImageView ivPopularityUp;

  @NonNull
  public final ImageView ivPraiseDown;

  @NonNull
  public final ImageView ivPraiseUp;

  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  /**
   * Row containers, found by ID inside the root and separate from it.
   */
  @NonNull
  public final LinearLayout llPopularity;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Unlike the other three labels, tvDefault has no matching container or arrow images.
   */
  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPrice;

  /**
   * Takes the fourteen views in the same order as bind's lookups. Many parameters share a type, so
   * arguments of the same type must be passed in this order.
   */
  private DialogSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopularityDown,
      @NonNull ImageView ivPopularityUp, @NonNull ImageView ivPraiseDown,
      @NonNull ImageView ivPraiseUp, @NonNull ImageView ivPriceDown, @NonNull ImageView ivPriceUp,
      @NonNull LinearLayout llPopularity, @NonNull LinearLayout llPraise,
      @NonNull LinearLayout llPrice, @NonNull TextView tvDefault, @NonNull TextView tvPopularity,
      @NonNull TextView tvPraise, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivPopularityDown = ivPopularityDown;
    this.ivPopularityUp = ivPopularityUp;
    this.ivPraiseDown = ivPraiseDown;
    this.ivPraiseUp = ivPraiseUp;
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.llPopularity = llPopularity;
    this.llPraise = llPraise;
    this.llPrice = llPrice;
    this.tvDefault = tvDefault;
    this.tvPopularity = tvPopularity;
    this.tvPraise = tvPraise;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in sequence, and each overwrites id before searching. The throw below
    // therefore reports only the first view not found: if iv_praise_up and tv_price are both
    // absent, only iv_praise_up is named.
    missingId: {
      id = R.id.iv_popularity_down;
      ImageView ivPopularityDown = rootView.findViewById(id);
      if (ivPopularityDown == null) {
        break missingId;
      }

      id = R.id.iv_popularity_up;
      ImageView ivPopularityUp = rootView.findViewById(id);
      if (ivPopularityUp == null) {
        break missingId;
      }

      id = R.id.iv_praise_down;
      ImageView ivPraiseDown = rootView.findViewById(id);
      if (ivPraiseDown == null) {
        break missingId;
      }

      id = R.id.iv_praise_up;
      ImageView ivPraiseUp = rootView.findViewById(id);
      if (ivPraiseUp == null) {
        break missingId;
      }

      id = R.id.iv_price_down;
      ImageView ivPriceDown = rootView.findViewById(id);
      if (ivPriceDown == null) {
        break missingId;
      }

      id = R.id.iv_price_up;
      ImageView ivPriceUp = rootView.findViewById(id);
      if (ivPriceUp == null) {
        break missingId;
      }

      id = R.id.ll_popularity;
      LinearLayout llPopularity = rootView.findViewById(id);
      if (llPopularity == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = rootView.findViewById(id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The unchecked cast requires the
      // top element to be a LinearLayout.
      return new DialogSortBinding((LinearLayout) rootView, ivPopularityDown, ivPopularityUp,
          ivPraiseDown, ivPraiseUp, ivPriceDown, ivPriceUp, llPopularity, llPraise, llPrice,
          tvDefault, tvPopularity, tvPraise, tvPrice);
    }
    // Converts the numeric ID into a readable resource name for the message, so the failure points
    // at the view's ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
