/*
 * Binds the activity_gov_web layout's title bar and its WebView, which comes from the
 * com.tencent.smtt.sdk package rather than android.webkit. inflate inflates the layout and calls
 * bind, which looks up title_bar and then wv_web and throws a NullPointerException naming the
 * first one missing.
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
import com.tencent.smtt.sdk.WebView;

public final class ActivityGovWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The view with ID wv_web must be an instance of this SDK WebView class, or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final WebView wvWeb;

  private ActivityGovWebBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull WebView wvWeb) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGovWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGovWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gov_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGovWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wv_web;
      WebView wvWeb = rootView.findViewById(id);
      if (wvWeb == null) {
        break missingId;
      }

      return new ActivityGovWebBinding((LinearLayout) rootView, titleBar, wvWeb);
    }
    // Reached only through a break, with id holding title_bar or wv_web, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
