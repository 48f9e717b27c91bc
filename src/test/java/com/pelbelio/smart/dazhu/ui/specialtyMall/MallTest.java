package com.pelbelio.smart.dazhu.ui.specialtyMall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelio.smart.dazhu.AppTest;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.adapter.specialtyMall.MallCategoryAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MallTest extends AppTest {

    @Test
    public void mallShowsCategoriesAndGoodsByCategorySortAndPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SpecialtyMallFragment mall = new SpecialtyMallFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        waitFor(() -> mall.goodsListBeans.size() == 6);
        RecyclerView categories = mall.getView().findViewById(R.id.rv_mall_category);
        MallCategoryAdapter categoryAdapter = (MallCategoryAdapter) categories.getAdapter();
        assertEquals(4, categoryAdapter.getData().size());
        assertTrue(categoryAdapter.getData().get(0).isSelected());
        // 推荐: 1 2 4 6 10 15
        assertEquals("大竹醪糟 500g", mall.goodsListBeans.get(0).getName());
        assertEquals("竹叶青茶饮 12瓶", mall.goodsListBeans.get(5).getName());
        RecyclerView goods = mall.getView().findViewById(R.id.rv_goods);
        View row = goods.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("大竹醪糟 500g", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("goodsId", 0));

        // 特色农产 11 件：第一页 10 件，加载更多后 11 件
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> mall.goodsListBeans.size() == 10);
        assertTrue(categoryAdapter.getData().get(1).isSelected());
        mall.onLoadMoreData();
        waitFor(() -> mall.goodsListBeans.size() == 11);
        assertEquals("核桃 1kg", mall.goodsListBeans.get(10).getName());

        // 价格降序
        View header = mall.goodsAdapter.getHeaderLayout();
        header.findViewById(R.id.ll_filter).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_price).performClick();
        waitFor(() -> "农家菜籽油 5L".equals(mall.goodsListBeans.get(0).getName()));
        assertEquals(10, mall.goodsListBeans.size());
        assertEquals("价格降序", ((TextView) header.findViewById(R.id.tv_filter)).getText().toString());
    }
}
