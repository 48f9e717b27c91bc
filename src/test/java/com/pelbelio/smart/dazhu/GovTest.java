package com.pelbelio.smart.dazhu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelio.smart.dazhu.adapter.gov.GovListAdapter;
import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.ui.gov.GovDetailActivity;
import com.pelbelio.smart.dazhu.ui.gov.GovFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

public class GovTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void govTabListsEachTypeWithPagingAndRowOpensDetail() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GovFragment gov = new GovFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gov).commitNow();
        waitFor(() -> gov.getChildFragmentManager().getFragments().size() == 2);
        List<Fragment> pages = gov.getChildFragmentManager().getFragments();
        for (int type = 1; type <= 2; type++) {
            View page = pages.get(type - 1).getView();
            GovListAdapter adapter = (GovListAdapter) ((RecyclerView) page.findViewById(R.id.rv_gov_list)).getAdapter();
            waitFor(() -> adapter.getData().size() == 10);
            ((SmartRefreshLayout) page).autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> adapter.getData().size() == 12);
            for (GovListBean bean : adapter.getData()) {
                assertEquals(type, bean.getType());
            }
        }
        RecyclerView list = pages.get(0).getView().findViewById(R.id.rv_gov_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GovDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((GovListAdapter) list.getAdapter()).getData().get(0).getId(), detail.getIntExtra("govId", 0));
    }

    @Test
    public void detailShowsPolicyTogglesFavourAndDownloadsDocument() {
        login();
        try (ActivityController<GovDetailActivity> detail = Robolectric.buildActivity(GovDetailActivity.class, new Intent().putExtra("govId", 1)).setup()) {
            View root = detail.get().getWindow().getDecorView();
            waitFor(() -> !text(root, R.id.tv_title).isEmpty());
            assertEquals("大竹县关于支持中小微企业发展的若干措施", text(root, R.id.tv_title));
            assertEquals("发布单位：大竹县人民政府办公室", text(root, R.id.tv_publisher));
            assertEquals("文件号：竹府办发〔2024〕1号", text(root, R.id.tv_file_no));
            assertEquals("浏览次数：527次", text(root, R.id.tv_views));

            root.findViewById(R.id.iv_collection).performClick();
            waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            root.findViewById(R.id.iv_collection).performClick();
            waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

            // 文档链接下载到 TbsReaderTemp（相对路径：在工作目录下）
            File file = new File("data/data/" + detail.get().getPackageName() + "/TbsReaderTemp/policy1.pdf");
            file.delete();
            WebView content = root.findViewById(R.id.wv_content);
            shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, backend.apiUrl().replace("api/", "files/docs/policy1.pdf"));
            waitFor(() -> file.length() > 0);
            for (File f = file; f != null; f = f.getParentFile()) {
                f.delete();
            }
        }
    }
}
