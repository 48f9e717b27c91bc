/*
 * Binds fragment_gov_list, whose root view is itself the SmartRefreshLayout and contains the
 * RecyclerView rv_gov_list. Only the list needs a lookup, because bind reuses the root for
 * srlRefresh, so rootView and srlRefresh refer to the same object.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGovListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvGovList;

  /**
   * Same instance as rootView, so calls through either reference act on one refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentGovListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvGovList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvGovList = rvGovList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGovListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGovListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gov_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGovListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // rv_gov_list is the only lookup; if it is missing, the break skips the root casts and the
      // error names rv_gov_list.
      id = R.id.rv_gov_list;
      RecyclerView rvGovList = rootView.findViewById(id);
      if (rvGovList == null) {
        break missingId;
      }

      // The refresh layout is the root view itself.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      // Both casts apply to the same root, so a root of another class throws ClassCastException at
      // the first cast above rather than raising the missing-view error.
      return new FragmentGovListBinding((SmartRefreshLayout) rootView, rvGovList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
