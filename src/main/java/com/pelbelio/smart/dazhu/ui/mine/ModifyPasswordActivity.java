/*
 * Changes the signed-in user's password after local checks. modifyPassword reads the three fields
 * trimmed and stops at the first empty one, or when the two new entries differ, each case with its
 * own toast. Only then does it send the old and new values through NetworkManager, and the screen
 * closes on success.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.databinding.ActivityModifyPasswordBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码：原密码、新密码、确认新密码
 */
public class ModifyPasswordActivity extends BaseActivity<ActivityModifyPasswordBinding> {

    @Override
    protected ActivityModifyPasswordBinding getViewBinding() {
        return ActivityModifyPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        binding.btnConfirm.setOnClickListener(v -> modifyPassword());
    }

    private void modifyPassword() {
        String oldPassword = binding.etOldPassword.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        // Trimming makes a field of only spaces count as empty, and leading or trailing spaces are
        // never part of the values sent.
        String passwordAgain = binding.etAgainPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            showToast("请再次输入新密码");
            return;
        }
        // Only the new password and its repeat are compared here; e.g. "abc1" and "abc2" stop at
        // this toast and no request is made.
        if (!password.equals(passwordAgain)) {
            showToast("两次密码不一致");
            return;
        }
        NetworkManager.getInstance().modifyPassword(oldPassword, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel bean) {
                        showToast("修改成功");
                        finish();
                    }
                });
    }
}
