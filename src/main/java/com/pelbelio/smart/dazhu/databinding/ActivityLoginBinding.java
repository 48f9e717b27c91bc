/*
 * Holds final references to seventeen views of the activity_login layout: four EditText inputs,
 * four LinearLayout groups, three images, four text views, a CommonBtn and a TitleBar. Both
 * inflate overloads inflate that layout and hand its root to bind, which is the only place
 * instances are made. bind looks up each ID in a fixed order and throws a NullPointerException
 * naming the first one missing. findViewById ignores visibility, so views marked GONE still count
 * as present.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CommonBtn is a project widget; the view with ID btn_login must be an instance of it, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonBtn btnLogin;

  /**
   * All four EditText fields are required, so a layout lacking any one of them fails bind instead
   * of leaving a field null.
   */
  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivLoginWx;

  @NonNull
  public final ImageView ivLoginZfb;

  @NonNull
  public final ImageView ivShowHidePassword;

  @NonNull
  public final LinearLayout llLoginByAccount;

  @NonNull
  public final LinearLayout llLoginByPassword;

  @NonNull
  public final LinearLayout llLoginByPhone;

  @NonNull
  public final LinearLayout llLoginByValidateCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCaptcha;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvRegisterAccount;

  /**
   * Stores each argument unchanged; bind has already rejected nulls, so the constructor checks
   * nothing.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CommonBtn btnLogin,
      @NonNull EditText etCaptcha, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView ivLoginWx, @NonNull ImageView ivLoginZfb,
      @NonNull ImageView ivShowHidePassword, @NonNull LinearLayout llLoginByAccount,
      @NonNull LinearLayout llLoginByPassword, @NonNull LinearLayout llLoginByPhone,
      @NonNull LinearLayout llLoginByValidateCode, @NonNull TitleBar titleBar,
      @NonNull TextView tvCaptcha, @NonNull TextView tvChangeLoginType,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvRegisterAccount) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCaptcha = etCaptcha;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivLoginWx = ivLoginWx;
    this.ivLoginZfb = ivLoginZfb;
    this.ivShowHidePassword = ivShowHidePassword;
    this.llLoginByAccount = llLoginByAccount;
    this.llLoginByPassword = llLoginByPassword;
    this.llLoginByPhone = llLoginByPhone;
    this.llLoginByValidateCode = llLoginByValidateCode;
    this.titleBar = titleBar;
    this.tvCaptcha = tvCaptcha;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegisterAccount = tvRegisterAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, whether or not inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the root is neither attached
    // nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's top view rather than parent; bind depends
    // on that.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first gap, so order decides the report: with both et_mobile and
    // tv_captcha missing, only et_mobile is named.
    missingId: {
      id = R.id.btn_login;
      // findViewById searches rootView and all its descendants depth-first and returns the first
      // view with this ID, so if two views share btn_login, the one met first is bound.
      CommonBtn btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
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

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_login_wx;
      ImageView ivLoginWx = rootView.findViewById(id);
      if (ivLoginWx == null) {
        break missingId;
      }

      id = R.id.iv_login_zfb;
      ImageView ivLoginZfb = rootView.findViewById(id);
      if (ivLoginZfb == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_password;
      ImageView ivShowHidePassword = rootView.findViewById(id);
      if (ivShowHidePassword == null) {
        break missingId;
      }

      id = R.id.ll_login_by_account;
      LinearLayout llLoginByAccount = rootView.findViewById(id);
      if (llLoginByAccount == null) {
        break missingId;
      }

      id = R.id.ll_login_by_password;
      LinearLayout llLoginByPassword = rootView.findViewById(id);
      if (llLoginByPassword == null) {
        break missingId;
      }

      id = R.id.ll_login_by_phone;
      LinearLayout llLoginByPhone = rootView.findViewById(id);
      if (llLoginByPhone == null) {
        break missingId;
      }

      id = R.id.ll_login_by_validate_code;
      LinearLayout llLoginByValidateCode = rootView.findViewById(id);
      if (llLoginByValidateCode == null) {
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

      id = R.id.tv_change_login_type;
      TextView tvChangeLoginType = rootView.findViewById(id);
      if (tvChangeLoginType == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_register_account;
      TextView tvRegisterAccount = rootView.findViewById(id);
      if (tvRegisterAccount == null) {
        break missingId;
      }

      // Even with all seventeen views found, this cast throws ClassCastException unless rootView
      // is a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etCaptcha, etMobile,
          etPassword, etUsername, ivLoginWx, ivLoginZfb, ivShowHidePassword, llLoginByAccount,
          llLoginByPassword, llLoginByPhone, llLoginByValidateCode, titleBar, tvCaptcha,
          tvChangeLoginType, tvForgetPassword, tvRegisterAccount);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.pelbelio.smart.dazhu:id/et_captcha", which is appended after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the non-null result of bind, so a caller that must
    // survive a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
