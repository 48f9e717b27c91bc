/*
 * Runs the phone sign-up screen: the user enters a mobile number, requests an SMS code, types it
 * in and accepts the agreement, and the server checks the code before password setup begins.
 * getCaptcha requests the code and, on success, starts a 60-step countdown driven by handler and
 * runnable, which keeps the code label disabled until the countdown ends. doRegister validates the
 * input and hands over to validCaptcha. On server success, validCaptcha launches
 * SetPasswordActivity with the mobile and captcha through activityResultLauncher. When that screen
 * returns RESULT_OK this screen finishes too, and onDestroy removes any pending countdown step.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.config.SDZConfig;
import com.pelbelio.smart.dazhu.databinding.ActivityRegisterBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseLoginActivity;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;
import com.pelbelio.smart.dazhu.utils.PhoneUtil;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册
 */
public class RegisterActivity extends BaseLoginActivity<ActivityRegisterBinding> {

    /**
     * Built during field initialization on the main thread, so it posts to the main looper;
     * runnable reschedules itself through it once per second.
     */
    private final Handler handler = new Handler();
    /**
     * Seconds elapsed in the current countdown; runnable resets it to 0 at the end, so the next
     * successful send starts counting from 0 again.
     */
    private int count;
    /**
     * Agreement checkbox state, starting unchecked; doRegister refuses to continue while it is
     * false.
     */
    private boolean isAgreeAgreement = false;
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run advances one second. For example, the first run sets count to 1 and shows
            // 重新获取(59); the run that reaches 60 takes the else branch and restores the label.
            count++;
            if (count < 60) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 在此处更新 UI
                        binding.tvCaptcha.setText("重新获取(" + (60 - count) + ")");
                        // Keeps the label unclickable during the countdown so getCaptcha cannot be
                        // triggered again until it ends.
                        binding.tvCaptcha.setClickable(false);
                    }
                });
                // 继续调度下一次任务
                handler.postDelayed(runnable, 1000);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 在此处更新 UI
                        binding.tvCaptcha.setText("获取验证码");
                        // Resetting here without posting again ends the cycle; count must be 0
                        // before the next handler.post, or the next countdown would start part-way
                        // through.
                        count = 0;
                        binding.tvCaptcha.setClickable(true);
                    }
                });
            }
        }
    };

    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(binding.getRoot());

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown step so runnable does not touch binding after the activity
        // is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void transferStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        binding.btnRegister.setOnClickListener(v -> doRegister());
        binding.tvCaptcha.setOnClickListener(v -> getCaptcha());

        binding.ivCheck.setImageResource(isAgreeAgreement ? R.mipmap.cb_checked : R.mipmap.cb_un_check);
        binding.llAgreement.setOnClickListener(v -> {
            isAgreeAgreement = !isAgreeAgreement;
            binding.ivCheck.setImageResource(isAgreeAgreement ? R.mipmap.cb_checked : R.mipmap.cb_un_check);
        });

        // Registered from onCreate, because the activity result API requires registration before
        // the activity is started. RESULT_OK from SetPasswordActivity means sign-up completed, so
        // this screen closes; any other result leaves it open for another try.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK) return;
            finish();
        });

        binding.tvUserAgreement.setOnClickListener(v -> ActivityUtil.goToWeb(currentActivity, SDZConfig.URL_USER_AGREEMENT, "用户协议"));
        binding.tvPrivacyPolicy.setOnClickListener(v -> ActivityUtil.goToWeb(currentActivity, SDZConfig.URL_PRIVACY_POLICY, "隐私政策"));
    }

    /**
     * Checks, in order, a non-empty mobile, the phone format, a non-empty captcha and the
     * agreement flag. It shows the first failing message and stops, and calls validCaptcha only
     * when all checks pass.
     */
    private void doRegister() {
        String mobile = binding.etMobile.getText().toString().trim();
        String captcha = binding.etCaptcha.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入您的手机号");
            return;
        }
        if (!PhoneUtil.isPhone(mobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        if (!isAgreeAgreement) {
            showToast("请阅读并同意《用户协议和隐私政策》");
            return;
        }
        validCaptcha();
    }

    private void validCaptcha() {
        // Reads the fields again at call time; these captured copies are what get forwarded to
        // SetPasswordActivity.
        String mobile = binding.etMobile.getText().toString().trim();
        String captcha = binding.etCaptcha.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("captcha", captcha);
        // The request runs on the io scheduler and onNext arrives on the main thread, so it can
        // start the next screen directly.
        NetworkManager.getInstance().registerSmsValid(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel bean) {
                        super.onNext(bean);
                        Bundle bundle = new Bundle();
                        // SetPasswordActivity reads these two keys from its extras and sends them
                        // with the password to register.
                        bundle.putString("mobile", mobile);
                        bundle.putString("captcha", captcha);
                        Intent intent = new Intent(currentActivity, SetPasswordActivity.class);
                        intent.putExtras(bundle);
                        activityResultLauncher.launch(intent);
                    }
                });
    }

    /**
     * Validates only the mobile number, with the same two checks doRegister uses, before asking
     * the server to send an SMS code.
     */
    private void getCaptcha() {
        String mobile = binding.etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入您的手机号");
            return;
        }
        if (!PhoneUtil.isPhone(mobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        NetworkManager.getInstance().registerSmsSend(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel bean) {
                        super.onNext(bean);
                        showToast("验证码发送成功");
                        // Starts the countdown immediately; the first run shows 59 seconds
                        // remaining.
                        handler.post(runnable);
                    }
                });
    }
}
