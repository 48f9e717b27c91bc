/*
 * Bottom sheet for choosing one SKU and a quantity. The caller's SKU list is shared with the
 * adapter and changed in place: a tap clears every selected flag and then sets the tapped one. The
 * quantity starts from the caller's value and never goes below 1 on minus. Confirm reports the
 * first selected SKU with the quantity, or shows a toast if none is selected.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.toast.ToastUtils;
import com.pelbelio.smart.dazhu.adapter.specialtyMall.GoodsSkuAdapter;
import com.pelbelio.smart.dazhu.bean.specialtyMall.SkuBean;
import com.pelbelio.smart.dazhu.databinding.DialogGoodsSkuBinding;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择规格（单选）与数量
 */
public class GoodsSkuDialog extends BasePopupWindow {
    /**
     * Current quantity; the lambdas write it as this.num because the constructor parameter of the
     * same name hides the field.
     */
    private int num;

    public GoodsSkuDialog(Context context, List<SkuBean> skus, int num, OnSkuListener onSkuListener) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.num = num;
        DialogGoodsSkuBinding view = DialogGoodsSkuBinding.inflate(LayoutInflater.from(context));
        GoodsSkuAdapter adapter = new GoodsSkuAdapter(skus);
        adapter.setOnItemClickListener((a, v, position) -> {
            for (SkuBean sku : skus) {
                sku.setSelected(false);
            }
            // Because the caller's list is changed in place, the selection stays on those SkuBean
            // objects after the sheet closes.
            skus.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
        });
        view.rvSku.setLayoutManager(new FlexboxLayoutManager(context));
        view.rvSku.setAdapter(adapter);
        view.tvNum.setText(String.valueOf(num));
        // Minus at 1 stays at 1, since max(1, 0) is 1; plus has no upper limit.
        view.tvMinus.setOnClickListener(v -> view.tvNum.setText(String.valueOf(this.num = Math.max(1, this.num - 1))));
        view.tvPlus.setOnClickListener(v -> view.tvNum.setText(String.valueOf(++this.num)));
        view.btnConfirm.setOnClickListener(v -> {
            // A SKU already marked selected by the caller counts, so confirm works without a tap.
            for (SkuBean sku : skus) {
                if (sku.isSelected()) {
                    dismiss();
                    onSkuListener.onSku(sku, this.num);
                    return;
                }
            }
            ToastUtils.show("请选择规格");
        });
        setContentView(view.getRoot());
        setPopupGravity(Gravity.BOTTOM);
    }

    public interface OnSkuListener {
        void onSku(SkuBean sku, int num);
    }
}
