/*
 * Holds typed references to the activity_modify_password layout's confirm button, three password
 * fields and title bar. A caller inflates through one of the two inflate methods or binds an
 * existing root. Either way bind resolves the five views in alphabetical id order and returns a
 * complete binding or throws, never a partial one.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.CommonBtn;
import com.pelbelio.smart.dazhu.widget.TitleBar;

/**
 * Views of the activity_modify_password layout.
 */
public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBtn btnConfirm;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TitleBar titleBar;

  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBtn btnConfirm, @NonNull EditText etAgainPassword,
      @NonNull EditText etOldPassword, @NonNull EditText etPassword, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAgainPassword = etAgainPassword;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself; when attachToParent is true it
    // is added once, by addView, after inflation and before binding.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so with et_password and title_bar both missing, the
      // message names only et_password.
      id = R.id.btn_confirm;
      CommonBtn btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_again_password;
      EditText etAgainPassword = rootView.findViewById(id);
      if (etAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityModifyPasswordBinding((LinearLayout) rootView, btnConfirm, etAgainPassword,
          etOldPassword, etPassword, titleBar);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
