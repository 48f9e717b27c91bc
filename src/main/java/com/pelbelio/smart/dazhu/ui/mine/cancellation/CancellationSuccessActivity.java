/*
 * Shows when a submitted cancellation takes effect and lets the user withdraw it. The
 * UserCancelStatusBean arrives in the "userCancelStatusBean" extra, which
 * CancellationValidateActivity puts there. Its cancel_at value is inserted into the message as
 * received. The recall link calls userCancelRecall and, once it succeeds, closes the screen after
 * a toast.
 */
package com.pelbelio.smart.dazhu.ui.mine.cancellation;

import android.os.Bundle;

import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.bean.UserCancelStatusBean;
import com.pelbelio.smart.dazhu.databinding.ActivityCancellationSuccessBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注销申请已提交：显示注销生效时间，可撤回申请
 */
public class CancellationSuccessActivity extends BaseActivity<ActivityCancellationSuccessBinding> {

    @Override
    protected ActivityCancellationSuccessBinding getViewBinding() {
        return ActivityCancellationSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        UserCancelStatusBean bean = (UserCancelStatusBean) getIntent().getSerializableExtra("userCancelStatusBean");
        binding.tvCancelAt.setText("账号将于 " + bean.getCancel_at() + " 注销，此前可撤回");
        // A failed recall keeps this screen open, because finish is reached only from onNext.
        binding.tvRecall.setOnClickListener(v -> NetworkManager.getInstance().userCancelRecall()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel model) {
                        showToast("已撤回注销申请");
                        finish();
                    }
                }));
    }
}
