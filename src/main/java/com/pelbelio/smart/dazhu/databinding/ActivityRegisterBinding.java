/*
 * Exposes the activity_register layout's nine views as typed fields: a register button, mobile and
 * captcha fields, a check image, an agreement row, the title bar and three text views. inflate
 * builds the layout and passes its root to bind. bind looks up every id and, rather than return a
 * partial binding, throws and names the first one missing.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.CommonBtn;
import com.pelbelio.smart.dazhu.widget.TitleBar;

/**
 * Views of the activity_register layout.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBtn btnRegister;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etMobile;

  /**
   * ivCheck is an ImageView, not a checkable widget, so any checked state must be tracked by the
   * caller and shown by changing its image.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCaptcha;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Ten parameters, several of one type: etCaptcha and etMobile, and the three TextViews, can be
   * swapped without a compile error.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CommonBtn btnRegister,
      @NonNull EditText etCaptcha, @NonNull EditText etMobile, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llAgreement, @NonNull TitleBar titleBar, @NonNull TextView tvCaptcha,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etCaptcha = etCaptcha;
    this.etMobile = etMobile;
    this.ivCheck = ivCheck;
    this.llAgreement = llAgreement;
    this.titleBar = titleBar;
    this.tvCaptcha = tvCaptcha;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; adding to the parent is left to the
    // next step, so it follows attachToParent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical id order, btn_register first and tv_user_agreement last; that
    // order sets which id the error names when more than one is absent.
    missingId: {
      id = R.id.btn_register;
      CommonBtn btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      // et_captcha and et_mobile are also used by the captcha layout's binding; each binding
      // searches only its own root, so the shared names don't clash.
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

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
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

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only with all nine views found; the cast root becomes what getRoot returns.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, etCaptcha, etMobile,
          ivCheck, llAgreement, titleBar, tvCaptcha, tvPrivacyPolicy, tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
