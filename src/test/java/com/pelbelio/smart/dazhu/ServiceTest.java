package com.pelbelio.smart.dazhu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.bean.service.ServiceCategoryBean;
import com.pelbelio.smart.dazhu.bean.service.ServiceListBean;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.service.ServiceDetailActivity;
import com.pelbelio.smart.dazhu.ui.service.ServiceFragment;
import com.pelbelio.smart.dazhu.ui.service.ServiceRecommendListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ServiceTest extends AppTest {

    @SuppressWarnings("unchecked")
    private static List<ServiceListBean> rows(Activity a) {
        return ((BaseQuickAdapter<ServiceListBean, ?>) ((RecyclerView) a.findViewById(R.id.rv_scenic_spot_list)).getAdapter()).getData();
    }

    private static boolean sortedByViews(List<ServiceListBean> rows, int sign) {
        for (int i = 1; i < rows.size(); i++) {
            if (sign * (rows.get(i).getViews() - rows.get(i - 1).getViews()) < 0) {
                return false;
            }
        }
        return rows.size() == 10;
    }

    private static void clickRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // 点 anchor，返回它弹出的框的内容
    private static View popup(Activity a, int anchor) {
        a.findViewById(anchor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(SDZApp.getInstance()).getLatestPopupWindow().getContentView();
    }

    private static ServiceRecommendListActivity openList() {
        ServiceCategoryBean category = NetworkManager.getInstance().getServiceCategory().toBlocking().first().data.get(0);
        return Robolectric.buildActivity(ServiceRecommendListActivity.class,
                new Intent().putExtra("serviceCategoryBean", category)).setup().get();
    }

    @Test
    public void categoryOpensListWhoseFiltersAndPagingChangeRowsAndRowOpensDetail() {
        shadowOf(SDZApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ServiceFragment()).commitNow();
        RecyclerView categories = host.findViewById(R.id.rv_service_category);
        waitFor(() -> categories.getAdapter().getItemCount() == 6);
        clickRow(categories, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(1, ((ServiceCategoryBean) intent.getSerializableExtra("serviceCategoryBean")).getId());

        ServiceRecommendListActivity list = Robolectric.buildActivity(ServiceRecommendListActivity.class, intent).setup().get();
        // 定位后由近到远：第二行是 293 米外的 12 号
        waitFor(() -> rows(list).size() == 10 && rows(list).get(1).getId() == 12);
        ((SmartRefreshLayout) list.findViewById(R.id.srl_refresh)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rows(list).size() == 11);

        popup(list, R.id.ll_views).findViewById(R.id.tv_asc).performClick();
        waitFor(() -> sortedByViews(rows(list), 1));
        popup(list, R.id.ll_views).findViewById(R.id.tv_desc).performClick();
        waitFor(() -> sortedByViews(rows(list), -1));

        ArrayList<View> town = new ArrayList<>();
        popup(list, R.id.ll_location).findViewsWithText(town, "东柳街道", View.FIND_VIEWS_WITH_TEXT);
        town.get(0).performClick();
        waitFor(() -> rows(list).size() == 2 && rows(list).get(1).getLocation().equals("东柳街道"));
        // 东柳的两家中只有 11 号在 1000 米内
        popup(list, R.id.ll_distance).findViewById(R.id.tv_1000).performClick();
        waitFor(() -> rows(list).size() == 1 && rows(list).get(0).getId() == 11);

        clickRow(list.findViewById(R.id.rv_scenic_spot_list), 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("serviceId", 0));
    }

    @Test
    public void detailFavouriteTogglesAndCallDialsWithoutHyphens() {
        login();
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra("serviceId", 1)).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().toString().equals("竹阳家政服务中心"));
        detail.findViewById(R.id.iv_collection).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.iv_collection).performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        popup(detail, R.id.iv_call).findViewById(R.id.tv_call).performClick();
        assertEquals("tel:08186221234", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    // 第一页不等定位权限（后台定位通常被拒）
    @Test
    public void listLoadsWithoutLocationPermission() {
        ServiceRecommendListActivity list = openList();
        waitFor(() -> rows(list).size() == 10);
    }

    // 选了排序后再打开排序框，高亮所选的一项
    @Test
    public void viewsDialogHighlightsChosenOrder() {
        ServiceRecommendListActivity list = openList();
        popup(list, R.id.ll_views).findViewById(R.id.tv_desc).performClick();
        TextView desc = popup(list, R.id.ll_views).findViewById(R.id.tv_desc);
        assertEquals(list.getResources().getColor(R.color.color_517BFF), desc.getCurrentTextColor());
    }
}
