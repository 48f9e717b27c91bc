/*
 * Signs a user in either by account and password or by mobile and SMS code; one flag decides which
 * rows are visible and which endpoint doLogin calls. Both requests return the same model type, so
 * a single subscriber handles success. It stores the token through LoginService, puts the returned
 * user in SDZApp.data, posts a LoginEvent for listening screens such as the Mine tab, and closes
 * the screen. Links open password recovery and registration, and the WeChat and Alipay icons show
 * what SignIn.authorize returns.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.LoginBean;
import com.pelbelio.smart.dazhu.databinding.ActivityLoginBinding;
import com.pelbelio.smart.dazhu.event.LoginEvent;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseLoginActivity;
import com.pelbelio.smart.dazhu.utils.SmsUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import signin.SignIn;

/**
 * 登录：账号密码登录 / 短信验证码登录
 */
public class LoginActivity extends BaseLoginActivity<ActivityLoginBinding> {

    /**
     * True shows the account and password rows and makes doLogin call login; false shows the
     * mobile and code rows and calls loginBySms. It starts true, so the first tap on the switch
     * text moves to SMS login.
     */
    private boolean isPasswordLogin = true;
    /**
     * Whether the password is shown as plain text; it is toggled together with the eye icon.
     */
    private boolean isShowPassword = false;

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        binding.tvChangeLoginType.setOnClickListener(v -> {
            isPasswordLogin = !isPasswordLogin;
            // Two visibility values drive four rows: the account and password rows share one, and
            // the phone and code rows share the other, so exactly one pair is visible at a time.
            int password = isPasswordLogin ? View.VISIBLE : View.GONE;
            int phone = isPasswordLogin ? View.GONE : View.VISIBLE;
            binding.llLoginByAccount.setVisibility(password);
            binding.llLoginByPassword.setVisibility(password);
            binding.llLoginByPhone.setVisibility(phone);
            binding.llLoginByValidateCode.setVisibility(phone);
            // The label names the mode the next tap will switch to, not the current one.
            binding.tvChangeLoginType.setText(isPasswordLogin ? "验证码登录" : "密码登录");
        });
        binding.ivShowHidePassword.setOnClickListener(v -> {
            isShowPassword = !isShowPassword;
            binding.etPassword.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            binding.etPassword.setSelection(binding.etPassword.length());
            binding.ivShowHidePassword.setImageResource(isShowPassword ? R.mipmap.ic_password_show : R.mipmap.ic_password_hide);
        });
        binding.tvCaptcha.setOnClickListener(v -> SmsUtil.send(this, binding.tvCaptcha, "login", binding.etMobile.getText().toString().trim(), null));
        binding.tvForgetPassword.setOnClickListener(v -> startActivity(new Intent(this, ForgetPasswordActivity.class)));
        binding.tvRegisterAccount.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        // 第三方登录：微信、支付宝授权
        binding.ivLoginWx.setOnClickListener(v -> showToast(SignIn.authorize("wechat")));
        binding.ivLoginZfb.setOnClickListener(v -> showToast(SignIn.authorize("alipay")));
        binding.btnLogin.setOnClickListener(v -> doLogin());
    }

    // 空的账号、密码、验证码由后台提示
    private void doLogin() {
        Map<String, Object> map = new HashMap<>();
        // Chosen by mode: the map keys differ (account/password versus mobile/captcha), but both
        // calls produce the same observable type, so one subscription serves both.
        Observable<BaseObjectModel<LoginBean>> request;
        if (isPasswordLogin) {
            map.put("account", binding.etUsername.getText().toString().trim());
            map.put("password", binding.etPassword.getText().toString().trim());
            request = NetworkManager.getInstance().login(map);
        } else {
            map.put("mobile", binding.etMobile.getText().toString().trim());
            map.put("captcha", binding.etCaptcha.getText().toString().trim());
            request = NetworkManager.getInstance().loginBySms(map);
        }
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<LoginBean>>(this, true) {
                    @Override
                    public void onNext(BaseObjectModel<LoginBean> model) {
                        // The token is saved and SDZApp.data is set before the event is posted, so
                        // a listener that checks login state or reads the user in its handler
                        // already sees the new session.
                        LoginService.getInstance().saveLogin(model.data.getToken());
                        SDZApp.data = model.data.getUser();
                        EventBus.getDefault().post(new LoginEvent());
                        showToast("登录成功");
                        finish();
                    }
                });
    }
}
