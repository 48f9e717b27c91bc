/*
 * Inflates or wraps the social-security layout and exposes two LinearLayouts and a title bar as
 * non-null fields. bind looks up the three children in turn and throws on the first one that is
 * absent. Otherwise it builds the binding around the root, cast to LinearLayout.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.TitleBar;

/**
 * Views of the activity_social_security layout.
 */
public final class ActivitySocialSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccumulationFund;

  @NonNull
  public final LinearLayout llSocialSecurity;

  @NonNull
  public final TitleBar titleBar;

  private ActivitySocialSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccumulationFund, @NonNull LinearLayout llSocialSecurity,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llAccumulationFund = llAccumulationFund;
    this.llSocialSecurity = llSocialSecurity;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_social_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If ll_social_security is missing, id is
    // R.id.ll_social_security at the break and title_bar is never searched.
    missingId: {
      id = R.id.ll_accumulation_fund;
      LinearLayout llAccumulationFund = rootView.findViewById(id);
      if (llAccumulationFund == null) {
        break missingId;
      }

      id = R.id.ll_social_security;
      LinearLayout llSocialSecurity = rootView.findViewById(id);
      if (llSocialSecurity == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The two LinearLayout arguments share a type, so their order against the constructor is not
      // checked by the compiler.
      return new ActivitySocialSecurityBinding((LinearLayout) rootView, llAccumulationFund,
          llSocialSecurity, titleBar);
    }
    // Resolves the failed id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
