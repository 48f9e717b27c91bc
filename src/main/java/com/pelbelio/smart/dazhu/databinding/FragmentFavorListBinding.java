/*
 * Holds typed references to the fragment_favor_list layout: a LinearLayout root, the RecyclerView
 * rv_favor_list and the SmartRefreshLayout srl_refresh. Both inflate overloads funnel into bind,
 * which is also usable directly on a view that is already inflated. bind returns an instance only
 * when both lookups succeed; otherwise it throws, naming the missing id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFavorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFavorList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentFavorListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFavorList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvFavorList = rvFavorList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added as the parent's last child only after inflation
    // has finished, so a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.fragment_favor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // rv_favor_list is checked before srl_refresh, so if both are absent the exception names
      // rv_favor_list.
      id = R.id.rv_favor_list;
      RecyclerView rvFavorList = rootView.findViewById(id);
      if (rvFavorList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new FragmentFavorListBinding((LinearLayout) rootView, rvFavorList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
