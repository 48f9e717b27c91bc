/*
 * Binds the activity_cancellation_validate layout: inflate builds the tree, and bind looks up
 * eight views by ID. Among them are the confirm button, the captcha input and text, the check
 * image and two LinearLayout rows, which bind hands with the LinearLayout root to a private
 * constructor. That constructor is reached only through bind, after every lookup has succeeded, so
 * each public field is non-null for the life of the instance. getRoot returns the same root that
 * bind received.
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

public final class ActivityCancellationValidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBtn btnConfirm;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llLoginByValidateCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCaptcha;

  @NonNull
  public final TextView tvMessage;

  private ActivityCancellationValidateBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBtn btnConfirm, @NonNull EditText etCaptcha, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llLoginByValidateCode,
      @NonNull TitleBar titleBar, @NonNull TextView tvCaptcha, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCaptcha = etCaptcha;
    this.ivCheck = ivCheck;
    this.llAgreement = llAgreement;
    this.llLoginByValidateCode = llLoginByValidateCode;
    this.titleBar = titleBar;
    this.tvCaptcha = tvCaptcha;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the result is detached and placing getRoot into a hierarchy
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only supplies layout parameters. Attaching
    // happens through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancellation_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationValidateBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the search, so breaking out leaves id at the view that failed;
    // with both iv_check and tv_message absent, iv_check is reported because it is looked up
    // earlier.
    missingId: {
      id = R.id.btn_confirm;
      CommonBtn btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = rootView.findViewById(id);
      if (etCaptcha == null) {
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

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on any other root type throws ClassCastException
      // even when all eight IDs are found.
      return new ActivityCancellationValidateBinding((LinearLayout) rootView, btnConfirm, etCaptcha,
          ivCheck, llAgreement, llLoginByValidateCode, titleBar, tvCaptcha, tvMessage);
    }
    // getResourceName returns "package:type/entry", so the message reads like "Missing required
    // view with ID: com.pelbelio.smart.dazhu:id/tv_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
