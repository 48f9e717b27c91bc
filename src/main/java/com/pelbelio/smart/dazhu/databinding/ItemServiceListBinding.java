/*
 * Binds one service list row under a LinearLayout root: a call icon, a RoundedImageView cover, and
 * text views for the name, for location and user, and for views. inflate hands the root to bind,
 * which resolves the five children in order and throws on the first missing one.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelio.smart.dazhu.R;

/**
 * Views of the item_service_list layout.
 */
public final class ItemServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvLocationAndUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViews;

  private ItemServiceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvLocationAndUser,
      @NonNull TextView tvName, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivCover = ivCover;
    this.tvLocationAndUser = tvLocationAndUser;
    this.tvName = tvName;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind gets the row root, not parent. parent is still used for layout
    // params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceListBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, a row with iv_call and iv_cover but no
    // tv_location_and_user throws naming tv_location_and_user, and tv_name and tv_views are never
    // searched.
    int id;
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_location_and_user;
      TextView tvLocationAndUser = rootView.findViewById(id);
      if (tvLocationAndUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      // All five views were found. rootView has to be a LinearLayout, matching this layout's root,
      // or the cast throws.
      return new ItemServiceListBinding((LinearLayout) rootView, ivCall, ivCover, tvLocationAndUser,
          tvName, tvViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
