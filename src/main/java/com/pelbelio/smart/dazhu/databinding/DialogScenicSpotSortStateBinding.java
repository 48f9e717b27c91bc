/*
 * Binds the scenic-spot state filter dialog, exposing tvAll, tvClose and tvOpen as fields set once
 * in the constructor. Either inflate overload builds the tree and calls bind. bind looks up
 * tv_all, tv_close and tv_open in that order, stops at the first miss, and throws with that view's
 * resource name.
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
 * Views of the dialog_scenic_spot_sort_state layout.
 */
public final class DialogScenicSpotSortStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  private DialogScenicSpotSortStateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvClose, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScenicSpotSortStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScenicSpotSortStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only provides layout params for the root. The root is not attached
    // until the addView below.
    View root = inflater.inflate(R.layout.dialog_scenic_spot_sort_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScenicSpotSortStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      return new DialogScenicSpotSortStateBinding((LinearLayout) rootView, tvAll, tvClose, tvOpen);
    }
    // Resolves the ID to its package:type/name form. For example, when the open view is absent,
    // the name ends in id/tv_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
