/*
 * Binds a single-view SKU item: a FrameLayout root holding one SuperTextView. inflate passes the
 * root to bind, which finds tv_sku_name or throws naming it.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.pelbelio.smart.dazhu.R;

/**
 * Views of the item_goods_sku layout.
 */
public final class ItemGoodsSkuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView tvSkuName;

  private ItemGoodsSkuBinding(@NonNull FrameLayout rootView, @NonNull SuperTextView tvSkuName) {
    this.rootView = rootView;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind receives the FrameLayout root rather than the parent. Attaching,
    // if asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSkuBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to leave the block is a missing tv_sku_name, so id always
    // names it in the error.
    missingId: {
      id = R.id.tv_sku_name;
      SuperTextView tvSkuName = rootView.findViewById(id);
      if (tvSkuName == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, as this layout's root is; another root type fails the
      // cast.
      return new ItemGoodsSkuBinding((FrameLayout) rootView, tvSkuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
