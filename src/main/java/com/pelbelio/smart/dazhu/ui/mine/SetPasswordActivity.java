/*
 * Handles the final sign-up step: receives from RegisterActivity, through intent extras, the
 * mobile and SMS code the server has already checked. It collects a password typed twice and calls
 * register with all three values. On success it returns RESULT_OK, which makes RegisterActivity's
 * result callback finish that screen as well, so both close together.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.databinding.ActivitySetPasswordBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseLoginActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseLoginActivity<ActivitySetPasswordBinding> {

    /**
     * Filled from extras in initData with an empty-string default; if the extras bundle is absent
     * the activity finishes and these stay null.
     */
    private String mobile;
    private String captcha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(binding.getRoot());

        initView();

        initData();
    }

    @Override
    protected ActivitySetPasswordBinding getViewBinding() {
        return ActivitySetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void transferStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        binding.btnCompleteRegister.setOnClickListener(v -> doRegister());
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        this.mobile = bundle.getString("mobile", "");
        this.captcha = bundle.getString("captcha", "");
    }

    private void doRegister() {
        String password = binding.etPassword.getText().toString().trim();
        String passwordAgain = binding.etAgainPassword.getText().toString().trim();
        // Checks run in order: empty first entry, empty second entry, then mismatch, and only the
        // first failing message is shown. Values are trimmed, so surrounding spaces never reach
        // the server.
        if (TextUtils.isEmpty(password)) {
            showToast("请输入登录密码");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            showToast("请再次输入登录密码");
            return;
        }
        if (!password.equals(passwordAgain)) {
            showToast("两次密码不一致");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("captcha", captcha);
        map.put("password", password);
        // Subscribed on the io scheduler with results observed on the main thread, so onNext can
        // show a toast and finish directly.
        NetworkManager.getInstance().register(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel bean) {
                        super.onNext(bean);
                        showToast("注册成功");
                        // Must come before finish so RegisterActivity's result callback sees
                        // RESULT_OK and closes too.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }
}
