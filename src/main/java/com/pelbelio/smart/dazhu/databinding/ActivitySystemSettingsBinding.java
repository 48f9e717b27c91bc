/*
 * Inflates or wraps the system-settings layout, exposing a FrameLayout, five LinearLayouts, two
 * SwitchCompat toggles, a title bar and two TextViews as non-null fields. Both inflate overloads
 * hand the new tree to bind, which resolves the eleven children in a fixed order. The first child
 * missing ends bind with an exception naming its ID, so the constructor only ever runs with every
 * view found.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.TitleBar;

/**
 * Views of the activity_system_settings layout.
 */
public final class ActivitySystemSettingsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The cast in bind makes a LinearLayout top element a requirement.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChangeAccount;

  @NonNull
  public final LinearLayout llBindThirdPlatform;

  @NonNull
  public final LinearLayout llCancellation;

  @NonNull
  public final LinearLayout llChangeBindPhone;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llModifyPassword;

  /**
   * Typed as SwitchCompat, so the view under sw_message_notification must be that class or a
   * subclass, or the lookup throws a ClassCastException.
   */
  @NonNull
  public final SwitchCompat swMessageNotification;

  @NonNull
  public final SwitchCompat swRecommend;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvMobile;

  private ActivitySystemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChangeAccount, @NonNull LinearLayout llBindThirdPlatform,
      @NonNull LinearLayout llCancellation, @NonNull LinearLayout llChangeBindPhone,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llModifyPassword,
      @NonNull SwitchCompat swMessageNotification, @NonNull SwitchCompat swRecommend,
      @NonNull TitleBar titleBar, @NonNull TextView tvCacheSize, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.flChangeAccount = flChangeAccount;
    this.llBindThirdPlatform = llBindThirdPlatform;
    this.llCancellation = llCancellation;
    this.llChangeBindPhone = llChangeBindPhone;
    this.llClearCache = llClearCache;
    this.llModifyPassword = llModifyPassword;
    this.swMessageNotification = swMessageNotification;
    this.swRecommend = swRecommend;
    this.titleBar = titleBar;
    this.tvCacheSize = tvCacheSize;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only feeds layout params. The addView below is the
    // sole attach step and throws on a null parent.
    View root = inflater.inflate(R.layout.activity_system_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups writes id before searching, so the break path reports the exact
    // failure. For example, if everything through sw_recommend exists but title_bar does not, the
    // ninth check breaks with id equal to R.id.title_bar, and tv_cache_size and tv_mobile are
    // never looked up.
    missingId: {
      id = R.id.fl_change_account;
      FrameLayout flChangeAccount = rootView.findViewById(id);
      if (flChangeAccount == null) {
        break missingId;
      }

      id = R.id.ll_bind_third_platform;
      LinearLayout llBindThirdPlatform = rootView.findViewById(id);
      if (llBindThirdPlatform == null) {
        break missingId;
      }

      id = R.id.ll_cancellation;
      LinearLayout llCancellation = rootView.findViewById(id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.ll_change_bind_phone;
      LinearLayout llChangeBindPhone = rootView.findViewById(id);
      if (llChangeBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_modify_password;
      LinearLayout llModifyPassword = rootView.findViewById(id);
      if (llModifyPassword == null) {
        break missingId;
      }

      id = R.id.sw_message_notification;
      SwitchCompat swMessageNotification = rootView.findViewById(id);
      if (swMessageNotification == null) {
        break missingId;
      }

      id = R.id.sw_recommend;
      // The second SwitchCompat is told apart from sw_message_notification only by its ID, as both
      // share a type.
      SwitchCompat swRecommend = rootView.findViewById(id);
      if (swRecommend == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Five LinearLayouts, two SwitchCompats and
      // two TextViews share types, so a wrong argument order would still compile.
      return new ActivitySystemSettingsBinding((LinearLayout) rootView, flChangeAccount,
          llBindThirdPlatform, llCancellation, llChangeBindPhone, llClearCache, llModifyPassword,
          swMessageNotification, swRecommend, titleBar, tvCacheSize, tvMobile);
    }
    // getResourceName maps the failing id to a package:id/entry string, such as one ending in
    // id/tv_mobile if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
