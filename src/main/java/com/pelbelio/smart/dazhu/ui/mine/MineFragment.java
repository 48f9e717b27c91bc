/*
 * Renders the profile header of the Mine tab and a promotional banner. refresh runs on every
 * resume and on each LoginEvent. With no session it shows the default avatar and a login prompt;
 * otherwise it fills the avatar, nickname and real-name status from LoginService's profile
 * callback. The personal data, favourites and settings entries go through open, which starts the
 * activity only when checkLogin passes. The banner list is requested once each time the view is
 * created.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.home.BannerBean;
import com.pelbelio.smart.dazhu.databinding.FragmentMineBinding;
import com.pelbelio.smart.dazhu.event.LoginEvent;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的：未登录时显示登录入口，登录后显示头像、昵称与实名状态；订单、地址、反馈、消息暂未接入
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    @Override
    protected FragmentMineBinding getViewBinding(LayoutInflater inflater) {
        return FragmentMineBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events are only delivered while
        // the view and its binding exist, which refresh needs because it writes to binding views.
        EventBus.getDefault().register(this);
        binding.flPersonalData.setOnClickListener(v -> open(PersonalDataActivity.class));
        binding.llFavor.setOnClickListener(v -> open(MyFavorActivity.class));
        binding.llSystemSettings.setOnClickListener(v -> open(SystemSettingsActivity.class));
        getBanner();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from login, settings or personal data redraws the header from the current
        // session and profile.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // Delivered on the main thread because refresh writes to views; after returning from the
        // login screen it can run in addition to the refresh from onResume.
        refresh();
    }

    // 未登录时先打开登录页
    private void open(Class<?> cls) {
        // checkLogin receives the host activity; when it returns false, no screen is started here.
        if (LoginService.getInstance().checkLogin(currentActivity)) {
            startActivity(new Intent(currentActivity, cls));
        }
    }

    private void refresh() {
        if (!LoginService.getInstance().isLogin()) {
            binding.ivAvatar.setImageResource(R.mipmap.ic_default_avatar);
            binding.tvNickname.setText("登录/注册");
            binding.tvRealNameAuth.setText("登录后享受更多服务");
            return;
        }
        LoginService.getInstance().getUserProfile(bean -> {
            Glide.with(binding.ivAvatar).load(bean.getAvatar()).placeholder(R.mipmap.ic_default_avatar).into(binding.ivAvatar);
            binding.tvNickname.setText(bean.getNickname());
            binding.tvRealNameAuth.setText(bean.getIs_real_name() == 1 ? "已实名认证" : "未实名认证");
        });
    }

    private void getBanner() {
        Map<String, Object> map = new HashMap<>();
        // Asks for the first page with at most 5 entries; the client and position values are
        // passed as they stand.
        map.put("client", 1);
        map.put("position", 4);
        map.put("per_page", 5);
        map.put("page", 1);
        NetworkManager.getInstance().getBanners(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<BannerBean>>>(currentActivity, false, false) {
                    @Override
                    public void onNext(BaseObjectModel<List<BannerBean>> model) {
                        // 没有广告时显示默认图
                        if (model.data == null || model.data.isEmpty()) {
                            return;
                        }
                        // The static image is hidden only after a non-empty list arrives, and
                        // showBanners then fills the carousel with those entries.
                        binding.ivBanner.setVisibility(View.GONE);
                        showBanners(binding.bannerMine, model.data);
                    }
                });
    }
}
