/*
 * Exposes the views of the activity_mobile_captcha layout: a next button, mobile and captcha edit
 * fields, the title bar and a captcha text view. The inflate overloads inflate the layout and
 * delegate to bind, which also works on a root inflated elsewhere. Every view is found by id
 * beneath that root, so all fields are non-null once a binding exists.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.CommonBtn;
import com.pelbelio.smart.dazhu.widget.TitleBar;

/**
 * Views of the activity_mobile_captcha layout.
 */
public final class ActivityMobileCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBtn btnNext;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCaptcha;

  private ActivityMobileCaptchaBinding(@NonNull LinearLayout rootView, @NonNull CommonBtn btnNext,
      @NonNull EditText etCaptcha, @NonNull EditText etMobile, @NonNull TitleBar titleBar,
      @NonNull TextView tvCaptcha) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCaptcha = etCaptcha;
    this.etMobile = etMobile;
    this.titleBar = titleBar;
    this.tvCaptcha = tvCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the result is detached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id set to
    // that lookup's id, so one throw statement serves all five views.
    missingId: {
      id = R.id.btn_next;
      CommonBtn btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = rootView.findViewById(id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_captcha;
      TextView tvCaptcha = rootView.findViewById(id);
      if (tvCaptcha == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast to LinearLayout, so any
      // other root type fails here with ClassCastException.
      return new ActivityMobileCaptchaBinding((LinearLayout) rootView, btnNext, etCaptcha,
          etMobile, titleBar, tvCaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
