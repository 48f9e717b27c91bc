/*
 * Drives the home page, search and scenic spot screens: home tiles and sections, search results,
 * history and the empty view, and the scenic list's distances, keyword search, paging, filter
 * popups and detail. The helpers read section headers from laid-out rows and submit a search as
 * the keyboard's search key does. Lists are read through their adapter data, so each wait compares
 * row counts and first names once the backend reply lands.
 */
package com.pelbelio.smart.dazhu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class HomeTest extends AppTest {

    // 各分区的标题，“更多”显示时带 +
    private static List<String> sections(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Rows without a header view are skipped; a row with a header must also hold tv_more.
            if (row.findViewById(R.id.tv_header_name) != null) {
                names.add(text(row, R.id.tv_header_name) + (row.findViewById(R.id.tv_more).getVisibility() == View.VISIBLE ? "+" : ""));
            }
        }
        return names;
    }

    private static void search(TextView field, String keyword) {
        // Sets the text, then fires the IME search action on the field.
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void homeShowsTilesAndSectionsThatOpenTheirScreens() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView rv = main.findViewById(R.id.rv_home);
        // Six items, five of which carry a section header.
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        lay(rv);
        assertTrue(text(main, R.id.tv_weather).startsWith("大竹县"));
        assertTrue(text(main, R.id.tv_notices).contains("中秋国庆期间景区开放安排"));
        // The plus marks sections whose more link is visible; the notice section has none.
        assertEquals(Arrays.asList("通知公告", "便民服务+", "景区景点+", "特产推荐+", "政策文件+"), sections(rv));
        click(main, R.id.ll_living_payment);
        LivingPaymentActivity payment = go(main, LivingPaymentActivity.class);
        click(payment, R.id.ll_water_fees);
        // Water fees open the web screen with the configured URL.
        assertEquals(SDZConfig.URL_WATER_FEES, shadowOf(payment).getNextStartedActivity().getStringExtra("BUNDLE_WEB_URL"));
        ((RecyclerView) lay(rv).findViewById(R.id.rv_list)).getChildAt(0).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("BUNDLE_WEB_URL").endsWith("/pages/notice/4.html"));
        // Child 5 is the last section, whose more link switches the main pager to page 3.
        click(lay(rv).getChildAt(5), R.id.tv_more);
        idle(0);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void searchShowsKindsClearsHistoryAndShowsEmpty() {
        SearchActivity a = start(SearchActivity.class, null);
        TextView field = a.findViewById(R.id.et_keyword);
        RecyclerView rv = a.findViewById(R.id.rv_search_result);
        search(field, "景区");
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("通知公告", "景区景点"), sections(lay(rv)));
        click(a, R.id.btn_clear);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_search_history).getVisibility());
        search(field, "没有这样的内容");
        waitFor(() -> find(a.getWindow().getDecorView(), "暂无数据") != null);
    }

    @Test
    public void searchHistoryIsNewestFirstAndAtMostTwenty() {
        List<String> saved = new ArrayList<>();
        // Twenty saved keywords fill the history to its cap.
        for (int i = 0; i < 20; i++) {
            saved.add("k" + i);
        }
        SharedPUtil.getInstance(SDZApp.getInstance()).putStringSet("search_history", new LinkedHashSet<>(saved));
        SearchActivity a = start(SearchActivity.class, null);
        search(a.findViewById(R.id.et_keyword), "景区");
        // The new keyword goes first and the oldest, k19, drops off, so the list stays at 20.
        saved.add(0, "景区");
        assertEquals(saved.subList(0, 20), rows(a.findViewById(R.id.rv_search_history)));
    }

    // 在系统的权限请求里允许定位：这次打开就显示距离，不记拒绝时间
    @Test
    public void scenicSpotListLocatesOnceLocationIsGranted() {
        ScenicSpotListActivity a = start(ScenicSpotListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_scenic_spot_list);
        waitFor(() -> rows(rv).size() == 10);
        // The screen asks for location on its own; granting it through the request callback must
        // trigger locating during this same visit.
        grantRequested(a);
        waitFor(() -> "2.2km".equals(text(lay(rv), R.id.tv_distance)));
        assertEquals(0, SharedPUtil.getInstance(a).getLong(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void scenicSpotListFiltersPagesAndOpensDetailWithNotice() {
        // Granted before the start, so the list locates without asking.
        grantLocation();
        ScenicSpotListActivity a = start(ScenicSpotListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_scenic_spot_list);
        List<ScenicSpotListBean> rows = rows(rv);
        waitFor(() -> rows.size() == 10);
        // 五峰山在设备位置东北约 2.2 公里
        waitFor(() -> "2.2km".equals(text(lay(rv), R.id.tv_distance)));
        // 搜索结果只有一页，清空关键字后仍能加载下一页
        TextView field = ((TitleBar) a.findViewById(R.id.title_bar)).getCenterSearchEditText();
        search(field, "百岛湖");
        waitFor(() -> rows.size() == 2);
        search(field, "");
        // An empty keyword returns the full first page, and load-more must then append the next 2
        // rows.
        waitFor(() -> rows.size() == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.srl_refresh)).autoLoadMore();
        idle(2);
        waitFor(() -> rows.size() == 12);
        // 有定位时距离最近的东湖公园排第一
        String[][] filters = {{"距离最近", "东湖公园"}, {"最多去过", "百岛湖"}, {"开放中", "百岛湖"}, {"5A景区", "竹海风景区"}};
        int[] anchors = {R.id.ll_rule, R.id.ll_rule, R.id.ll_state, R.id.ll_level};
        // Expected row counts as the filters pile up: nearest, most visited, open now and 5A each
        // keep the previous choices.
        int[] sizes = {10, 10, 9, 2};
        for (int i = 0; i < 4; i++) {
            // Each anchor opens its popup, and the option is found by its text and clicked.
            find(pop(a, anchors[i]), filters[i][0]).performClick();
            int n = i;
            // n copies i because the lambda needs an effectively final value.
            waitFor(() -> rows.size() == sizes[n] && rows.get(0).getName().equals(filters[n][1]));
        }
        // The second row meets both the open and 5A filters, so the two combine.
        assertTrue(rows.get(1).getLevel() == 5 && rows.get(1).getIs_open() == 1);
        assertEquals("最多去过", text(a, R.id.tv_rule));
        // 竹海风景区沿用黄滩古镇的开放时间与须知
        row(rv, 0).performClick();
        ScenicSpotDetailActivity detail = go(a, ScenicSpotDetailActivity.class);
        // The detail's open-time view exists only after its data loads.
        waitFor(() -> detail.findViewById(R.id.tv_open_time) != null);
        assertEquals("09:00-17:00", text(detail, R.id.tv_open_time));
        // The note is loaded into the WebView as HTML data, read back through the shadow.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_note)).getLastLoadDataWithBaseURL().data.contains("古镇修缮"));
        // Removing the scenes data makes the next refresh fail; the header must still settle.
        backend.db.remove("scenes");
        failedRefreshSettles(a.findViewById(R.id.srl_refresh));
    }
}
