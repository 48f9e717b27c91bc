/*
 * Shows the paid price from the "price" extra. It routes every way back (the title button, the
 * back text and the system back key) through one onBackPressed, which returns to the mall tab of
 * MainActivity.
 */
package com.pelbelio.smart.dazhu.ui.specialtyMall;

import android.content.Intent;
import android.os.Bundle;

import com.pelbelio.smart.dazhu.MainActivity;
import com.pelbelio.smart.dazhu.databinding.ActivityCreateOrderSuccessBinding;
import com.pelbelio.smart.dazhu.event.GoSpecialtyMallEvent;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 下单成功：返回时回到首页的商城 tab
 */
public class CreateOrderSuccessActivity extends BaseActivity<ActivityCreateOrderSuccessBinding> {

    @Override
    protected ActivityCreateOrderSuccessBinding getViewBinding() {
        return ActivityCreateOrderSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.tvPrice.setText("¥" + getIntent().getStringExtra("price"));
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> onBackPressed());
        binding.tvBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // The event is posted first, then MainActivity is brought forward. CLEAR_TOP with
        // SINGLE_TOP finishes the activities above an existing MainActivity and hands it this
        // intent instead of creating a new instance.
        EventBus.getDefault().post(new GoSpecialtyMallEvent());
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
