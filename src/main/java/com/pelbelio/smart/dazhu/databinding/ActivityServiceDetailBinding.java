/*
 * Inflates or wraps the service-detail layout, holding a title bar, three text views and a nested
 * binding for an included item. bind first hands the view found under item_service to
 * ItemServiceListBinding.bind, then looks up the remaining children in order. The first null
 * lookup ends the process with an exception naming that ID.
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

/**
 * Views of the activity_service_detail layout.
 */
public final class ActivityServiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object built from the view with ID item_service, not a View, so callers reach
   * that part's children through it.
   */
  @NonNull
  public final ItemServiceListBinding itemService;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTags;

  private ActivityServiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ItemServiceListBinding itemService, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddress, @NonNull TextView tvContent, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.itemService = itemService;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Adding to parent is done afterward, only if asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_service;
      // Looked up as a plain View because only the nested binding needs its concrete type. The
      // null check runs first, so a missing include is reported here as item_service.
      View itemService = rootView.findViewById(id);
      if (itemService == null) {
        break missingId;
      }
      // Runs before the other lookups, so any exception it throws propagates before title_bar and
      // the text views are checked.
      ItemServiceListBinding binding_itemService = ItemServiceListBinding.bind(itemService);

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      // Reached only if the nested bind returned and all four later lookups were non-null. The
      // root must be a LinearLayout for the cast.
      return new ActivityServiceDetailBinding((LinearLayout) rootView, binding_itemService,
          titleBar, tvAddress, tvContent, tvTags);
    }
    // id still holds the ID of the failed lookup, such as R.id.tv_tags if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
