/*
 * Scenic spot detail: reads the spot id from the intent and fetches the spot's detail once in
 * onCreate. When the detail arrives it fills the cover, name, level and open state, address, phone
 * and summary. It then places a ScenicSpotNoticeFragment built from the same bean in the notice
 * frame. Tapping the phone line starts a call to that number.
 */
package com.pelbelio.smart.dazhu.ui.home;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.home.ScenicSpotDetailBean;
import com.pelbelio.smart.dazhu.databinding.ActivityScenicSpotDetailBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 景区详情：intent 中的 scenicSpotId；下方嵌入景区须知
 */
public class ScenicSpotDetailActivity extends BaseActivity<ActivityScenicSpotDetailBinding> {

    @Override
    protected ActivityScenicSpotDetailBinding getViewBinding() {
        return ActivityScenicSpotDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        // A missing scenicSpotId extra becomes 0, and 0 is still requested.
        NetworkManager.getInstance().getScenicSpotDetail(getIntent().getIntExtra("scenicSpotId", 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ScenicSpotDetailBean>>(currentActivity, true) {
                    @Override
                    public void onNext(BaseObjectModel<ScenicSpotDetailBean> baseObjectModel) {
                        ScenicSpotDetailBean bean = baseObjectModel.data;
                        Glide.with(currentActivity).load(bean.getCover()).into(binding.ivCover);
                        binding.tvName.setText(bean.getName());
                        // Example: level 5 with is_open 1 shows '5A景区  开放中'. Any is_open value
                        // other than 1 shows '已关闭'.
                        binding.tvLevel.setText(bean.getLevel() + "A景区  " + (bean.getIs_open() == 1 ? "开放中" : "已关闭"));
                        binding.tvAddress.setText("地址：" + bean.getAddress());
                        binding.tvTel.setText("电话：" + bean.getTel());
                        // The listener is set only after the data arrives, so taps before then do
                        // nothing.
                        binding.tvTel.setOnClickListener(v -> ActivityUtil.goToCall(currentActivity, bean.getTel()));
                        binding.tvSummary.setText(bean.getSummary());
                        // replace keeps a single notice fragment in the frame.
                        // commitAllowingStateLoss lets the commit go through even if the response
                        // arrives after the activity's state has been saved, at the cost that this
                        // change may not be restored.
                        getSupportFragmentManager().beginTransaction()
                                .replace(binding.flNotice.getId(), ScenicSpotNoticeFragment.newInstance(bean))
                                .commitAllowingStateLoss();
                    }
                });
    }
}
