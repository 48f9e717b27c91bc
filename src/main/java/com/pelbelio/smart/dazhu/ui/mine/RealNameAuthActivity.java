/*
 * Lets the user submit a name and ID number for real-name verification and shows the current
 * review status. onCreate requests the existing record for the user id held in SDZApp.data. When a
 * record exists, its status text appears at the right of the title bar. submit posts both trimmed
 * fields and closes the screen after the success toast.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.mine.UserRealNameBean;
import com.pelbelio.smart.dazhu.databinding.ActivityRealNameAuthBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实名认证：提交姓名与身份证号，显示审核状态
 */
public class RealNameAuthActivity extends BaseActivity<ActivityRealNameAuthBinding> {

    // status 0 审核中，1 已通过，2 未通过；显示在标题栏右侧
    private static final String[] STATUS = {"审核中", "已通过", "未通过"};

    @Override
    protected ActivityRealNameAuthBinding getViewBinding() {
        return ActivityRealNameAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        binding.btnSubmit.setOnClickListener(v -> submit());

        // Reads the user id from SDZApp.data, which the login screen fills, so this screen expects
        // a signed-in user.
        NetworkManager.getInstance().getUserRealName(SDZApp.data.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserRealNameBean>>(this, true, false) {
                    @Override
                    public void onNext(BaseObjectModel<UserRealNameBean> model) {
                        // When data is null, the right text view keeps the visibility the layout
                        // gives it.
                        if (model.data != null) {
                            binding.titleBar.getRightTextView().setVisibility(View.VISIBLE);
                            // The status number is used directly as the array index, e.g. status 1
                            // shows the second entry, 已通过.
                            binding.titleBar.getRightTextView().setText(STATUS[model.data.getStatus()]);
                        }
                    }
                });
    }

    private void submit() {
        // Fields are sent as typed after trimming; empty values are not checked here and go out as
        // empty strings.
        Map<String, Object> map = new HashMap<>();
        map.put("name", binding.etName.getText().toString().trim());
        map.put("id_card", binding.etIdCard.getText().toString().trim());
        NetworkManager.getInstance().submitRealName(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserRealNameBean>>(this, true) {
                    @Override
                    public void onNext(BaseObjectModel<UserRealNameBean> model) {
                        showToast("提交成功，请等待审核");
                        finish();
                    }
                });
    }
}
