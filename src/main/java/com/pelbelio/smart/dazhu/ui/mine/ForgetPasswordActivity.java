/*
 * First step of password recovery: it sends an SMS code with scene "forget" and validates the
 * mobile and code through SmsUtil.valid. It then starts ResetPasswordActivity with both values as
 * extras. The result launcher is registered in onCreate, before anything is launched, as the
 * Activity Result API requires. It closes this screen once the reset screen reports RESULT_OK.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.pelbelio.smart.dazhu.databinding.ActivityMobileCaptchaBinding;
import com.pelbelio.smart.dazhu.ui.base.BaseLoginActivity;
import com.pelbelio.smart.dazhu.utils.SmsUtil;

/**
 * 忘记密码：手机号与短信验证码校验通过后去重置密码
 */
public class ForgetPasswordActivity extends BaseLoginActivity<ActivityMobileCaptchaBinding> {

    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected ActivityMobileCaptchaBinding getViewBinding() {
        return ActivityMobileCaptchaBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        binding.titleBar.setCenterText("忘记密码");
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        // Passes null where the phone-change screen passes image-captcha fields, so only the scene
        // and the mobile are given here.
        binding.tvCaptcha.setOnClickListener(v -> SmsUtil.send(this, binding.tvCaptcha, "forget", mobile(), null));
        // 重置成功（RESULT_OK）后关闭本页
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                finish();
            }
        });
        binding.btnNext.setOnClickListener(v -> {
            // Mobile and code are read once at click time, so the values that were validated are
            // the same ones passed as extras, even if the fields are edited while validation runs.
            String mobile = mobile();
            String captcha = binding.etCaptcha.getText().toString().trim();
            SmsUtil.valid(this, "forget", mobile, captcha, () -> activityResultLauncher.launch(new Intent(this, ResetPasswordActivity.class)
                    .putExtra("mobile", mobile).putExtra("captcha", captcha)));
        });
    }

    private String mobile() {
        return binding.etMobile.getText().toString().trim();
    }
}
