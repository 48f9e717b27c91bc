/*
 * Binds the dialog_service_recommend_views layout to three text view fields, tvAll, tvAsc and
 * tvDesc, plus its LinearLayout root. The inflate overloads produce the view tree and feed it to
 * bind. bind checks each ID in that order and constructs the binding only after all three are
 * found.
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
 * Views of the dialog_service_recommend_views layout.
 */
public final class DialogServiceRecommendViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAsc;

  @NonNull
  public final TextView tvDesc;

  /**
   * The fields are final and assigned only here, so a binding's views never change after bind
   * returns it.
   */
  private DialogServiceRecommendViewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAll, @NonNull TextView tvAsc, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvAsc = tvAsc;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceRecommendViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceRecommendViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the attach branch calls addView
    // on it.
    View root = inflater.inflate(R.layout.dialog_service_recommend_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceRecommendViewsBinding bind(@NonNull View rootView) {
    int id;
    // The label and the local string below share the name missingId. Java keeps labels in a
    // separate namespace, so they do not clash.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_asc;
      TextView tvAsc = rootView.findViewById(id);
      if (tvAsc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DialogServiceRecommendViewsBinding((LinearLayout) rootView, tvAll, tvAsc, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
