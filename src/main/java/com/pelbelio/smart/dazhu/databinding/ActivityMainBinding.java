/*
 * Binds the activity_main layout's tab indicator and view pager to typed fields. bind looks up the
 * indicator, then the pager, and builds the binding only when both exist under the root; otherwise
 * it throws. getRoot returns the root view the caller should display.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelbelio.smart.dazhu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicMain;

  @NonNull
  public final ViewPager vpMain;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator magicMain,
      @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.magicMain = magicMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the listed order, so when both views are missing the error names
      // magic_main, not vp_main.
      id = R.id.magic_main;
      MagicIndicator magicMain = rootView.findViewById(id);
      if (magicMain == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when both
      // child views were found.
      return new ActivityMainBinding((LinearLayout) rootView, magicMain, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
