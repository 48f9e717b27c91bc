/*
 * Resolves the seven child views of the fragment_gov layout, among them a Banner, a MagicIndicator
 * and a ViewPager, into final fields of one object rooted at a LinearLayout. Every instance is
 * built by bind, reached either directly or from an inflate overload, and bind returns only when
 * every lookup has succeeded. Lookups run in field order from banner_gov to vp_gov, so a layout
 * lacking several of these ids reports only the earliest one.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelbelio.smart.dazhu.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentGovBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerGov;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final ImageView ivBannerGov;

  @NonNull
  public final MagicIndicator magicGov;

  @NonNull
  public final TextView tvDate;

  /**
   * Kept as a plain View, so any view class placed under v_status_bar satisfies bind.
   */
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ViewPager vpGov;

  private FragmentGovBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerGov,
      @NonNull FrameLayout flCalendar, @NonNull ImageView ivBannerGov,
      @NonNull MagicIndicator magicGov, @NonNull TextView tvDate, @NonNull View vStatusBar,
      @NonNull ViewPager vpGov) {
    this.rootView = rootView;
    this.bannerGov = bannerGov;
    this.flCalendar = flCalendar;
    this.ivBannerGov = ivBannerGov;
    this.magicGov = magicGov;
    this.tvDate = tvDate;
    this.vStatusBar = vStatusBar;
    this.vpGov = vpGov;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGovBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, which leaves the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gov, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGovBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labelled block with break skips the return and keeps id set to the lookup that
    // failed; for example, if magic_gov is absent, the three earlier lookups succeed, id becomes
    // R.id.magic_gov and the message names it.
    missingId: {
      id = R.id.banner_gov;
      Banner bannerGov = rootView.findViewById(id);
      if (bannerGov == null) {
        break missingId;
      }

      id = R.id.fl_calendar;
      FrameLayout flCalendar = rootView.findViewById(id);
      if (flCalendar == null) {
        break missingId;
      }

      id = R.id.iv_banner_gov;
      ImageView ivBannerGov = rootView.findViewById(id);
      if (ivBannerGov == null) {
        break missingId;
      }

      id = R.id.magic_gov;
      MagicIndicator magicGov = rootView.findViewById(id);
      if (magicGov == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = rootView.findViewById(id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.vp_gov;
      ViewPager vpGov = rootView.findViewById(id);
      if (vpGov == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a wrong root type surfaces as a
      // ClassCastException only once every child has been found.
      return new FragmentGovBinding((LinearLayout) rootView, bannerGov, flCalendar, ivBannerGov,
          magicGov, tvDate, vStatusBar, vpGov);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
