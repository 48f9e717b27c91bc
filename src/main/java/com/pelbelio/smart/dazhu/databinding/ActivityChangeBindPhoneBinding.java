/*
 * Binds the activity_change_bind_phone layout: the two inflate overloads build the tree and
 * delegate to bind. bind looks up seven views and stores them with the LinearLayout root: three
 * EditText inputs, the graphical captcha image, the next button, the title bar and a captcha text.
 * bind stops at the first absent ID and throws, so a returned instance never holds a null view.
 * getRoot returns the root bind was given.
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

public final class ActivityChangeBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBtn btnNext;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etGraphicalCaptcha;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivGraphicalCaptcha;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCaptcha;

  private ActivityChangeBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBtn btnNext, @NonNull EditText etCaptcha, @NonNull EditText etGraphicalCaptcha,
      @NonNull EditText etMobile, @NonNull ImageView ivGraphicalCaptcha,
      @NonNull TitleBar titleBar, @NonNull TextView tvCaptcha) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCaptcha = etCaptcha;
    this.etGraphicalCaptcha = etGraphicalCaptcha;
    this.etMobile = etMobile;
    this.ivGraphicalCaptcha = ivGraphicalCaptcha;
    this.titleBar = titleBar;
    this.tvCaptcha = tvCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form attaches nothing and passes no container, so the XML root's layout
    // attributes have no parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand below. Because of that, the inflater's
    // return value is always the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_change_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; if et_captcha and et_mobile are both gone, the block
    // breaks with id left at et_captcha, the earlier one.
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

      id = R.id.et_graphical_captcha;
      EditText etGraphicalCaptcha = rootView.findViewById(id);
      if (etGraphicalCaptcha == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_graphical_captcha;
      ImageView ivGraphicalCaptcha = rootView.findViewById(id);
      if (ivGraphicalCaptcha == null) {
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

      // Reaching this line means all seven lookups returned a view; the root must also be a
      // LinearLayout or the cast throws ClassCastException.
      return new ActivityChangeBindPhoneBinding((LinearLayout) rootView, btnNext, etCaptcha,
          etGraphicalCaptcha, etMobile, ivGraphicalCaptcha, titleBar, tvCaptcha);
    }
    // The resource name turns the numeric ID into a readable one, such as
    // "com.pelbelio.smart.dazhu:id/et_mobile", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
