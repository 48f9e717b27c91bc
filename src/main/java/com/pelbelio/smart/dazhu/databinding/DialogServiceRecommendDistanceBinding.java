/*
 * Holds references to the distance filter dialog's three text views, named tv1000, tv500 and tvAll
 * after their resource IDs. Construction goes through inflate or bind. bind checks tv_1000, then
 * tv_500, then tv_all, and builds the binding only when all three resolve.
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
 * Views of the dialog_service_recommend_distance layout.
 */
public final class DialogServiceRecommendDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the resource IDs with the underscore dropped: tv_1000 becomes tv1000.
   */
  @NonNull
  public final TextView tv1000;

  @NonNull
  public final TextView tv500;

  @NonNull
  public final TextView tvAll;

  private DialogServiceRecommendDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv1000, @NonNull TextView tv500, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.tv1000 = tv1000;
    this.tv500 = tv500;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceRecommendDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceRecommendDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps inflate from returning the parent, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_service_recommend_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceRecommendDistanceBinding bind(@NonNull View rootView) {
    int id;
    // A break sends control past the constructor call to the throw. The block cannot end normally
    // because its last statement is a return.
    missingId: {
      id = R.id.tv_1000;
      TextView tv1000 = rootView.findViewById(id);
      if (tv1000 == null) {
        break missingId;
      }

      id = R.id.tv_500;
      TextView tv500 = rootView.findViewById(id);
      if (tv500 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it needs no ID.
      return new DialogServiceRecommendDistanceBinding((LinearLayout) rootView, tv1000, tv500,
          tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
