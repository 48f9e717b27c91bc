/*
 * Binds the location filter dialog, exposing a LinearLayout container and the tvAll text view
 * alongside the root. inflate builds the tree and calls bind. bind finds ll_location, then tv_all,
 * and throws naming the first missing one.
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

/**
 * Views of the dialog_service_recommend_location layout.
 */
public final class DialogServiceRecommendLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout distinct from rootView. bind finds it by ID, while the root is taken
   * directly from the argument.
   */
  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvAll;

  private DialogServiceRecommendLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocation, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.llLocation = llLocation;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceRecommendLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceRecommendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument may be null, in which case no parent layout params are generated for the
    // root.
    View root = inflater.inflate(R.layout.dialog_service_recommend_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceRecommendLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_location;
      // Assigned without an explicit cast because findViewById is generic in its return type. A
      // view of another class with this ID would throw ClassCastException at this assignment.
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      return new DialogServiceRecommendLocationBinding((LinearLayout) rootView, llLocation, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
