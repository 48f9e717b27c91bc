/*
 * Inflates or wraps the scenic-spot list layout, giving typed access to a RecyclerView, a
 * SmartRefreshLayout, a title bar, three LinearLayouts and three TextViews. Callers use inflate to
 * build new views or bind to wrap an existing root, and both return only a fully populated holder.
 * bind checks the nine children in order and stops at the first missing one, throwing a
 * NullPointerException that carries its resource name.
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
import com.pelbelio.smart.dazhu.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the activity_scenic_spot_list layout.
 */
public final class ActivityScenicSpotListBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final RecyclerView rvScenicSpotList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvState;

  private ActivityScenicSpotListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llRule, @NonNull LinearLayout llState,
      @NonNull RecyclerView rvScenicSpotList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleBar titleBar, @NonNull TextView tvLevel, @NonNull TextView tvRule,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llLevel = llLevel;
    this.llRule = llRule;
    this.llState = llState;
    this.rvScenicSpotList = rvScenicSpotList;
    this.srlRefresh = srlRefresh;
    this.titleBar = titleBar;
    this.tvLevel = tvLevel;
    this.tvRule = tvRule;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenicSpotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenicSpotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scenic_spot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenicSpotListBinding bind(@NonNull View rootView) {
    int id;
    // If ll_level, ll_rule and ll_state exist but rv_scenic_spot_list does not, the fourth check
    // breaks with id equal to R.id.rv_scenic_spot_list, and the five later IDs are never looked
    // up.
    missingId: {
      id = R.id.ll_level;
      LinearLayout llLevel = rootView.findViewById(id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.rv_scenic_spot_list;
      RecyclerView rvScenicSpotList = rootView.findViewById(id);
      if (rvScenicSpotList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The typed findViewById means an element with this ID that is not a SmartRefreshLayout
      // throws a ClassCastException here instead of reaching the missing-ID path.
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null. Arguments must follow the constructor's
      // parameter order, since several share a type and a swap would still compile.
      return new ActivityScenicSpotListBinding((LinearLayout) rootView, llLevel, llRule, llState,
          rvScenicSpotList, srlRefresh, titleBar, tvLevel, tvRule, tvState);
    }
    // The resource name turns the numeric id into a readable package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
