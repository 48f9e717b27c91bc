/*
 * Binds the activity_create_order_success layout: inflate builds the tree, and bind finds the
 * title bar, a SuperTextView and two plain text views by ID. bind stores them with the
 * LinearLayout root and creates the instance only when every lookup succeeds, so its public fields
 * are never null.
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

import com.coorchice.library.SuperTextView;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.TitleBar;

public final class ActivityCreateOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SuperTextView tvBack;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvPrice;

  private ActivityCreateOrderSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull SuperTextView tvBack, @NonNull TextView tvOrderDetail,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
    this.tvOrderDetail = tvOrderDetail;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root instead of the parent. Attaching is
    // done by the addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in field order; if tv_back and tv_price are both absent, the break happens
    // at tv_back and the exception names it.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      SuperTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      TextView tvOrderDetail = rootView.findViewById(id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCreateOrderSuccessBinding((LinearLayout) rootView, titleBar, tvBack,
          tvOrderDetail, tvPrice);
    }
    // The failure surfaces as a NullPointerException whose message names the missing ID, such as
    // "com.pelbelio.smart.dazhu:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
