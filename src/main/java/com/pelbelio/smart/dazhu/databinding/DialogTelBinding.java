/*
 * Binds the dialog_tel layout to typed references for its LinearLayout root and three child views,
 * so callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves tv_call, tv_cancel and tv_tel in that order and throws on the
 * first one that is absent. The constructor is private, so bind is the only way to get an
 * instance, and every reference is fixed once set.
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

public final class DialogTelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCall;

  /**
   * Typed as SuperTextView rather than TextView, so the view under tv_cancel must be that class,
   * or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final TextView tvTel;

  private DialogTelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCall,
      @NonNull SuperTextView tvCancel, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent shape the root's layout
    // params while leaving attachment to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      SuperTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      return new DialogTelBinding((LinearLayout) rootView, tvCall, tvCancel, tvTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
