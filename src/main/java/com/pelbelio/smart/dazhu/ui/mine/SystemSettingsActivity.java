/*
 * Shows the account settings screen: rows that open the password, phone binding and third-party
 * binding screens, a logout dialog, two preference switches, cache clearing and account
 * cancellation. The switch states live in SharedPUtil under sp_recommend and
 * sp_message_notification, and both default to true. initData fills in the bound mobile number
 * from the user profile and the current cache size. Cancellation is a chain of two requests:
 * userCancelStatus either shows the completed state or calls userCancelCheck, whose answer chooses
 * between the validation screen and the check screen.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.MineBean;
import com.pelbelio.smart.dazhu.bean.UserCancelCheckBean;
import com.pelbelio.smart.dazhu.bean.UserCancelStatusBean;
import com.pelbelio.smart.dazhu.databinding.ActivitySystemSettingsBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.ui.mine.cancellation.CancellationCheckActivity;
import com.pelbelio.smart.dazhu.ui.mine.cancellation.CancellationSuccessActivity;
import com.pelbelio.smart.dazhu.ui.mine.cancellation.CancellationValidateActivity;
import com.pelbelio.smart.dazhu.utils.CacheUtil;
import com.pelbelio.smart.dazhu.utils.SharedPUtil;
import com.pelbelio.smart.dazhu.widget.dialog.LogoutDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 系统设置
 */
public class SystemSettingsActivity extends BaseActivity<ActivitySystemSettingsBinding> {

    @Override
    protected ActivitySystemSettingsBinding getViewBinding() {
        return ActivitySystemSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(binding.getRoot());

        initView();

        initData();
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        // Each navigation row starts its screen with a plain intent carrying no extras.
        binding.llModifyPassword.setOnClickListener(v -> startActivity(new Intent(currentActivity, ModifyPasswordActivity.class)));
        binding.llChangeBindPhone.setOnClickListener(v -> startActivity(new Intent(currentActivity, ChangeBindPhoneActivity.class)));
        binding.llBindThirdPlatform.setOnClickListener(v -> startActivity(new Intent(currentActivity, BindThirdPlatformActivity.class)));
        // Change account only opens LogoutDialog; whatever follows happens inside that dialog.
        binding.flChangeAccount.setOnClickListener(v -> new LogoutDialog(currentActivity).showPopupWindow());
        binding.llCancellation.setOnClickListener(v -> userCancelStatus());

        // Each toggle writes its new state straight to preferences; there is no separate save
        // step.
        binding.swRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPUtil.getInstance(currentActivity).putBoolean("sp_recommend", isChecked);
            }
        });

        binding.swMessageNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPUtil.getInstance(currentActivity).putBoolean("sp_message_notification", isChecked);
            }
        });

        // After clearing, the label is set to 0M directly rather than measured again.
        binding.llClearCache.setOnClickListener(v -> {
            CacheUtil.clearAllCache(this);
            binding.tvCacheSize.setText("0M");
            showToast("清除成功");
        });

        // The listeners are attached above, so restoring a saved state that differs from the
        // layout's initial state fires them and writes back the value just read. With no saved
        // value, both switches show as on.
        binding.swRecommend.setChecked(SharedPUtil.getInstance(currentActivity).getBoolean("sp_recommend", true));
        binding.swMessageNotification.setChecked(SharedPUtil.getInstance(currentActivity).getBoolean("sp_message_notification", true));
    }

    private void initData() {
        LoginService.getInstance().getUserProfile(new LoginService.OnUserProfile() {
            @Override
            public void userProfile(MineBean bean) {
                binding.tvMobile.setText(bean.getMobile());
            }
        });
        try {
            // The cache size lookup may throw; any exception shows 0M instead of leaving the label
            // unset.
            binding.tvCacheSize.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            binding.tvCacheSize.setText("0M");
        }
    }

    private void userCancelStatus() {
        NetworkManager.getInstance().userCancelStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserCancelStatusBean>>(this, true) {
                    @Override
                    public void onNext(BaseObjectModel<UserCancelStatusBean> bean) {
                        super.onNext(bean);
                        // A null response or missing data does nothing and shows no message.
                        if (bean != null && bean.data != null) {
                            UserCancelStatusBean statusBean = bean.data;
                            // Status 1 goes on to userCancelCheck, and status 2 opens
                            // CancellationSuccessActivity with the status bean; any other status
                            // leaves the user on this screen without feedback.
                            if (statusBean.getStatus() == 1) {
                                userCancelCheck();
                            } else if (statusBean.getStatus() == 2) {
                                Intent intent = new Intent(currentActivity, CancellationSuccessActivity.class);
                                Bundle bundle = new Bundle();
                                // The bean goes in as a Serializable under userCancelStatusBean; a
                                // receiver has to use this same key to get it back.
                                bundle.putSerializable("userCancelStatusBean", bean.data);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    private void userCancelCheck() {
        NetworkManager.getInstance().userCancelCheck()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserCancelCheckBean>>(currentActivity, true, false) {
                    @Override
                    public void onNext(BaseObjectModel<UserCancelCheckBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel != null && baseObjectModel.data != null) {
                            // When is_send is true the user goes straight to
                            // CancellationValidateActivity with no extras; otherwise
                            // CancellationCheckActivity receives the check bean under
                            // userCancelCheckBean.
                            if (baseObjectModel.data.isIs_send()) {
                                startActivity(new Intent(currentActivity, CancellationValidateActivity.class));
                            } else {
                                Intent intent = new Intent(currentActivity, CancellationCheckActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("userCancelCheckBean", baseObjectModel.data);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
