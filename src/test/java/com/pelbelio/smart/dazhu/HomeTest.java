package com.pelbelio.smart.dazhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.bean.home.ScenicSpotListBean;
import com.pelbelio.smart.dazhu.config.SDZConfig;
import com.pelbelio.smart.dazhu.ui.home.LivingPaymentActivity;
import com.pelbelio.smart.dazhu.ui.home.ScenicSpotDetailActivity;
import com.pelbelio.smart.dazhu.ui.home.ScenicSpotListActivity;
import com.pelbelio.smart.dazhu.ui.home.SearchActivity;
import com.pelbelio.smart.dazhu.utils.SharedPUtil;
import com.pelbelio.smart.dazhu.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class HomeTest extends AppTest {

    private static <T extends View> T layout(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        return v;
    }

    // root 下显示着 text 的第一个视图
    private static View find(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : out.get(0);
    }

    // 各分区的标题，以及“更多”是否显示
    private static List<String> sections(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_header_name);
            if (name != null) {
                names.add(name.getText() + (rv.getChildAt(i).findViewById(R.id.tv_more).getVisibility() == View.VISIBLE ? "+" : ""));
            }
        }
        return names;
    }

    private static void search(TextView field, String keyword) {
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static Intent next(Activity a, Class<?> screen) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeShowsTilesAndSectionsThatOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv_home);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        layout(rv);
        assertTrue(((TextView) main.findViewById(R.id.tv_weather)).getText().toString().startsWith("大竹县"));
        assertTrue(((TextView) main.findViewById(R.id.tv_notices)).getText().toString().contains("中秋国庆期间景区开放安排"));
        assertEquals(Arrays.asList("通知公告", "便民服务+", "景区景点+", "特产推荐+", "政策文件+"), sections(rv));
        main.findViewById(R.id.ll_living_payment).performClick();
        LivingPaymentActivity payment = Robolectric.buildActivity(LivingPaymentActivity.class, next(main, LivingPaymentActivity.class)).setup().get();
        payment.findViewById(R.id.ll_water_fees).performClick();
        assertEquals(SDZConfig.URL_WATER_FEES, shadowOf(payment).getNextStartedActivity().getStringExtra("BUNDLE_WEB_URL"));
        // 公告行打开公告页面，政策的“更多”切到政务标签
        ((RecyclerView) layout(rv).findViewById(R.id.rv_list)).getChildAt(0).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("BUNDLE_WEB_URL").endsWith("/pages/notice/4.html"));
        layout(rv).getChildAt(5).findViewById(R.id.tv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void searchShowsKindsWithoutMoreThenClearsHistoryAndShowsEmpty() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView field = a.findViewById(R.id.et_keyword);
        RecyclerView rv = a.findViewById(R.id.rv_search_result);
        search(field, "景区");
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("通知公告", "景区景点"), sections(layout(rv)));
        a.findViewById(R.id.btn_clear).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_search_history).getVisibility());
        search(field, "没有这样的内容");
        waitFor(() -> find(a.getWindow().getDecorView(), "暂无数据") != null);
    }

    @Test
    public void searchHistoryIsNewestFirstAndAtMostTwenty() {
        LinkedHashSet<String> saved = new LinkedHashSet<>();
        for (int i = 0; i < 20; i++) {
            saved.add("k" + i);
        }
        SharedPUtil.getInstance(SDZApp.getInstance()).putStringSet("search_history", saved);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(a.findViewById(R.id.et_keyword), "景区");
        List<String> expected = new ArrayList<>(saved);
        expected.add(0, "景区");
        expected.remove(20);
        assertEquals(expected, ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_search_history)).getAdapter()).getData());
    }

    @Test
    public void scenicSpotListFiltersPagesAndOpensDetailWithNotice() {
        shadowOf(SDZApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ScenicSpotListActivity a = Robolectric.buildActivity(ScenicSpotListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_scenic_spot_list);
        List<ScenicSpotListBean> rows = ((BaseQuickAdapter<ScenicSpotListBean, ?>) rv.getAdapter()).getData();
        waitFor(() -> rows.size() == 10);
        // 定位后显示距离：五峰山在设备位置东北约 2.2 公里
        waitFor(() -> "2.2km".contentEquals(((TextView) layout(rv).findViewById(R.id.tv_distance)).getText()));
        ((SmartRefreshLayout) a.findViewById(R.id.srl_refresh)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rows.size() == 12);
        TextView field = ((TitleBar) a.findViewById(R.id.title_bar)).getCenterSearchEditText();
        search(field, "百岛湖");
        waitFor(() -> rows.size() == 2);
        search(field, "");
        waitFor(() -> rows.size() == 10);
        String[][] filters = {{"最多去过", "百岛湖"}, {"开放中", "百岛湖"}, {"5A景区", "竹海风景区"}, {"距离最近", "铜锣山大峡谷"}};
        int[] anchors = {R.id.ll_rule, R.id.ll_state, R.id.ll_level, R.id.ll_rule};
        int[] sizes = {10, 9, 2, 2};
        for (int i = 0; i < 4; i++) {
            a.findViewById(anchors[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            find(shadowOf(SDZApp.getInstance()).getLatestPopupWindow().getContentView(), filters[i][0]).performClick();
            int n = i;
            waitFor(() -> rows.size() == sizes[n] && rows.get(0).getName().equals(filters[n][1]));
        }
        assertTrue(rows.get(1).getLevel() == 5 && rows.get(1).getIs_open() == 1);
        assertEquals("距离最近", ((TextView) a.findViewById(R.id.tv_rule)).getText().toString());
        // 铜锣山大峡谷沿用黄滩古镇的开放时间与须知（没有坐标时距离排序同默认）
        layout(rv);
        rv.getChildAt(0).performClick();
        ScenicSpotDetailActivity detail = Robolectric.buildActivity(ScenicSpotDetailActivity.class, next(a, ScenicSpotDetailActivity.class)).setup().get();
        waitFor(() -> detail.findViewById(R.id.tv_open_time) != null);
        assertEquals("09:00-17:00", ((TextView) detail.findViewById(R.id.tv_open_time)).getText().toString());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_note)).getLastLoadDataWithBaseURL().data.contains("古镇修缮"));
    }
}
