package com.pelbelio.smart.dazhu.ui.specialtyMall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelio.smart.dazhu.AppTest;
import com.pelbelio.smart.dazhu.MainActivity;
import com.pelbelio.smart.dazhu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailTest extends AppTest {
    private GoodsDetailActivity detail;

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 登录后打开商品 1，立即购买时先弹出规格框，先点标准装再点三件装、数量 2 */
    private void openAndChooseSku() {
        login();
        detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsDetailActivity.class).putExtra("goodsId", 1)).setup().get();
        waitFor(() -> "大竹醪糟 500g".equals(text(detail, R.id.tv_name)));
        detail.findViewById(R.id.btn_create_order).performClick();
        waitFor(() -> detail.skuDialog != null && detail.skuDialog.isShowing());
        View popup = detail.skuDialog.getContentView();
        popup.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        RecyclerView skus = popup.findViewById(R.id.rv_sku);
        skus.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> skus.findViewHolderForAdapterPosition(1) != null);
        skus.findViewHolderForAdapterPosition(1).itemView.performClick();
        popup.findViewById(R.id.tv_plus).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void detailShowsGoodsChosenSkuAndTogglesFavour() {
        openAndChooseSku();
        assertEquals("¥19.90", text(detail, R.id.tv_price));
        assertEquals("大竹农家优选店", text(detail, R.id.tv_shop_name));
        assertEquals("已选：三件装 ×2", text(detail, R.id.tv_sku));
        RecyclerView evaluations = detail.findViewById(R.id.rv_evaluate_list);
        waitFor(() -> evaluations.getAdapter().getItemCount() == 10);
        ImageView favor = detail.findViewById(R.id.iv_collection);
        favor.performClick();
        waitFor(() -> shadowOf(favor.getDrawable()).getCreatedFromResId() == R.mipmap.ic_collectioned);
        assertEquals(1, backend.db.getAsJsonArray("favors").size());
        favor.performClick();
        waitFor(() -> shadowOf(favor.getDrawable()).getCreatedFromResId() == R.mipmap.ic_un_collection);
        assertEquals(0, backend.db.getAsJsonArray("favors").size());
    }

    @Test
    public void orderReachesSuccessAndIsRefusedWithoutAddress() {
        openAndChooseSku();
        detail.findViewById(R.id.btn_create_order).performClick();
        Intent orderIntent = shadowOf(detail).getNextStartedActivity();
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class, orderIntent).setup().get();
        waitFor(() -> "张竹".equals(text(order, R.id.tv_address_name)));
        assertEquals("¥104.00", text(order, R.id.tv_price));
        ((EditText) order.findViewById(R.id.et_note)).setText("周末送");
        assertEquals("3/100", text(order, R.id.tv_note_length));
        order.findViewById(R.id.btn_submit_order).performClick();
        waitFor(order::isFinishing);
        JsonObject saved = backend.db.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(102, saved.get("sku_id").getAsInt());
        assertEquals("周末送", saved.get("note").getAsString());
        CreateOrderSuccessActivity success = Robolectric.buildActivity(CreateOrderSuccessActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        assertEquals("¥104.00", text(success, R.id.tv_price));
        success.findViewById(R.id.tv_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        // 账号没有收货地址：后台拒绝并提示
        backend.db.add("addresses", new JsonArray());
        CreateOrderActivity refused = Robolectric.buildActivity(CreateOrderActivity.class, orderIntent).setup().get();
        refused.findViewById(R.id.btn_submit_order).performClick();
        waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        assertEquals(1, backend.db.getAsJsonArray("orders").size());
    }
}
