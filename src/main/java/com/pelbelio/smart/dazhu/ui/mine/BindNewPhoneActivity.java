/*
 * Screen for binding a new phone number. It reuses the mobile-plus-captcha layout with its own
 * title and button text. Tapping the captcha text sends an SMS code for the trimmed number with
 * the scene 'bind'. The confirm button posts the trimmed number and code, and a successful
 * response shows a toast and closes the screen.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.os.Bundle;

import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.databinding.ActivityMobileCaptchaBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.utils.SmsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定新手机号
 */
public class BindNewPhoneActivity extends BaseActivity<ActivityMobileCaptchaBinding> {

    @Override
    protected ActivityMobileCaptchaBinding getViewBinding() {
        return ActivityMobileCaptchaBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        binding.titleBar.setCenterText("绑定新手机号");
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        binding.btnNext.setBtnText("确定");
        // The number is read at tap time, so edits made after one send are used by the next send.
        binding.tvCaptcha.setOnClickListener(v -> SmsUtil.send(this, binding.tvCaptcha, "bind", binding.etMobile.getText().toString().trim(), null));
        binding.btnNext.setOnClickListener(v -> bindNewPhone());
    }

    private void bindNewPhone() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", binding.etMobile.getText().toString().trim());
        map.put("captcha", binding.etCaptcha.getText().toString().trim());
        // Both fields are trimmed of leading and trailing spaces before they are sent.
        NetworkManager.getInstance().bindNewPhone(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel bean) {
                        // Only success is handled here; on an error this code does not call
                        // finish.
                        showToast("绑定成功");
                        finish();
                    }
                });
    }
}
