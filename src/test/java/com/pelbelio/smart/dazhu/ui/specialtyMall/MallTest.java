/*
 * Tests of the specialty mall. They cover SpecialtyMallFragment's category list, goods paging and
 * price sort, and the order path from GoodsDetailActivity through CreateOrderActivity to
 * CreateOrderSuccessActivity. The tests read the fragment's goodsListBeans and goodsAdapter fields
 * directly, and check saved orders and favourites in backend.db.
 */
package com.pelbelio.smart.dazhu.ui.specialtyMall;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelio.smart.dazhu.AppTest;
import com.pelbelio.smart.dazhu.MainActivity;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.MallCategoryBean;

import org.junit.Test;

import java.util.List;

public class MallTest extends AppTest {

    @Test
    public void mallShowsCategoriesAndGoodsByCategorySortAndPage() {
        SpecialtyMallFragment mall = new SpecialtyMallFragment();
        host(mall);
        // This is the list object the fragment fills, so waitFor sees its loads as they happen.
        List<GoodsListBean> goods = mall.goodsListBeans;
        waitFor(() -> goods.size() == 6);
        RecyclerView categories = mall.getView().findViewById(R.id.rv_mall_category);
        List<MallCategoryBean> kinds = rows(categories);
        assertEquals(4, kinds.size());
        assertTrue(kinds.get(0).isSelected());
        // 推荐: 1 2 4 6 10 15
        assertEquals("竹叶青茶饮 12瓶", goods.get(5).getName());
        // Adapter position 1 is the first goods item (id 1), because position 0 holds the header
        // returned by getHeaderLayout.
        View row = row(mall.getView().findViewById(R.id.rv_goods), 1);
        assertEquals("大竹醪糟 500g", text(row, R.id.tv_name));
        row.performClick();
        assertEquals(1, next(mall.requireActivity(), GoodsDetailActivity.class).getIntExtra("goodsId", 0));

        // 特色农产 11 件：每页 10 件
        row(categories, 1).performClick();
        // This category has 11 goods, so the first page stops at 10.
        waitFor(() -> goods.size() == 10);
        assertTrue(kinds.get(1).isSelected());
        // Calling onLoadMoreData directly fetches the second page, which holds the 11th item.
        mall.onLoadMoreData();
        waitFor(() -> goods.size() == 11);
        assertEquals("核桃 1kg", goods.get(10).getName());

        View header = mall.goodsAdapter.getHeaderLayout();
        // The price option in the header's filter popup re-sorts by price descending and reloads
        // from the first page, so the list drops back to 10 rows.
        click(pop(header.findViewById(R.id.ll_filter)), R.id.ll_price);
        waitFor(() -> "农家菜籽油 5L".equals(goods.get(0).getName()));
        assertEquals(10, goods.size());
        assertEquals("价格降序", text(header, R.id.tv_filter));
        // Removing the goods data makes the next refresh fail, which failedRefreshSettles then
        // drives.
        backend.db.remove("goods");
        failedRefreshSettles(mall.getView().findViewById(R.id.srl_refresh));
    }

    @Test
    public void goodsDetailChoosesSkuTogglesFavourAndOrders() {
        login();
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", 1));
        waitFor(() -> "大竹醪糟 500g".equals(text(detail, R.id.tv_name)));
        // Before a SKU is chosen, the order button opens the SKU popup rather than the order
        // screen.
        View popup = pop(detail, R.id.btn_create_order);
        // Confirming with no SKU chosen is refused with a toast.
        click(popup, R.id.btn_confirm);
        toast("请选择规格");
        RecyclerView skus = popup.findViewById(R.id.rv_sku);
        // Tapping SKU 0 and then SKU 1 leaves the second one selected; the label below and the
        // saved sku_id 102 both reflect it. The plus button raises the quantity to 2.
        row(skus, 0).performClick();
        row(skus, 1).performClick();
        click(popup, R.id.tv_plus);
        click(popup, R.id.btn_confirm);
        assertEquals("¥19.90", text(detail, R.id.tv_price));
        assertEquals("大竹农家优选店", text(detail, R.id.tv_shop_name));
        assertEquals("已选：三件装 ×2", text(detail, R.id.tv_sku));
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_evaluate_list)).getAdapter().getItemCount() == 10);
        ImageView favor = detail.findViewById(R.id.iv_collection);
        favor.performClick();
        // The favourite state is checked through the drawable's resource id, and the backend's
        // favors array grows to 1 and shrinks back to 0.
        waitFor(() -> shadowOf(favor.getDrawable()).getCreatedFromResId() == R.mipmap.ic_collectioned);
        assertEquals(1, backend.db.getAsJsonArray("favors").size());
        favor.performClick();
        waitFor(() -> shadowOf(favor.getDrawable()).getCreatedFromResId() == R.mipmap.ic_un_collection);
        assertEquals(0, backend.db.getAsJsonArray("favors").size());

        // With a SKU now chosen, the same button goes to CreateOrderActivity. Its intent is reused
        // below to start the order screen twice.
        click(detail, R.id.btn_create_order);
        Intent orderIntent = next(detail, CreateOrderActivity.class);
        CreateOrderActivity order = start(CreateOrderActivity.class, orderIntent);
        // The order screen loads the default address before the price is checked.
        waitFor(() -> "张竹".equals(text(order, R.id.tv_address_name)));
        assertEquals("¥104.00", text(order, R.id.tv_price));
        type(order, R.id.et_note, "周末送");
        // The counter shows the note's character count out of 100; three characters give 3/100.
        assertEquals("3/100", text(order, R.id.tv_note_length));
        click(order, R.id.btn_submit_order);
        waitFor(order::isFinishing);
        JsonObject saved = backend.db.getAsJsonArray("orders").get(0).getAsJsonObject();
        // The saved order keeps the chosen SKU and the note.
        assertEquals(102, saved.get("sku_id").getAsInt());
        assertEquals("周末送", saved.get("note").getAsString());
        CreateOrderSuccessActivity success = go(order, CreateOrderSuccessActivity.class);
        assertEquals("¥104.00", text(success, R.id.tv_price));
        click(success, R.id.tv_back);
        next(success, MainActivity.class);

        // JsonObject.add replaces the existing addresses member with an empty array. Submitting
        // must then be refused with a toast, and the order count must stay at 1.
        backend.db.add("addresses", new JsonArray());
        CreateOrderActivity refused = start(CreateOrderActivity.class, orderIntent);
        click(refused, R.id.btn_submit_order);
        toast("请选择收货地址");
        assertFalse(refused.isFinishing());
        assertEquals(1, backend.db.getAsJsonArray("orders").size());
    }
}
