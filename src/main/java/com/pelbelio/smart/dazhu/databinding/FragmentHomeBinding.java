/*
 * Gives typed access to the fragment_home layout: a LinearLayout root whose seven bound
 * descendants include an ImageView, three TextViews and LinearLayouts, a RecyclerView, a
 * SmartRefreshLayout and a plain View. Either inflate overload feeds bind, which fetches the
 * children in field order and builds the object only when none of them is missing. The references
 * never change after construction, so each binding stays tied to one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final RecyclerView rvHome;

  /**
   * Here srl_refresh is found among the root's descendants, unlike FragmentGovListBinding, where
   * the root itself is the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNotices;

  @NonNull
  public final TextView tvWeather;

  /**
   * Declared as a plain View, so bind accepts any view class under v_status_bar without a cast
   * error.
   */
  @NonNull
  public final View vStatusBar;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llWeather, @NonNull RecyclerView rvHome,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvNotices,
      @NonNull TextView tvWeather, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llWeather = llWeather;
    this.rvHome = rvHome;
    this.srlRefresh = srlRefresh;
    this.tvNotices = tvNotices;
    this.tvWeather = tvWeather;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly; passing parent only lets the root's layout
    // params come from it, and the optional addView then places the root as the parent's last
    // child.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups run from iv_search to v_status_bar; for example, with tv_notices absent the
    // first four succeed, id is R.id.tv_notices when the break leaves the block, and the exception
    // names that id.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = rootView.findViewById(id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_notices;
      TextView tvNotices = rootView.findViewById(id);
      if (tvNotices == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = rootView.findViewById(id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned non-null views; the root is then cast
      // to LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, ivSearch, llWeather, rvHome,
          srlRefresh, tvNotices, tvWeather, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
