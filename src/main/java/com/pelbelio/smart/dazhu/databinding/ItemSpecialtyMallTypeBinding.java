/*
 * Binds one mall type item: a type name text view and a plain View block under a LinearLayout
 * root. inflate passes the inflated root to bind, which needs both IDs and throws naming the first
 * one it cannot find.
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

/**
 * Views of the item_specialty_mall_type layout.
 */
public final class ItemSpecialtyMallTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final View vBlock;

  private ItemSpecialtyMallTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTypeName,
      @NonNull View vBlock) {
    this.rootView = rootView;
    this.tvTypeName = tvTypeName;
    this.vBlock = vBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialtyMallTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialtyMallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the item root for bind; addView attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_specialty_mall_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialtyMallTypeBinding bind(@NonNull View rootView) {
    int id;
    // tv_type_name is checked before v_block, so if both are missing the message names
    // tv_type_name.
    missingId: {
      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.v_block;
      View vBlock = rootView.findViewById(id);
      if (vBlock == null) {
        break missingId;
      }

      // The cast requires the layout's LinearLayout root. v_block is held as a plain View, so any
      // view type with that ID satisfies the lookup.
      return new ItemSpecialtyMallTypeBinding((LinearLayout) rootView, tvTypeName, vBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
