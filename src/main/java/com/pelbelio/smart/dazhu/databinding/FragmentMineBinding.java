/*
 * Collects the thirteen children of the fragment_mine layout under a LinearLayout root into final
 * fields: a Banner, a FrameLayout, two RoundedImageViews, six LinearLayouts and three TextViews.
 * bind is the only way to build an instance, and the inflate overloads first create the view tree
 * and then call it. Lookups follow field order, so the first absent id in that order is the one
 * reported. No partly filled object is ever returned.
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
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Banner from com.youth.banner found under banner_mine, separate from ivBanner, which is an
   * image view with its own id.
   */
  @NonNull
  public final Banner bannerMine;

  @NonNull
  public final FrameLayout flPersonalData;

  /**
   * RoundedImageView comes from com.makeramen.roundedimageview, and bind requires the views under
   * iv_avatar and iv_banner to be of that class.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivBanner;

  @NonNull
  public final LinearLayout llFavor;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llMessageList;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llReceivingAddress;

  @NonNull
  public final LinearLayout llSystemSettings;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRealNameAuth;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerMine,
      @NonNull FrameLayout flPersonalData, @NonNull RoundedImageView ivAvatar,
      @NonNull RoundedImageView ivBanner, @NonNull LinearLayout llFavor,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llMessageList,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llReceivingAddress,
      @NonNull LinearLayout llSystemSettings, @NonNull TextView tvMessageCount,
      @NonNull TextView tvNickname, @NonNull TextView tvRealNameAuth) {
    this.rootView = rootView;
    this.bannerMine = bannerMine;
    this.flPersonalData = flPersonalData;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.llFavor = llFavor;
    this.llFeedback = llFeedback;
    this.llMessageList = llMessageList;
    this.llOrder = llOrder;
    this.llReceivingAddress = llReceivingAddress;
    this.llSystemSettings = llSystemSettings;
    this.tvMessageCount = tvMessageCount;
    this.tvNickname = tvNickname;
    this.tvRealNameAuth = tvRealNameAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built with no parent, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here never changes; attaching is decided by attachToParent below, which calls
    // addView on parent and therefore needs it non-null when true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the thirteen steps sets id before its lookup, so when a break leaves this block, id
    // names exactly the step that failed; for example, with ll_order missing, the first seven
    // lookups pass, id is R.id.ll_order, and the message carries its resource name.
    missingId: {
      id = R.id.banner_mine;
      Banner bannerMine = rootView.findViewById(id);
      if (bannerMine == null) {
        break missingId;
      }

      id = R.id.fl_personal_data;
      FrameLayout flPersonalData = rootView.findViewById(id);
      if (flPersonalData == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      RoundedImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_favor;
      LinearLayout llFavor = rootView.findViewById(id);
      if (llFavor == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_message_list;
      LinearLayout llMessageList = rootView.findViewById(id);
      if (llMessageList == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_receiving_address;
      LinearLayout llReceivingAddress = rootView.findViewById(id);
      if (llReceivingAddress == null) {
        break missingId;
      }

      id = R.id.ll_system_settings;
      LinearLayout llSystemSettings = rootView.findViewById(id);
      if (llSystemSettings == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_real_name_auth;
      TextView tvRealNameAuth = rootView.findViewById(id);
      if (tvRealNameAuth == null) {
        break missingId;
      }

      // All thirteen views are known to be non-null here, which matches the @NonNull fields; the
      // cast of rootView to LinearLayout is the only step left that can still throw.
      return new FragmentMineBinding((LinearLayout) rootView, bannerMine, flPersonalData, ivAvatar,
          ivBanner, llFavor, llFeedback, llMessageList, llOrder, llReceivingAddress,
          llSystemSettings, tvMessageCount, tvNickname, tvRealNameAuth);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the id as
    // it is written in resources rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
