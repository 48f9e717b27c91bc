/*
 * Binds the service layout's LinearLayout root, its category RecyclerView and a plain status-bar
 * View. inflate builds the view tree and hands its root to bind, which resolves both children by
 * ID in order and fails fast on the first that is missing.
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

/**
 * Views of the fragment_service layout.
 */
public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvServiceCategory;

  @NonNull
  public final View vStatusBar;

  private FragmentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvServiceCategory, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.rvServiceCategory = rvServiceCategory;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the returned view is the layout root, not the parent; the optional
    // addView then attaches it. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, rv_service_category then v_status_bar. The labelled break skips
    // construction and leaves id on the missing one for the error text.
    missingId: {
      id = R.id.rv_service_category;
      RecyclerView rvServiceCategory = rootView.findViewById(id);
      if (rvServiceCategory == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = rootView.findViewById(id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new FragmentServiceBinding((LinearLayout) rootView, rvServiceCategory, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
