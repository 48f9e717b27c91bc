/*
 * Exercises the government tab, the web screen's title bar and the policy detail screen through a
 * hosting activity and started screens, polling the paused looper until backend replies land.
 */
package com.pelbelio.smart.dazhu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.ui.gov.GovDetailActivity;
import com.pelbelio.smart.dazhu.ui.gov.GovFragment;
import com.pelbelio.smart.dazhu.ui.web.GovWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;

import java.io.File;
import java.util.List;

public class GovTest extends AppTest {

    // 横幅打开它的链接；第二页是类型 2
    @Test
    public void govTabListsEachTypeWithPagingAndRowOpensDetail() {
        GovFragment gov = new GovFragment();
        FragmentActivity host = host(gov).get();
        // Waits for the banner's image view to go GONE, the sign that the banner data has loaded.
        waitFor(() -> host.findViewById(R.id.iv_banner_gov).getVisibility() == View.GONE);
        // The banner's ViewPager2 holds a RecyclerView that must be laid out before its first page
        // view exists to be clicked.
        lay((RecyclerView) ((Banner<?, ?>) host.findViewById(R.id.banner_gov)).getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        assertTrue(next(host, GovWebActivity.class).getStringExtra("BUNDLE_WEB_URL").endsWith("/pages/gov.html"));
        // Two child fragments means the second list page exists.
        waitFor(() -> gov.getChildFragmentManager().getFragments().size() == 2);
        View page = gov.getChildFragmentManager().getFragments().get(1).getView();
        RecyclerView list = page.findViewById(R.id.rv_gov_list);
        List<GovListBean> rows = rows(list);
        waitFor(() -> rows.size() == 10);
        ((SmartRefreshLayout) page).autoLoadMore();
        idle(1);
        waitFor(() -> rows.size() == 12);
        for (GovListBean bean : rows) {
            assertEquals(2, bean.getType());
        }
        row(list, 0).performClick();
        // The detail screen receives the row's id in the govId extra; 0 is read when the extra is
        // absent.
        assertEquals(rows.get(0).getId(), next(host, GovDetailActivity.class).getIntExtra("govId", 0));
        backend.db.remove("policies");
        // With the policies data removed the refresh fails, and the header must still settle.
        failedRefreshSettles((SmartRefreshLayout) page);
    }

    // 长标题在标题栏右侧的收藏、分享前省略
    @Test
    public void longWebPageTitleStopsBeforeTitleBarIcons() {
        String title = "大竹县关于支持中小微企业发展的若干措施";
        GovWebActivity web = start(GovWebActivity.class, new Intent().putExtra("BUNDLE_WEB_URL", backend.apiUrl()).putExtra("BUNDLE_PAGE_TITLE", title));
        View text = find(web.findViewById(R.id.title_bar), title);
        // Window x positions: the title's right edge must not pass the favourite icon's left edge.
        int[] at = new int[2], star = new int[2];
        text.getLocationInWindow(at);
        web.findViewById(R.id.iv_collection).getLocationInWindow(star);
        assertTrue(at[0] + text.getWidth() <= star[0]);
    }

    @Test
    public void detailShowsPolicyTogglesFavourAndDownloadsDocument() {
        login();
        GovDetailActivity detail = start(GovDetailActivity.class, new Intent().putExtra("govId", 1));
        waitFor(() -> text(detail, R.id.tv_title).equals("大竹县关于支持中小微企业发展的若干措施"));
        assertEquals("发布单位：大竹县人民政府办公室", text(detail, R.id.tv_publisher));
        assertEquals("文件号：竹府办发〔2024〕1号", text(detail, R.id.tv_file_no));
        assertEquals("浏览次数：527次", text(detail, R.id.tv_views));
        click(detail, R.id.iv_collection);
        toast("收藏成功");
        click(detail, R.id.iv_collection);
        toast("取消收藏成功");

        // 文档链接下载到 TbsReaderTemp（相对工作目录）
        File file = new File("data/data/" + detail.getPackageName() + "/TbsReaderTemp/policy1.pdf");
        // Deleted first so a file left by an earlier run cannot satisfy the wait below.
        file.delete();
        WebView content = detail.findViewById(R.id.wv_content);
        // 服务端没有这份文档：提示失败，不存下出错的回复
        File missing = new File(file.getParentFile(), "missing.pdf");
        missing.delete();
        // Link handling is invoked directly on the WebView client; api/ is swapped for a files
        // path on the same server.
        shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, backend.apiUrl().replace("api/", "files/gone/missing.pdf"));
        toast("文件下载失败");
        assertFalse(missing.exists());
        shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, backend.apiUrl().replace("api/", "files/docs/policy1.pdf"));
        // Polls until the file has content.
        waitFor(() -> file.length() > 0);
        // Deletes the file, then each parent up the path; File.delete removes only empty
        // directories, so non-empty ones stay.
        for (File f = file; f != null; f = f.getParentFile()) {
            f.delete();
        }
    }
}
