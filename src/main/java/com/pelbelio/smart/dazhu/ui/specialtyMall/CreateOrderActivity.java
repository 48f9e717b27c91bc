/*
 * Confirms an order built from the goods, SKU and quantity passed in by the goods detail page. It
 * shows their summary and total, fetches the default address for display, and counts note
 * characters. On submit it posts the goods id, SKU id, quantity and note. A successful order opens
 * CreateOrderSuccessActivity with the server's price and closes this page. The address is shown
 * only and is not among the submitted options.
 */
package com.pelbelio.smart.dazhu.ui.specialtyMall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.specialtyMall.AddressBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.OrderBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.SkuBean;
import com.pelbelio.smart.dazhu.databinding.ActivityCreateOrderBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认订单：默认收货地址、商品、规格、数量、备注
 */
public class CreateOrderActivity extends BaseActivity<ActivityCreateOrderBinding> {
    /**
     * goods, sku and num are read from the intent in onCreate and not changed afterwards;
     * createOrder sends their ids and the count.
     */
    private GoodsListBean goods;
    private SkuBean sku;
    private int num;

    @Override
    protected ActivityCreateOrderBinding getViewBinding() {
        return ActivityCreateOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        goods = (GoodsListBean) getIntent().getSerializableExtra("goods");
        sku = (SkuBean) getIntent().getSerializableExtra("sku");
        // Quantity defaults to 1 when the extra is absent.
        num = getIntent().getIntExtra("num", 1);
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        Glide.with(this).load(goods.getCover()).into(binding.ivCover);
        binding.tvName.setText(goods.getName());
        binding.tvSkuName.setText(sku.getName());
        // Shows the SKU's price string unchanged next to the quantity, for example "¥12.5 ×3".
        binding.tvNum.setText("¥" + sku.getPrice() + " ×" + num);
        // Total is unit price times quantity with two decimals: "12.5" × 3 = 37.5, shown as
        // "¥37.50". Locale.CHINA keeps the dot as the decimal separator. The price string has to
        // parse as a number for this line to run.
        binding.tvPrice.setText(String.format(Locale.CHINA, "¥%.2f", Double.parseDouble(sku.getPrice()) * num));
        binding.etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after every edit; this listener only displays the length and
                // sets no limit.
                binding.tvNoteLength.setText(s.length() + "/100");
            }
        });
        binding.btnSubmitOrder.setOnClickListener(v -> createOrder());
        NetworkManager.getInstance()
                .getDefaultAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AddressBean>>(currentActivity, true) {
                    @Override
                    public void onNext(BaseObjectModel<AddressBean> model) {
                        // 没有地址时保留"请选择收货地址"
                        AddressBean address = model.data;
                        // With an address, the prompt is hidden and the block shows the name, the
                        // phone, and province, city, county and street concatenated with no
                        // separators.
                        if (address != null) {
                            binding.tvSelectReceivingAddress.setVisibility(View.GONE);
                            binding.llReceivingAddress.setVisibility(View.VISIBLE);
                            binding.tvAddressName.setText(address.getName());
                            binding.tvAddressMobile.setText(address.getMobile());
                            binding.tvAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getAddress());
                        }
                    }
                });
    }

    private void createOrder() {
        Map<String, Object> options = new HashMap<>();
        options.put("goods_id", goods.getId());
        options.put("sku_id", sku.getId());
        options.put("num", num);
        // The note is read at submit time, so the latest text is sent; an empty field sends an
        // empty string.
        options.put("note", binding.etNote.getText().toString());
        NetworkManager.getInstance()
                .createOrder(options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<OrderBean>>(currentActivity, true) {
                    @Override
                    public void onNext(BaseObjectModel<OrderBean> model) {
                        // The success page gets the price from the server response, not the
                        // locally computed total. Finishing here removes the confirm page from the
                        // back stack.
                        startActivity(new Intent(currentActivity, CreateOrderSuccessActivity.class).putExtra("price", model.data.getPrice()));
                        finish();
                    }
                });
    }
}
