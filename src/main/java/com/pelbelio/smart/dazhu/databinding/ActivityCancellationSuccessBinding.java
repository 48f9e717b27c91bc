/*
 * Binds the activity_cancellation_success layout to typed fields: inflate builds the view tree and
 * passes it to bind. bind finds the title bar and two text views by ID and stores them with the
 * LinearLayout root. A missing ID ends in a NullPointerException, so any instance that exists
 * holds all three views.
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
import com.pelbelio.smart.dazhu.widget.TitleBar;

public final class ActivityCancellationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancelAt;

  @NonNull
  public final TextView tvRecall;

  private ActivityCancellationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvCancelAt, @NonNull TextView tvRecall) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvCancelAt = tvCancelAt;
    this.tvRecall = tvRecall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root gets no layout parameters from a container, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is left to the addView
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_cancellation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break at the first miss; if tv_cancel_at and tv_recall are
    // both absent, id names tv_cancel_at.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_at;
      TextView tvCancelAt = rootView.findViewById(id);
      if (tvCancelAt == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      TextView tvRecall = rootView.findViewById(id);
      if (tvRecall == null) {
        break missingId;
      }

      return new ActivityCancellationSuccessBinding((LinearLayout) rootView, titleBar, tvCancelAt,
          tvRecall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
