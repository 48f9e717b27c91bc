/*
 * Binds the specialty mall layout: two RecyclerViews for goods and categories, a
 * SmartRefreshLayout, a TitleBar and a status-bar View, all under a LinearLayout root. inflate
 * funnels into bind, which checks the five IDs one by one. It either returns a binding with every
 * field set or throws before any binding exists.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the fragment_specialty_mall layout.
 */
public final class FragmentSpecialtyMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvMallCategory;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View vStatusBar;

  private FragmentSpecialtyMallBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvMallCategory,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TitleBar titleBar,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.rvGoods = rvGoods;
    this.rvMallCategory = rvMallCategory;
    this.srlRefresh = srlRefresh;
    this.titleBar = titleBar;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialtyMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialtyMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind sees the layout's own root;
    // inflating with attach true would hand back the parent.
    View root = inflater.inflate(R.layout.fragment_specialty_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialtyMallBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in fixed order, and the first null breaks out with id still holding that
    // ID. For example, a layout lacking title_bar fails with a message naming title_bar even
    // though rv_goods and the others were found.
    missingId: {
      id = R.id.rv_goods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_mall_category;
      RecyclerView rvMallCategory = rootView.findViewById(id);
      if (rvMallCategory == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = rootView.findViewById(id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. rootView must be the layout's LinearLayout
      // root, since any other view type fails this cast.
      return new FragmentSpecialtyMallBinding((LinearLayout) rootView, rvGoods, rvMallCategory,
          srlRefresh, titleBar, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
