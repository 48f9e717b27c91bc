/*
 * Inflates or wraps the reset-password layout and hands back typed, non-null references to its two
 * password fields, its action button and its title bar. Both inflate overloads end in bind, which
 * finds each required child under the root and builds the holder only if all of them are present.
 * If one is missing, it throws an exception that names the missing resource.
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
 * Views of the activity_reset_password layout.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBtn btnResetPassword;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TitleBar titleBar;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBtn btnResetPassword, @NonNull EditText etAgainPassword,
      @NonNull EditText etPassword, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.etAgainPassword = etAgainPassword;
    this.etPassword = etPassword;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so parent only supplies layout params. Adding
    // to parent happens below, only on request, and then a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves the missing one in it. Lookups run in a
    // fixed order and the first null exits, so if only et_password is absent, id equals
    // R.id.et_password here.
    missingId: {
      id = R.id.btn_reset_password;
      CommonBtn btnResetPassword = rootView.findViewById(id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.et_again_password;
      EditText etAgainPassword = rootView.findViewById(id);
      if (etAgainPassword == null) {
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

      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnResetPassword,
          etAgainPassword, etPassword, titleBar);
    }
    // getResourceName returns the full package:id/entry form, so in the case above the message
    // ends in id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
