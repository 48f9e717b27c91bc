/*
 * Checks two behaviours shared across screens: the status view during a search whose request fails
 * and then succeeds on retry, and how the main screen handles a token-invalid reply.
 */
package com.pelbelio.smart.dazhu;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.ui.home.SearchActivity;
import com.pelbelio.smart.dazhu.ui.mine.LoginActivity;

import org.junit.Test;

public class CoreTest extends AppTest {

    /** 状态视图：请求中显示加载中，出错显示失败，点重新加载再请求一次 */
    @Test
    public void failedRequestShowsFailedViewAndRetryRequestsAgain() {
        SearchActivity a = start(SearchActivity.class, null);
        View root = a.getWindow().getDecorView();
        TextView field = a.findViewById(R.id.et_keyword);
        // Removing the notices data makes the search request fail; reset restores it before the
        // retry.
        backend.db.remove("notices");
        field.setText("景区");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checked before any idle, so the loading view must appear as soon as the search action
        // runs.
        assertTrue(find(root, "加载中...").isShown());
        waitFor(() -> find(root, "加载失败") != null && find(root, "加载失败").isShown());
        backend.reset();
        find(root, "重新加载").performClick();
        RecyclerView rv = a.findViewById(R.id.rv_search_result);
        // Two result sections, the same count HomeTest sees for this keyword.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View failed = find(root, "加载失败");
        assertTrue(failed == null || !failed.isShown());
    }

    /** token 失效的回复：提示服务端消息、清除登录、主页打开登录页 */
    @Test
    public void tokenInvalidReplyLogsOutAndOpensLogin() {
        // The backend has not issued this token, so an authenticated request gets the
        // token-invalid reply.
        LoginService.getInstance().saveLogin("expired-token");
        MainActivity main = start(MainActivity.class, null);
        toast("登录已失效，请重新登录");
        assertFalse(LoginService.getInstance().isLogin());
        next(main, LoginActivity.class);
    }
}
