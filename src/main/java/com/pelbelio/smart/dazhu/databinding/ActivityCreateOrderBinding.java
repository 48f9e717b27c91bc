/*
 * Binds the activity_create_order layout, which has sixteen looked-up views. They include the
 * submit button, the note input, the cover image, two receiving-address LinearLayout rows, the
 * title bar, and ten text views. inflate builds the tree and passes it to bind. bind checks each
 * ID in turn and builds the instance only after all sixteen are found, so no public field is ever
 * null. getRoot returns the LinearLayout root handed to bind. A failed lookup throws rather than
 * returning a partly filled binding.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.CommonBtn;
import com.pelbelio.smart.dazhu.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCreateOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBtn btnSubmitOrder;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LinearLayout llChooseReceivingAddress;

  @NonNull
  public final LinearLayout llReceivingAddress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressMobile;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoteLength;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvSelectReceivingAddress;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Private, so the only way to build an instance is through bind, and bind calls it only after
   * every lookup has returned a view.
   */
  private ActivityCreateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBtn btnSubmitOrder, @NonNull EditText etNote,
      @NonNull RoundedImageView ivCover, @NonNull LinearLayout llChooseReceivingAddress,
      @NonNull LinearLayout llReceivingAddress, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressMobile,
      @NonNull TextView tvAddressName, @NonNull TextView tvName, @NonNull TextView tvNoteLength,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvSelectReceivingAddress, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.etNote = etNote;
    this.ivCover = ivCover;
    this.llChooseReceivingAddress = llChooseReceivingAddress;
    this.llReceivingAddress = llReceivingAddress;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvAddressMobile = tvAddressMobile;
    this.tvAddressName = tvAddressName;
    this.tvName = tvName;
    this.tvNoteLength = tvNoteLength;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSelectReceivingAddress = tvSelectReceivingAddress;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container-derived layout parameters;
    // placing getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout root rather than the parent. The
    // parent only supplies layout parameters, and a true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns sixteen null checks into one exit: any miss breaks out to the throw
    // below. Lookups follow field order, so if tv_price and tv_sku_name are both absent, the
    // twelve lookups before tv_price succeed. The break then leaves id at tv_price, not
    // tv_sku_name.
    missingId: {
      id = R.id.btn_submit_order;
      CommonBtn btnSubmitOrder = rootView.findViewById(id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_choose_receiving_address;
      LinearLayout llChooseReceivingAddress = rootView.findViewById(id);
      if (llChooseReceivingAddress == null) {
        break missingId;
      }

      id = R.id.ll_receiving_address;
      LinearLayout llReceivingAddress = rootView.findViewById(id);
      if (llReceivingAddress == null) {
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

      id = R.id.tv_address_mobile;
      TextView tvAddressMobile = rootView.findViewById(id);
      if (tvAddressMobile == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note_length;
      TextView tvNoteLength = rootView.findViewById(id);
      if (tvNoteLength == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_receiving_address;
      TextView tvSelectReceivingAddress = rootView.findViewById(id);
      if (tvSelectReceivingAddress == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = rootView.findViewById(id);
      if (tvSkuName == null) {
        break missingId;
      }

      // All sixteen views were found by this point; the cast still needs the root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ActivityCreateOrderBinding((LinearLayout) rootView, btnSubmitOrder, etNote, ivCover,
          llChooseReceivingAddress, llReceivingAddress, titleBar, tvAddress, tvAddressMobile,
          tvAddressName, tvName, tvNoteLength, tvNum, tvPrice, tvPriceTitle,
          tvSelectReceivingAddress, tvSkuName);
    }
    // Once the block exits by break, id still holds the failed lookup's ID. getResourceName turns
    // it into a name like "com.pelbelio.smart.dazhu:id/tv_sku_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
