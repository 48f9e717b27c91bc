/*
 * Lets the user view and edit their profile: avatar, nickname, gender and region are edited
 * locally and sent together by the save button, while the phone, real-name and third-party binding
 * rows open other screens. onResume calls initData each time, which loads the profile and the
 * real-name status, and the profileShown flag lets only the first load fill the editable fields. A
 * picked avatar is uploaded at once and the returned path is held in the avatar field until save.
 * Gender is sent as 1 for male and 2 otherwise, and region as the picker's province, city and
 * county joined with spaces.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.UploadFileResultBean;
import com.pelbelio.smart.dazhu.bean.mine.UserRealNameBean;
import com.pelbelio.smart.dazhu.databinding.ActivityPersonalDataBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;
import com.pelbelio.smart.dazhu.utils.GlideEngine;
import com.pelbelio.smart.dazhu.utils.PictureUtil;
import com.pelbelio.smart.dazhu.widget.dialog.ModifyNicknameDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人资料页
 */
public class PersonalDataActivity extends BaseActivity<ActivityPersonalDataBinding> {

    /**
     * Server path of the avatar to send on save; starts empty, is filled from the first profile
     * load, is replaced by each successful upload, and is left out of the request while empty.
     */
    private String avatar = "";
    /**
     * Names from the last region pick, used as the picker's starting point next time; they stay
     * null until the user picks, even when the profile already has a region.
     */
    private String selectedProvince, selectedCity, selectedCounty;
    /**
     * Set once the editable fields have been filled from the first profile load.
     */
    private boolean profileShown;

    @Override
    protected ActivityPersonalDataBinding getViewBinding() {
        return ActivityPersonalDataBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Profile and real-name status are reloaded on every resume. Changes made in screens
        // opened from here therefore show up on return; unsaved edits made here are kept.
        initData();
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        binding.llAvatar.setOnClickListener(v -> {
            XXPermissions.with(this)
                    .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The image picker opens only when every requested permission is
                            // granted; a partial grant does nothing.
                            if (all) {
                                doChooseImage();
                            }
                        }

                    });
        });
        binding.llRealNameAuth.setOnClickListener(v -> ActivityUtil.goToRealNameAuth(currentActivity));
        binding.llBindThirdPlatform.setOnClickListener(v -> startActivity(new Intent(currentActivity, BindThirdPlatformActivity.class)));
        // The dialog gets the trimmed current nickname and its callback only updates the label;
        // the server sees the change only when Save is pressed.
        binding.llNickname.setOnClickListener(v -> new ModifyNicknameDialog(currentActivity, binding.tvNickname.getText().toString().trim(), new ModifyNicknameDialog.OnModifyNicknameListener() {
            @Override
            public void modify(String nickName) {
                binding.tvNickname.setText(nickName);
            }
        }).showPopupWindow());
        // The two checked views act as a radio pair: each click checks one and clears the other,
        // so after a click only one is checked.
        binding.ctMale.setOnClickListener(v -> {
            binding.ctMale.setChecked(true);
            binding.ctFemale.setChecked(false);
        });
        binding.ctFemale.setOnClickListener(v -> {
            binding.ctMale.setChecked(false);
            binding.ctFemale.setChecked(true);
        });
        binding.llChooseRegion.setOnClickListener(v -> {
            chooseRegion();
        });

        binding.llBindPhone.setOnClickListener(v -> {
            // With no mobile number in the app-wide user data the user is sent to bind one;
            // otherwise to change the existing binding.
            if (TextUtils.isEmpty(SDZApp.data.getMobile())) {
                startActivity(new Intent(currentActivity, BindNewPhoneActivity.class));
            } else {
                startActivity(new Intent(currentActivity, ChangeBindPhoneActivity.class));
            }
        });

        binding.btnSave.setOnClickListener(v -> modifyMineData());
    }

    private void initData() {
        // The profile arrives through a callback; the real-name request below is started right
        // after without waiting for it.
        LoginService.getInstance().getUserProfile(userData -> {
            // Avatar, nickname, gender and region are edited here, so only the first load fills
            // them in.
            if (!profileShown) {
                profileShown = true;
                avatar = userData.getAvatar();
                Glide.with(currentActivity).load(userData.getAvatar()).into(binding.ivAvatar);
                binding.tvNickname.setText(userData.getNickname());
                // Any gender value other than 1, including an unset one, shows female checked,
                // matching the 1/2 mapping used on save.
                if (userData.getGender() == 1) {
                    binding.ctMale.setChecked(true);
                    binding.ctFemale.setChecked(false);
                } else {
                    binding.ctMale.setChecked(false);
                    binding.ctFemale.setChecked(true);
                }
                binding.tvRegion.setText(userData.getRegion());
            }
            // Mobile, real-name label and binding icons are refreshed on every load because they
            // are changed from other screens.
            binding.tvMobile.setText(userData.getMobile());
            // getUserRealName also writes this label, so whichever of the two callbacks runs last
            // decides the text.
            binding.tvRealNameAuth.setText(userData.getIs_real_name() == 1 ? "已认证" : "未认证");

            // All binding icons are hidden first so a binding removed since the last load
            // disappears; spBind is shown only together with the ivBindZfb icon.
            binding.ivBindWx.setVisibility(View.GONE);
            binding.spBind.setVisibility(View.GONE);
            binding.ivBindZfb.setVisibility(View.GONE);
            if (userData.getIs_wechat() == 1) {
                binding.ivBindWx.setVisibility(View.VISIBLE);
            }
            if (userData.getIs_aliyun() == 1) {
                binding.spBind.setVisibility(View.VISIBLE);
                binding.ivBindZfb.setVisibility(View.VISIBLE);
            }
        });

        getUserRealName();
    }

    final void doChooseImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isAndroidQTransform(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result ends quietly; otherwise only the first item is
                        // used, matching maxSelectNum(1).
                        if (result == null) {
                            return;
                        }

                        if (result.isEmpty()) {
                            return;
                        }

                        String imagePath = PictureUtil.getPathByLocalMedia(result.get(0));
                        uploadFile(imagePath);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 上传文件
     *
     * @param filePath 文件本地路径
     */
    private void uploadFile(String filePath) {
        File file = new File(filePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
        // Network work runs on the io scheduler and the result is delivered on the main thread, so
        // views can be touched in onNext.
        NetworkManager.getInstance().uploadFile(filePart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UploadFileResultBean>>(this, true) {
                    @Override
                    public void onNext(BaseObjectModel<UploadFileResultBean> resultModel) {
                        super.onNext(resultModel);

                        if (resultModel == null || resultModel.data == null) {
                            return;
                        }

                        // Only the local field and preview change here; the new path reaches the
                        // profile when Save sends it.
                        avatar = resultModel.data.getPath();
                        Glide.with(currentActivity).load(avatar).into(binding.ivAvatar);
                    }
                });
    }

    /**
     * 修改个人资料
     */
    private void modifyMineData() {
        Map<String, Object> params = new HashMap<>();
        // An empty avatar is left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        params.put("nickname", binding.tvNickname.getText().toString());
        // Male maps to 1 and anything else to 2; e.g. female checked sends gender 2.
        if (binding.ctMale.isChecked()) {
            params.put("gender", 1);
        } else {
            params.put("gender", 2);
        }
        params.put("region", binding.tvRegion.getText().toString().trim());
        NetworkManager.getInstance().modifyMineData(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(currentActivity, false) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);

                        showToast("修改成功");
                        // finish is called only in onNext, so an error leaves the screen open with
                        // the edits still in place.
                        finish();
                    }
                });
    }

    private void chooseRegion() {
        AddressPicker picker = new AddressPicker(this);
        picker.setAddressMode(0);
        // If any part of the last pick is missing, the picker starts on a fixed default region;
        // after one pick it reopens at that pick.
        if (TextUtils.isEmpty(selectedProvince) || TextUtils.isEmpty(selectedCity) || TextUtils.isEmpty(selectedCounty)) {
            picker.setDefaultValue("四川省", "达州市", "大竹县");
        } else {
            picker.setDefaultValue(selectedProvince, selectedCity, selectedCounty);
        }

        picker.setOnAddressPickedListener((province, city, county) -> {
            selectedProvince = province.getName();
            selectedCity = city.getName();
            selectedCounty = county.getName();
            // Only the label changes here; this text, three names separated by single spaces, is
            // what modifyMineData trims and sends.
            binding.tvRegion.setText(province.getName() + " " + city.getName() + " " + county.getName());
        });

        // The linkage listener is empty; the picked result is handled only by the address-picked
        // listener above.
        picker.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object province, Object city, Object county) {
            }
        });
        picker.show();
    }

    private void getUserRealName() {
        NetworkManager.getInstance().getUserRealName(SDZApp.data.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserRealNameBean>>(currentActivity, true, false) {

                    @Override
                    public void onNext(BaseObjectModel<UserRealNameBean> resultModel) {
                        super.onNext(resultModel);

                        // A missing body is shown as not verified.
                        if (resultModel == null || resultModel.data == null) {
                            binding.tvRealNameAuth.setText("未认证");
                            return;
                        }

                        // Status 0, 1 and 2 map to pending, passed and rejected; any other value
                        // leaves the label as it was, e.g. the text set by the profile load.
                        int status = resultModel.data.getStatus();
                        if (status == 0) {
                            binding.tvRealNameAuth.setText("审核中");
                        } else if (status == 1) {
                            binding.tvRealNameAuth.setText("已通过");
                        } else if (status == 2) {
                            binding.tvRealNameAuth.setText("未通过");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // A failed request also shows not verified, overwriting whatever the
                        // profile load set.
                        binding.tvRealNameAuth.setText("未认证");
                    }

                });
    }
}
