/*
 * Offers two entries, social security lookup and housing provident fund lookup, each opening a web
 * page through ActivityUtil.goToWeb with a URL from SDZConfig and a matching page title.
 */
package com.pelbelio.smart.dazhu.ui.home;

import android.os.Bundle;

import com.pelbelio.smart.dazhu.config.SDZConfig;
import com.pelbelio.smart.dazhu.databinding.ActivitySocialSecurityBinding;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;

/**
 * 社保查询
 */
public class SocialSecurityActivity extends BaseActivity<ActivitySocialSecurityBinding> {

    @Override
    protected ActivitySocialSecurityBinding getViewBinding() {
        return ActivitySocialSecurityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after the binding's root is set as the content view, so its click
        // listeners attach to the views on screen.
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        //标题栏
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        //社保查询
        binding.llSocialSecurity.setOnClickListener(v -> {
            ActivityUtil.goToWeb(currentActivity, SDZConfig.URL_SOCIAL_SECURITY, "社保查询");
        });
        //公积金查询
        binding.llAccumulationFund.setOnClickListener(v -> {
            ActivityUtil.goToWeb(currentActivity, SDZConfig.URL_ACCUMULATION_FUND, "公积金查询");
        });
    }
}
