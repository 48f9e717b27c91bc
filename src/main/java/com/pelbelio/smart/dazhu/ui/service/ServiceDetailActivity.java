/*
 * Loads one service by the "serviceId" extra, then fills the shared list-item layout, address,
 * tags and HTML content, and wires the call, favourite and share buttons in the title bar. The
 * service field is null until the detail request returns. Every handler that reads it is attached
 * inside showService, so none can run before the data exists. Toggling the favourite calls the
 * server, stores the returned state on the same service object, and runs showService again to
 * redraw everything.
 */
package com.pelbelio.smart.dazhu.ui.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.FavorResultBean;
import com.pelbelio.smart.dazhu.bean.service.ServiceListBean;
import com.pelbelio.smart.dazhu.databinding.ActivityServiceDetailBinding;
import com.pelbelio.smart.dazhu.databinding.ItemServiceListBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;
import com.pelbelio.smart.dazhu.utils.ShareUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 服务详情：呼叫、收藏、分享
 */
public class ServiceDetailActivity extends BaseActivity<ActivityServiceDetailBinding> {
    /**
     * Set once the detail request succeeds and updated in place by the favourite toggle;
     * showService and all click handlers read this one object.
     */
    private ServiceListBean service;

    @Override
    protected ActivityServiceDetailBinding getViewBinding() {
        return ActivityServiceDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        // A missing extra requests id 0. subscribeOn sends the request to the IO scheduler
        // wherever it sits in the chain, and observeOn delivers onNext on the main thread so views
        // can be touched.
        NetworkManager.getInstance().getServiceDetail(getIntent().getIntExtra("serviceId", 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ServiceListBean>>(currentActivity, true) {
                    @Override
                    public void onNext(BaseObjectModel<ServiceListBean> model) {
                        super.onNext(model);
                        service = model.data;
                        showService();
                    }
                });
    }

    private void showService() {
        ItemServiceListBinding item = binding.itemService;
        Glide.with(this).load(service.getCover()).into(item.ivCover);
        item.tvName.setText(service.getName());
        // Shows the location alone when there is no contact, otherwise joins the two with a
        // hyphen: location "East Gate" and contact "Front desk" give "East Gate-Front desk".
        item.tvLocationAndUser.setText(TextUtils.isEmpty(service.getContact()) ? service.getLocation()
                : service.getLocation() + "-" + service.getContact());
        item.tvViews.setText(service.getViews() + "次咨询");
        item.ivCall.setOnClickListener(v -> ActivityUtil.goToCall(currentActivity, service.getMobile()));
        binding.tvAddress.setText("地址：" + service.getAddress());
        // Tags are separated by two spaces, so ["A", "B"] shows as "A  B".
        binding.tvTags.setText(TextUtils.join("  ", service.getTags()));
        // Content arrives as HTML and is rendered to styled text; compact mode puts block elements
        // one newline apart.
        binding.tvContent.setText(HtmlCompat.fromHtml(service.getContent(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        View rightView = binding.titleBar.getRightCustomView();
        ImageView ivCollection = rightView.findViewById(R.id.iv_collection);
        // The icon follows the stored favour flag, so running showService after a toggle is enough
        // to refresh it.
        ivCollection.setImageResource(service.isIs_favor() ? R.mipmap.ic_collectioned : R.mipmap.ic_un_collection);
        ivCollection.setOnClickListener(v -> doFavorService());
        rightView.findViewById(R.id.iv_share).setOnClickListener(v -> ShareUtil.share(currentActivity, service.getName(), ""));
    }

    //收藏/取消收藏
    private void doFavorService() {
        // When checkLogin returns false the method stops before any request is sent.
        if (!LoginService.getInstance().checkLogin(currentActivity)) {
            return;
        }
        NetworkManager.getInstance().favor("service", service.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<FavorResultBean>>(currentActivity, true) {
                    @Override
                    public void onNext(BaseObjectModel<FavorResultBean> model) {
                        super.onNext(model);
                        // Only a returned value of 1 counts as favourited; any other value marks
                        // the service as not favourited.
                        service.setIs_favor(model.data.getIs_favor() == 1);
                        showToast(service.isIs_favor() ? "收藏成功" : "取消收藏成功");
                        showService();
                    }
                });
    }
}
