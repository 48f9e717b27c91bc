/*
 * Maps the activity_personal_data layout's eighteen views to typed public fields: a save button,
 * two checked text views, the avatar and two bind icons, six row layouts, a spacer, the title bar
 * and four text views. bind resolves all eighteen in turn and builds the binding only after the
 * last succeeds; the constructor just stores what bind found. Adding a view means adding a field,
 * a constructor parameter and a lookup in bind, with arguments in parameter order.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.CommonBtn;
import com.pelbelio.smart.dazhu.widget.TitleBar;

/**
 * Views of the activity_personal_data layout.
 */
public final class ActivityPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBtn btnSave;

  /**
   * ctFemale and ctMale are separate CheckedTextViews; nothing here makes them exclusive, so the
   * caller has to uncheck one when checking the other.
   */
  @NonNull
  public final CheckedTextView ctFemale;

  @NonNull
  public final CheckedTextView ctMale;

  /**
   * bind needs the view at iv_avatar to be a RoundedImageView, because findViewById's generic
   * result is assigned to that type and a different view class throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBindWx;

  @NonNull
  public final ImageView ivBindZfb;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llBindThirdPlatform;

  @NonNull
  public final LinearLayout llChooseRegion;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llRealNameAuth;

  /**
   * A Space draws nothing; it only takes up room in the layout.
   */
  @NonNull
  public final Space spBind;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRealNameAuth;

  @NonNull
  public final TextView tvRegion;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityPersonalDataBinding(@NonNull LinearLayout rootView, @NonNull CommonBtn btnSave,
      @NonNull CheckedTextView ctFemale, @NonNull CheckedTextView ctMale,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBindWx, @NonNull ImageView ivBindZfb,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llBindPhone,
      @NonNull LinearLayout llBindThirdPlatform, @NonNull LinearLayout llChooseRegion,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llRealNameAuth, @NonNull Space spBind,
      @NonNull TitleBar titleBar, @NonNull TextView tvMobile, @NonNull TextView tvNickname,
      @NonNull TextView tvRealNameAuth, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ctFemale = ctFemale;
    this.ctMale = ctMale;
    this.ivAvatar = ivAvatar;
    this.ivBindWx = ivBindWx;
    this.ivBindZfb = ivBindZfb;
    this.llAvatar = llAvatar;
    this.llBindPhone = llBindPhone;
    this.llBindThirdPlatform = llBindThirdPlatform;
    this.llChooseRegion = llChooseRegion;
    this.llNickname = llNickname;
    this.llRealNameAuth = llRealNameAuth;
    this.spBind = spBind;
    this.titleBar = titleBar;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
    this.tvRealNameAuth = tvRealNameAuth;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater drops the root's layout_ size attributes, so the caller supplies
   * params when adding the root.
   */
  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added before bind runs, so if bind throws, the view
    // stays attached to the parent.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    int id;
    // All eighteen lookups share one labeled block and the id variable, so the exception path
    // reports whichever id failed first.
    missingId: {
      id = R.id.btn_save;
      CommonBtn btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ct_female;
      CheckedTextView ctFemale = rootView.findViewById(id);
      if (ctFemale == null) {
        break missingId;
      }

      id = R.id.ct_male;
      CheckedTextView ctMale = rootView.findViewById(id);
      if (ctMale == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bind_wx;
      ImageView ivBindWx = rootView.findViewById(id);
      if (ivBindWx == null) {
        break missingId;
      }

      id = R.id.iv_bind_zfb;
      ImageView ivBindZfb = rootView.findViewById(id);
      if (ivBindZfb == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = rootView.findViewById(id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_bind_third_platform;
      LinearLayout llBindThirdPlatform = rootView.findViewById(id);
      if (llBindThirdPlatform == null) {
        break missingId;
      }

      id = R.id.ll_choose_region;
      LinearLayout llChooseRegion = rootView.findViewById(id);
      if (llChooseRegion == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_real_name_auth;
      LinearLayout llRealNameAuth = rootView.findViewById(id);
      if (llRealNameAuth == null) {
        break missingId;
      }

      // Even the empty Space is required; removing sp_bind from the layout makes bind throw for
      // the whole screen.
      id = R.id.sp_bind;
      Space spBind = rootView.findViewById(id);
      if (spBind == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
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

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      // Six LinearLayouts and four TextViews share types, so swapping two of these arguments still
      // compiles but binds the wrong views.
      return new ActivityPersonalDataBinding((LinearLayout) rootView, btnSave, ctFemale, ctMale,
          ivAvatar, ivBindWx, ivBindZfb, llAvatar, llBindPhone, llBindThirdPlatform, llChooseRegion,
          llNickname, llRealNameAuth, spBind, titleBar, tvMobile, tvNickname, tvRealNameAuth,
          tvRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that lacks a view, not a null argument; no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
