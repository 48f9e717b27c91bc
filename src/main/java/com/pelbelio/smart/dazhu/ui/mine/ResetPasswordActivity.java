/*
 * Completes password recovery: takes mobile and captcha from the launching intent's extras, asks
 * for the new password twice and sends all three to forgetPassword. On success it reports
 * RESULT_OK to the caller and closes. initData runs after initView, so the click listeners are
 * already set when a missing extras bundle makes the screen finish.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.databinding.ActivityResetPasswordBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseLoginActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseLoginActivity<ActivityResetPasswordBinding> {

    /**
     * Set only by initData; a missing key yields an empty string rather than null, so the request
     * map carries an empty value in that case.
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
    protected void transferStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected ActivityResetPasswordBinding getViewBinding() {
        return ActivityResetPasswordBinding.inflate(getLayoutInflater());
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        binding.btnResetPassword.setOnClickListener(v -> doResetPassword());
    }

    private void initData() {
        // Without extras there is nothing to submit, so the screen closes at once.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        this.mobile = bundle.getString("mobile", "");
        this.captcha = bundle.getString("captcha", "");
    }

    private void doResetPassword() {
        // Both entries are trimmed before the checks, and the trimmed value is what gets sent; for
        // example " abc" and "abc" both become "abc" and count as matching.
        String password = binding.etPassword.getText().toString().trim();
        String passwordAgain = binding.etAgainPassword.getText().toString().trim();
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
        NetworkManager.getInstance().forgetPassword(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel bean) {
                        super.onNext(bean);
                        showToast("密码找回成功");
                        // The result is set before finish so the launching screen receives
                        // RESULT_OK.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }
}
