/*
 * Holds the three text views of the scenic-spot sort-rule dialog: tvDefault, tvDistance and
 * tvViews. inflate creates the layout and defers to bind. bind finds each view by ID and either
 * returns a fully populated binding or throws naming the first absent ID.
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
 * Views of the dialog_scenic_spot_sort_rule layout.
 */
public final class DialogScenicSpotSortRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvViews;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogScenicSpotSortRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDefault, @NonNull TextView tvDistance, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.tvDefault = tvDefault;
    this.tvDistance = tvDistance;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScenicSpotSortRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScenicSpotSortRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the inflated root; passing true would make it return
    // the parent instead.
    View root = inflater.inflate(R.layout.dialog_scenic_spot_sort_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScenicSpotSortRuleBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so its last value survives the break and reaches the error
    // message.
    missingId: {
      id = R.id.tv_default;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new DialogScenicSpotSortRuleBinding((LinearLayout) rootView, tvDefault, tvDistance,
          tvViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
