/*
 * Final cancellation step: on entry it shows the profile's mobile as the code destination. The
 * previous screen requested the code, and the captcha link requests another one. The agreement row
 * toggles isAgree and its checkbox icon. apply checks for a non-empty code and for the agreement
 * before calling userCancelApply. The returned status bean is passed under the
 * "userCancelStatusBean" key that CancellationSuccessActivity reads.
 */
package com.pelbelio.smart.dazhu.ui.mine.cancellation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.UserCancelStatusBean;
import com.pelbelio.smart.dazhu.databinding.ActivityCancellationValidateBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注销验证：输入发到绑定手机的验证码（可重发），勾选知晓后确认注销
 */
public class CancellationValidateActivity extends BaseActivity<ActivityCancellationValidateBinding> {
    /**
     * Starts unchecked, so the user has to tap the agreement row once before apply will send
     * anything.
     */
    private boolean isAgree;

    @Override
    protected ActivityCancellationValidateBinding getViewBinding() {
        return ActivityCancellationValidateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        // Filled asynchronously from the profile callback; until it runs, the layout's own text is
        // shown.
        LoginService.getInstance().getUserProfile(bean -> binding.tvMessage.setText("验证码已发送至 " + bean.getMobile()));
        // 重发验证码
        binding.tvCaptcha.setOnClickListener(v -> NetworkManager.getInstance().userCancelCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel model) {
                        showToast("验证码已发送");
                    }
                }));
        binding.llAgreement.setOnClickListener(v -> {
            isAgree = !isAgree;
            // Icon and flag change together, so the visible tick always matches what apply reads.
            binding.ivCheck.setImageResource(isAgree ? R.mipmap.cb_checked : R.mipmap.cb_un_check);
        });
        binding.btnConfirm.setOnClickListener(v -> apply());
    }

    private void apply() {
        String captcha = binding.etCaptcha.getText().toString().trim();
        // Checked before the agreement, so an empty code gets its toast first even when the box is
        // unticked.
        if (TextUtils.isEmpty(captcha)) {
            showToast("请输入验证码");
            return;
        }
        if (!isAgree) {
            showToast("请勾选知晓注销后账号数据将无法恢复");
            return;
        }
        NetworkManager.getInstance().userCancelApply(captcha)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserCancelStatusBean>>(this, true) {
                    @Override
                    public void onNext(BaseObjectModel<UserCancelStatusBean> model) {
                        // model.data is passed straight through as the extra, and the next screen
                        // reads it back with getSerializableExtra.
                        startActivity(new Intent(currentActivity, CancellationSuccessActivity.class).putExtra("userCancelStatusBean", model.data));
                        finish();
                    }
                });
    }
}
