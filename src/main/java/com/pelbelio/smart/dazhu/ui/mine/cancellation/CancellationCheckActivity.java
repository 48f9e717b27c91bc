/*
 * First step of account cancellation. It reuses the validation layout, hiding the code row and the
 * agreement row and relabelling the confirm button. It reads a UserCancelCheckBean from the
 * "userCancelCheckBean" extra, which the caller must supply, and shows its mobile and whether
 * unfinished orders exist. Pressing the button requests a cancellation code. On success
 * CancellationValidateActivity starts and this screen closes, so going back from there skips this
 * page.
 */
package com.pelbelio.smart.dazhu.ui.mine.cancellation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.bean.UserCancelCheckBean;
import com.pelbelio.smart.dazhu.databinding.ActivityCancellationValidateBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注销前检查（用注销验证页的布局，只留说明与按钮）：显示绑定手机号与未完成订单，发送验证码后进入注销验证
 */
public class CancellationCheckActivity extends BaseActivity<ActivityCancellationValidateBinding> {

    @Override
    protected ActivityCancellationValidateBinding getViewBinding() {
        return ActivityCancellationValidateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        binding.titleBar.setCenterText("注销账号");
        binding.llLoginByValidateCode.setVisibility(View.GONE);
        binding.llAgreement.setVisibility(View.GONE);
        binding.btnConfirm.setBtnText("发送验证码并继续");
        // The caller has to put this Serializable extra under exactly this key before starting the
        // screen.
        UserCancelCheckBean bean = (UserCancelCheckBean) getIntent().getSerializableExtra("userCancelCheckBean");
        binding.tvMessage.setText("注销的账号：" + bean.getMobile() + "\n"
                + (bean.isHas_unfinished_order() ? "您还有未完成的订单，注销后将无法处理" : "没有未完成的订单")
                + "\n注销需验证绑定的手机号");
        // Each tap sends a new code request; the next screen opens only after the request
        // succeeds, so a failure leaves the user here.
        binding.btnConfirm.setOnClickListener(v -> NetworkManager.getInstance().userCancelCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel model) {
                        startActivity(new Intent(currentActivity, CancellationValidateActivity.class));
                        finish();
                    }
                }));
    }
}
