/*
 * Binds the SKU dialog layout to typed fields: a CommonBtn confirm button, a RecyclerView, and
 * three text views for minus, count and plus. inflate builds the view tree and passes its root to
 * bind. bind looks up each view by ID in a fixed order and constructs the binding only when all
 * five exist; otherwise it throws before any instance is created.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.CommonBtn;

/**
 * Views of the dialog_goods_sku layout.
 */
public final class DialogGoodsSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBtn btnConfirm;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPlus;

  private DialogGoodsSkuBinding(@NonNull LinearLayout rootView, @NonNull CommonBtn btnConfirm,
      @NonNull RecyclerView rvSku, @NonNull TextView tvMinus, @NonNull TextView tvNum,
      @NonNull TextView tvPlus) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvSku = rvSku;
    this.tvMinus = tvMinus;
    this.tvNum = tvNum;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the inflated root. attachToParent is honored
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goods_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsSkuBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched. After a break, it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      CommonBtn btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = rootView.findViewById(id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      TextView tvMinus = rootView.findViewById(id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      // rootView is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with ClassCastException.
      return new DialogGoodsSkuBinding((LinearLayout) rootView, btnConfirm, rvSku, tvMinus, tvNum,
          tvPlus);
    }
    // getResourceName turns the numeric ID into its full package:type/name form. For example, if
    // the count view is absent, the name ends in id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
