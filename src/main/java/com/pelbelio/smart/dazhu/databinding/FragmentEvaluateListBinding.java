/*
 * Holds typed references to the fragment_evaluate_list layout: its LinearLayout root, the
 * RecyclerView rv_evaluate_list and the SmartRefreshLayout srl_refresh. Callers either inflate
 * through one of the two overloads, which both end in bind, or call bind on a view that is already
 * inflated. bind looks up the list first and then the refresh layout, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class FragmentEvaluateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEvaluateList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentEvaluateListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEvaluateList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvEvaluateList = rvEvaluateList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root gets no
    // layout params from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_evaluate_list;
      RecyclerView rvEvaluateList = rootView.findViewById(id);
      if (rvEvaluateList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The root is cast last, after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentEvaluateListBinding((LinearLayout) rootView, rvEvaluateList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
