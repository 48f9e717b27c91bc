/*
 * Inflates or wraps the scenic-spot detail layout and exposes its cover image, its FrameLayout,
 * its title bar and five text views as fields that are never null. Creation always goes through
 * bind, which resolves every child by ID in a fixed order. It throws at the first missing child,
 * so the constructor only ever receives views that were found.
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

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.TitleBar;

/**
 * Views of the activity_scenic_spot_detail layout.
 */
public final class ActivityScenicSpotDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so a root of another type
   * throws a ClassCastException once every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTel;

  private ActivityScenicSpotDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNotice, @NonNull ImageView ivCover, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddress, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvSummary, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.flNotice = flNotice;
    this.ivCover = ivCover;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenicSpotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenicSpotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only informs the layout params. Attaching is done
    // by hand afterward, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scenic_spot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenicSpotDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Since id is set
    // before each findViewById, after a break it names the child that came back null. findViewById
    // searches the root and all its descendants, including the root itself.
    missingId: {
      id = R.id.fl_notice;
      FrameLayout flNotice = rootView.findViewById(id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // findViewById is generic, so a view with this ID but a different class throws a
      // ClassCastException at the assignment rather than producing null and breaking out.
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      return new ActivityScenicSpotDetailBinding((LinearLayout) rootView, flNotice, ivCover,
          titleBar, tvAddress, tvLevel, tvName, tvSummary, tvTel);
    }
    // Reached only through a break. A missing tv_tel, for example, yields a message whose resource
    // name ends in id/tv_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
