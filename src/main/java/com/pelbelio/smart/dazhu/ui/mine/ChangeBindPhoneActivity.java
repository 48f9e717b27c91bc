/*
 * Verifies the current phone number before moving on to BindNewPhoneActivity. Each captcha image
 * is loaded from the API with a fresh random key, so SmsUtil.send gets the key and the typed image
 * text together when it requests an SMS code with scene "change". The next button asks
 * SmsUtil.valid to check the mobile and code. Its success callback opens the new-phone screen and
 * closes this one.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.pelbelio.smart.dazhu.config.SDZConfig;
import com.pelbelio.smart.dazhu.databinding.ActivityChangeBindPhoneBinding;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.utils.SmsUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 更换手机号：图形验证码、原手机号的短信验证码通过后绑定新手机号
 */
public class ChangeBindPhoneActivity extends BaseActivity<ActivityChangeBindPhoneBinding> {

    /**
     * Key of the image currently shown; it is replaced on every reload, so text typed for an
     * earlier image is sent with the newer key.
     */
    private String graphicalKey;

    @Override
    protected ActivityChangeBindPhoneBinding getViewBinding() {
        return ActivityChangeBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        // 点击图片换一张
        binding.ivGraphicalCaptcha.setOnClickListener(v -> loadGraphicalCaptcha());
        loadGraphicalCaptcha();
        binding.tvCaptcha.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("graphical_key", graphicalKey);
            map.put("graphical_captcha", binding.etGraphicalCaptcha.getText().toString().trim());
            SmsUtil.send(this, binding.tvCaptcha, "change", mobile(), map);
        });
        binding.btnNext.setOnClickListener(v -> SmsUtil.valid(this, "change", mobile(), binding.etCaptcha.getText().toString().trim(), () -> {
            startActivity(new Intent(this, BindNewPhoneActivity.class));
            finish();
        }));
    }

    private void loadGraphicalCaptcha() {
        graphicalKey = UUID.randomUUID().toString();
        Glide.with(this).load(SDZConfig.API + "captcha/graphical?key=" + graphicalKey).into(binding.ivGraphicalCaptcha);
    }

    private String mobile() {
        return binding.etMobile.getText().toString().trim();
    }
}
