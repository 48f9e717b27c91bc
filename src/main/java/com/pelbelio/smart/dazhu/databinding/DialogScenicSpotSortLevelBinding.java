/*
 * Binds the scenic-spot level sort dialog, exposing its tvAll, tvLevel3, tvLevel4 and tvLevel5
 * text views as fields. A caller either inflates the layout or passes an existing tree to bind.
 * bind verifies the four views in that order and builds the holder; if any is missing, it throws
 * naming that view's resource.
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
 * Views of the dialog_scenic_spot_sort_level layout.
 */
public final class DialogScenicSpotSortLevelBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the same view object passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvLevel3;

  @NonNull
  public final TextView tvLevel4;

  @NonNull
  public final TextView tvLevel5;

  private DialogScenicSpotSortLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAll, @NonNull TextView tvLevel3, @NonNull TextView tvLevel4,
      @NonNull TextView tvLevel5) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvLevel3 = tvLevel3;
    this.tvLevel4 = tvLevel4;
    this.tvLevel5 = tvLevel5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScenicSpotSortLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScenicSpotSortLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument overload passes, layout_ attributes on the root have
    // no container to be resolved against and are not applied.
    View root = inflater.inflate(R.layout.dialog_scenic_spot_sort_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScenicSpotSortLevelBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order the fields are listed. If several are missing, only the first
    // is reported.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_level3;
      TextView tvLevel3 = rootView.findViewById(id);
      if (tvLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_level4;
      TextView tvLevel4 = rootView.findViewById(id);
      if (tvLevel4 == null) {
        break missingId;
      }

      id = R.id.tv_level5;
      TextView tvLevel5 = rootView.findViewById(id);
      if (tvLevel5 == null) {
        break missingId;
      }

      return new DialogScenicSpotSortLevelBinding((LinearLayout) rootView, tvAll, tvLevel3,
          tvLevel4, tvLevel5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the full resource name, so the trace shows which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
