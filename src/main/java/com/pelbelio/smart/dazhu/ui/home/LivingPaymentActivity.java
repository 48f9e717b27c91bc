/*
 * Utility-bill screen: the back button closes it. Each of five rows opens a web page with a fixed
 * address from SDZConfig and a Chinese title, for water, electricity, gas, cable TV or phone
 * bills.
 */
package com.pelbelio.smart.dazhu.ui.home;

import android.os.Bundle;

import com.pelbelio.smart.dazhu.config.SDZConfig;
import com.pelbelio.smart.dazhu.databinding.ActivityLivingPaymentBinding;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;

/**
 * 生活缴费
 */
public class LivingPaymentActivity extends BaseActivity<ActivityLivingPaymentBinding> {

    @Override
    protected ActivityLivingPaymentBinding getViewBinding() {
        return ActivityLivingPaymentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity only inflates binding, so the content view is set here after
        // super.onCreate.
        setContentView(binding.getRoot());
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        // Each row passes its own config address and title. To add a bill type, add a row and
        // another call like these.
        binding.llWaterFees.setOnClickListener(v -> ActivityUtil.goToWeb(currentActivity, SDZConfig.URL_WATER_FEES, "水费"));
        binding.llElectricityFees.setOnClickListener(v -> ActivityUtil.goToWeb(currentActivity, SDZConfig.URL_ELECTRICITY_FEES, "电费"));
        binding.llGasFees.setOnClickListener(v -> ActivityUtil.goToWeb(currentActivity, SDZConfig.URL_GAS_FEES, "燃气费"));
        binding.llTvFees.setOnClickListener(v -> ActivityUtil.goToWeb(currentActivity, SDZConfig.URL_TV_FEES, "有线电视"));
        binding.llMobileFees.setOnClickListener(v -> ActivityUtil.goToWeb(currentActivity, SDZConfig.URL_MOBILE_FEES, "话费"));
    }
}
