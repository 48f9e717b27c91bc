/*
 * Inflates or wraps the service-recommendation list layout and exposes a RecyclerView, a
 * SmartRefreshLayout, a title bar, three LinearLayouts and three TextViews as non-null fields.
 * inflate always funnels into bind, which looks up the nine children in a fixed order and stops at
 * the first missing one with an exception naming it. No binding object exists unless every lookup
 * succeeds.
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
 * Views of the activity_service_recommend_list layout.
 */
public final class ActivityServiceRecommendListBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the supplied view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llViews;

  /**
   * Uses R.id.rv_scenic_spot_list, the same ID name the scenic-spot list layout uses. R.id values
   * are app-wide, so each binding finds the view only because the search stays inside its own
   * root.
   */
  @NonNull
  public final RecyclerView rvScenicSpotList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvViews;

  private ActivityServiceRecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDistance, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llViews, @NonNull RecyclerView rvScenicSpotList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TitleBar titleBar,
      @NonNull TextView tvDistance, @NonNull TextView tvLocation, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.llDistance = llDistance;
    this.llLocation = llLocation;
    this.llViews = llViews;
    this.rvScenicSpotList = rvScenicSpotList;
    this.srlRefresh = srlRefresh;
    this.titleBar = titleBar;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_service_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceRecommendListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the break path knows which view failed. For example, with
    // ll_distance and ll_location present but ll_views missing, the third check breaks and id is
    // R.id.ll_views.
    missingId: {
      id = R.id.ll_distance;
      LinearLayout llDistance = rootView.findViewById(id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_views;
      LinearLayout llViews = rootView.findViewById(id);
      if (llViews == null) {
        break missingId;
      }

      id = R.id.rv_scenic_spot_list;
      RecyclerView rvScenicSpotList = rootView.findViewById(id);
      if (rvScenicSpotList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The generic findViewById casts to SmartRefreshLayout, so a view of another class under
      // this ID throws a ClassCastException rather than being treated as missing.
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      // Runs only when all nine views were found. The order must match the constructor, because
      // swapping two of the three TextViews or LinearLayouts would still compile.
      return new ActivityServiceRecommendListBinding((LinearLayout) rootView, llDistance,
          llLocation, llViews, rvScenicSpotList, srlRefresh, titleBar, tvDistance, tvLocation,
          tvViews);
    }
    // Turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
