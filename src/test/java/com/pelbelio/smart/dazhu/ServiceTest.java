/*
 * Tests of the service section: the category grid in ServiceFragment, the per-category list
 * ServiceRecommendListActivity with its distance, views and location filters plus paging, and the
 * service detail screen. The list is checked through its adapter rows while each filter popup is
 * opened and one of its options clicked. Distance ordering depends on the location permission
 * being granted, which lets ShadowLocationClient report its fixed position.
 */
package com.pelbelio.smart.dazhu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelio.smart.dazhu.bean.service.ServiceCategoryBean;
import com.pelbelio.smart.dazhu.bean.service.ServiceListBean;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.service.ServiceDetailActivity;
import com.pelbelio.smart.dazhu.ui.service.ServiceFragment;
import com.pelbelio.smart.dazhu.ui.service.ServiceRecommendListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

public class ServiceTest extends AppTest {

    /**
     * True when no step between consecutive rows runs against sign (1 ascending, -1 descending) in
     * view count and the list holds exactly 10 rows. For example, views 5, 7, 7 with sign 1 give
     * differences 2 and 0, neither negative, so the order check passes. A shorter list never
     * counts as sorted.
     */
    private static boolean sortedByViews(List<ServiceListBean> rows, int sign) {
        for (int i = 1; i < rows.size(); i++) {
            if (sign * (rows.get(i).getViews() - rows.get(i - 1).getViews()) < 0) {
                return false;
            }
        }
        return rows.size() == 10;
    }

    @Test
    public void categoryListSortsFiltersPagesAndOpensDetail() {
        // 没带分类打开：直接关闭
        assertTrue(start(ServiceRecommendListActivity.class, null).isFinishing());
        FragmentActivity host = host(new ServiceFragment()).get();
        RecyclerView categories = host.findViewById(R.id.rv_service_category);
        // The grid must show 6 categories before one can be tapped.
        waitFor(() -> categories.getAdapter().getItemCount() == 6);
        row(categories, 0).performClick();
        Intent intent = next(host, ServiceRecommendListActivity.class);
        // The first category is passed on as a Serializable extra with id 1; the same intent then
        // starts the list.
        assertEquals(1, ((ServiceCategoryBean) intent.getSerializableExtra("serviceCategoryBean")).getId());

        ServiceRecommendListActivity list = start(ServiceRecommendListActivity.class, intent);
        RecyclerView rv = list.findViewById(R.id.rv_scenic_spot_list);
        List<ServiceListBean> rows = rows(rv);
        // Grants the location permission the list asked for, so that a position arrives and rows
        // can be ordered by distance.
        grantRequested(list);
        // 由近到远：第二行是 293 米外的 12 号
        waitFor(() -> rows.size() == 10 && rows.get(1).getId() == 12);
        // 500 米内不足一页；回到所有距离后仍能加载下一页
        click(pop(list, R.id.ll_distance), R.id.tv_500);
        waitFor(() -> rows.size() < 10);
        click(pop(list, R.id.ll_distance), R.id.tv_all);
        waitFor(() -> rows.size() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.srl_refresh)).autoLoadMore();
        // Lets the load-more request run before the list is checked for an 11th row.
        idle(2);
        waitFor(() -> rows.size() == 11);

        // Each sort is chosen from a freshly opened views popup. sortedByViews then checks the
        // order over a full page.
        click(pop(list, R.id.ll_views), R.id.tv_asc);
        waitFor(() -> sortedByViews(rows, 1));
        click(pop(list, R.id.ll_views), R.id.tv_desc);
        waitFor(() -> sortedByViews(rows, -1));
        // Choosing this location leaves two rows, both in that area.
        find(pop(list, R.id.ll_location), "东柳街道").performClick();
        waitFor(() -> rows.size() == 2 && rows.get(1).getLocation().equals("东柳街道"));
        // 东柳的两家中只有 11 号在 1000 米内
        click(pop(list, R.id.ll_distance), R.id.tv_1000);
        waitFor(() -> rows.size() == 1 && rows.get(0).getId() == 11);
        row(rv, 0).performClick();
        assertEquals(11, next(list, ServiceDetailActivity.class).getIntExtra("serviceId", 0));
        // Removing the services data makes the next refresh fail, which failedRefreshSettles then
        // drives on the refresh layout.
        backend.db.remove("services");
        failedRefreshSettles(list.findViewById(R.id.srl_refresh));
    }

    @Test
    public void detailFavouriteTogglesAndCallDialsWithoutHyphens() {
        login();
        // Service 1 is loaded by id. The favourite icon toasts on adding and again on removing.
        ServiceDetailActivity detail = start(ServiceDetailActivity.class, new Intent().putExtra("serviceId", 1));
        waitFor(() -> text(detail, R.id.tv_name).equals("竹阳家政服务中心"));
        click(detail, R.id.iv_collection);
        toast("收藏成功");
        click(detail, R.id.iv_collection);
        toast("取消收藏成功");
        click(pop(detail, R.id.iv_call), R.id.tv_call);
        // The dial intent's tel: URI must hold digits only.
        assertEquals("tel:08186221234", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    // 没有定位权限也列出第一页；排序框高亮所选的一项
    @Test
    public void listWithoutLocationHighlightsChosenOrder() {
        // The category is fetched straight from NetworkManager and no permission is granted. The
        // list must still load its first page of 10.
        ServiceCategoryBean category = NetworkManager.getInstance().getServiceCategory().toBlocking().first().data.get(0);
        ServiceRecommendListActivity list = start(ServiceRecommendListActivity.class, new Intent().putExtra("serviceCategoryBean", category));
        waitFor(() -> rows(list.findViewById(R.id.rv_scenic_spot_list)).size() == 10);
        click(pop(list, R.id.ll_views), R.id.tv_desc);
        // Reopens the views popup to read tv_desc's colour. The chosen option must be drawn in
        // color_517BFF.
        TextView desc = pop(list, R.id.ll_views).findViewById(R.id.tv_desc);
        assertEquals(list.getResources().getColor(R.color.color_517BFF), desc.getCurrentTextColor());
    }
}
