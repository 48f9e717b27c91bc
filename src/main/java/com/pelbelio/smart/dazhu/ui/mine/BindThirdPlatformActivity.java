/*
 * Shows whether the signed-in account has WeChat and Alipay linked and lets the user change that
 * per platform. initData sets two flags from the user profile and relabels both text views. Each
 * click handler passes the flag as it stands at click time to bindOrUnbind. An unlinked platform
 * goes to SignIn.authorize, and its return value is shown as a toast. A linked one is unbound
 * through NetworkManager, and success reloads the profile so the flags and labels follow the
 * server again.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.os.Bundle;

import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.databinding.ActivityBindThirdPlatformBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import signin.SignIn;

/**
 * 第三方账号绑定：已绑定的点击解绑，未绑定的去授权
 */
public class BindThirdPlatformActivity extends BaseActivity<ActivityBindThirdPlatformBinding> {

    /**
     * Both start false until the profile callback sets them, so a tap before the profile arrives
     * takes the authorize path.
     */
    private boolean isWechat, isAlipay;

    @Override
    protected ActivityBindThirdPlatformBinding getViewBinding() {
        return ActivityBindThirdPlatformBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        binding.tvWechat.setOnClickListener(v -> bindOrUnbind(isWechat, "wechat"));
        binding.tvAlipay.setOnClickListener(v -> bindOrUnbind(isAlipay, "alipay"));
        initData();
    }

    private void initData() {
        LoginService.getInstance().getUserProfile(userData -> {
            // The Alipay flag comes from getIs_aliyun; the value 1 means linked and any other
            // value means unlinked.
            isWechat = userData.getIs_wechat() == 1;
            isAlipay = userData.getIs_aliyun() == 1;
            binding.tvWechat.setText(isWechat ? "微信（已绑定）" : "微信（未绑定）");
            binding.tvAlipay.setText(isAlipay ? "支付宝（已绑定）" : "支付宝（未绑定）");
        });
    }

    private void bindOrUnbind(boolean bound, String platform) {
        if (!bound) {
            showToast(SignIn.authorize(platform));
            return;
        }
        // The request body carries only the platform key, holding the same string the click
        // handler passed, e.g. "wechat".
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);
        NetworkManager.getInstance().unbindThirdPlatform(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel bean) {
                        showToast("解绑成功");
                        // Re-reading the profile is what clears the flag; without it, a second tap
                        // would send another unbind request for the same platform.
                        initData();
                    }
                });
    }
}
