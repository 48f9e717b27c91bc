/*
 * Shows one goods item loaded by the "goodsId" extra: image banner, price and sales, delivery
 * notes, shop info, favourite icon, and two tabs holding the HTML description and the evaluation
 * list. Title-bar and button listeners are set in onCreate before the data arrives, so each one
 * checks goods for null and does nothing until showGoods has run. The chosen SKU and quantity come
 * from the SKU dialog's callback. Ordering needs a chosen SKU and a login, and then passes goods,
 * sku and num to CreateOrderActivity.
 */
package com.pelbelio.smart.dazhu.ui.specialtyMall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.FavorResultBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsDetailBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.ShopBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.SkuBean;
import com.pelbelio.smart.dazhu.databinding.ActivityGoodsDetailBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;
import com.pelbelio.smart.dazhu.utils.ShareUtil;
import com.pelbelio.smart.dazhu.widget.ScalePagerTitleView;
import com.pelbelio.smart.dazhu.widget.dialog.GoodsSkuDialog;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailBinding> {
    /**
     * Null until the detail request succeeds; the favourite toggle updates its flag in place.
     */
    private GoodsDetailBean goods;
    private ImageView ivCollection;
    /**
     * Stays null until the user confirms in the SKU dialog; the order button uses that null to
     * open the dialog first.
     */
    private SkuBean sku; //已选规格
    /**
     * Starts at 1, is handed to each new SKU dialog as its initial quantity, and is replaced by
     * the dialog's result.
     */
    private int num = 1;
    /**
     * Reassigned with a fresh dialog on every showSkuDialog call.
     */
    GoodsSkuDialog skuDialog;

    @Override
    protected ActivityGoodsDetailBinding getViewBinding() {
        return ActivityGoodsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        View rightView = binding.titleBar.getRightCustomView();
        ivCollection = rightView.findViewById(R.id.iv_collection);
        // Wired once here; doFavor itself returns early while goods is still null.
        ivCollection.setOnClickListener(v -> doFavor());
        rightView.findViewById(R.id.iv_share).setOnClickListener(v -> {
            if (goods != null) {
                ShareUtil.share(currentActivity, goods.getName(), "");
            }
        });
        binding.tvSku.setOnClickListener(v -> showSkuDialog());
        // With no SKU chosen, the button opens the dialog instead. Once one is chosen, a failed
        // login check starts nothing. Before the detail loads, showSkuDialog returns without
        // showing anything.
        binding.btnCreateOrder.setOnClickListener(v -> {
            if (sku == null) {
                showSkuDialog();
            } else if (LoginService.getInstance().checkLogin(currentActivity)) {
                startActivity(new Intent(currentActivity, CreateOrderActivity.class)
                        .putExtra("goods", goods).putExtra("sku", sku).putExtra("num", num));
            }
        });
        // A missing extra requests id 0. Results arrive on the main thread so showGoods can update
        // views.
        NetworkManager.getInstance()
                .getGoodsDetail(getIntent().getIntExtra("goodsId", 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GoodsDetailBean>>(currentActivity, true) {
                    @Override
                    public void onNext(BaseObjectModel<GoodsDetailBean> model) {
                        goods = model.data;
                        showGoods();
                    }
                });
    }

    private void showGoods() {
        // The banner shows one page per image URL in goods.getImages().
        binding.bannerCover.setAdapter(new BannerImageAdapter<String>(goods.getImages()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView).load(data).into(holder.imageView);
            }
        });
        binding.tvPrice.setText("¥" + goods.getPrice());
        binding.tvSaleNum.setText("已售" + goods.getSale_num());
        binding.tvName.setText(goods.getName());
        binding.tvExpress.setText(goods.getExpress());
        binding.tvSendExplanation.setText(goods.getSend_explanation());
        binding.tvOtherExplanation.setText(goods.getOther_explanation());
        ShopBean shop = goods.getShop();
        Glide.with(this).load(shop.getCover()).into(binding.ivShopCover);
        binding.tvShopName.setText(shop.getName());
        // The shop rating is set straight from the shop's star value.
        binding.arbShopStar.setRating(shop.getStar());
        binding.ivShopCall.setOnClickListener(v -> ActivityUtil.goToCall(currentActivity, shop.getTel()));
        showFavor();

        // 两个 tab：商品详情、商品评价
        String[] titles = {"商品详情", "商品评价"};
        // The fragments are built once and indexed alongside titles: index 0 is the description, 1
        // the evaluations. The two arrays must stay the same length, because the navigator counts
        // titles and the pager counts fragments.
        Fragment[] fragments = {GoodsDetailFragment.newInstance(goods.getContent()), EvaluateListFragment.newInstance(goods.getId())};
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly over the full width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScalePagerTitleView titleView = new ScalePagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(getResources().getColor(R.color.color_5F5F5F));
                titleView.setSelectedColor(getResources().getColor(R.color.color_4271FF));
                // Tapping a title moves the pager; ViewPagerHelper.bind below moves the titles
                // when the pager is swiped.
                titleView.setOnClickListener(v -> binding.vpGoodsDetail.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the titles; the title colours alone mark
                // the selected tab.
                return null;
            }
        });
        binding.magicGoodsDetail.setNavigator(navigator);
        // With this behaviour only the visible tab's fragment is resumed; the other stays started.
        binding.vpGoodsDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        ViewPagerHelper.bind(binding.magicGoodsDetail, binding.vpGoodsDetail);
    }

    private void showFavor() {
        // Only this icon depends on the flag, so it is the single view refreshed after a toggle.
        ivCollection.setImageResource(goods.isIs_favor() ? R.mipmap.ic_collectioned : R.mipmap.ic_un_collection);
    }

    private void showSkuDialog() {
        if (goods == null) {
            return;
        }
        // Passes all SKUs and the current quantity. The callback stores the confirmed SKU and
        // quantity and rewrites the label, for example "已选：Red ×2".
        skuDialog = new GoodsSkuDialog(currentActivity, goods.getSkus(), num, (selected, selectedNum) -> {
            sku = selected;
            num = selectedNum;
            binding.tvSku.setText("已选：" + sku.getName() + " ×" + num);
        });
        skuDialog.showPopupWindow();
    }

    //收藏/取消收藏
    private void doFavor() {
        if (goods == null || !LoginService.getInstance().checkLogin(currentActivity)) {
            return;
        }
        NetworkManager.getInstance()
                .favor("goods", goods.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<FavorResultBean>>(currentActivity, true) {
                    @Override
                    public void onNext(BaseObjectModel<FavorResultBean> model) {
                        // A returned value of 1 means favourited; anything else clears the flag.
                        goods.setIs_favor(model.data.getIs_favor() == 1);
                        showToast(goods.isIs_favor() ? "收藏成功" : "取消收藏成功");
                        showFavor();
                    }
                });
    }
}
