/*
 * Binds the activity_living_payment layout's five LinearLayout fee rows and its title bar to final
 * fields. inflate inflates the layout and passes its root to bind. bind finds each view by ID in a
 * fixed order, then either builds the binding or throws a NullPointerException naming the first
 * absent ID.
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

public final class ActivityLivingPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llElectricityFees;

  @NonNull
  public final LinearLayout llGasFees;

  @NonNull
  public final LinearLayout llMobileFees;

  @NonNull
  public final LinearLayout llTvFees;

  @NonNull
  public final LinearLayout llWaterFees;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so only bind creates instances, after checking that all six views are non-null.
   */
  private ActivityLivingPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llElectricityFees, @NonNull LinearLayout llGasFees,
      @NonNull LinearLayout llMobileFees, @NonNull LinearLayout llTvFees,
      @NonNull LinearLayout llWaterFees, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llElectricityFees = llElectricityFees;
    this.llGasFees = llGasFees;
    this.llMobileFees = llMobileFees;
    this.llTvFees = llTvFees;
    this.llWaterFees = llWaterFees;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout's top view instead of parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_living_payment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivingPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being looked up, so the exception after this block names the first missing
    // view. For example, it reads "com.pelbelio.smart.dazhu:id/ll_gas_fees" if that row is absent.
    missingId: {
      id = R.id.ll_electricity_fees;
      // findViewById searches the whole subtree under rootView, so each fee row may sit at any
      // depth in the layout.
      LinearLayout llElectricityFees = rootView.findViewById(id);
      if (llElectricityFees == null) {
        break missingId;
      }

      id = R.id.ll_gas_fees;
      LinearLayout llGasFees = rootView.findViewById(id);
      if (llGasFees == null) {
        break missingId;
      }

      id = R.id.ll_mobile_fees;
      LinearLayout llMobileFees = rootView.findViewById(id);
      if (llMobileFees == null) {
        break missingId;
      }

      id = R.id.ll_tv_fees;
      LinearLayout llTvFees = rootView.findViewById(id);
      if (llTvFees == null) {
        break missingId;
      }

      id = R.id.ll_water_fees;
      LinearLayout llWaterFees = rootView.findViewById(id);
      if (llWaterFees == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new ActivityLivingPaymentBinding((LinearLayout) rootView, llElectricityFees, llGasFees,
          llMobileFees, llTvFees, llWaterFees, titleBar);
    }
    // The block's first statement assigns id, so id is always set when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
