/*
 * Tests of the Mine tab and the screens reached from it: the tab's logged-out and logged-in
 * states, the favourites pager, system settings with the password change, and account
 * cancellation. Most tests log in first with login(). They then drive views and check the outcome
 * both on screen and in backend data: user(0)'s password, the SMS code sent for cancellation, and
 * the cancel status read back through NetworkManager.
 */
package com.pelbelio.smart.dazhu;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelbelio.smart.dazhu.event.LoginEvent;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.mine.LoginActivity;
import com.pelbelio.smart.dazhu.ui.mine.MineFragment;
import com.pelbelio.smart.dazhu.ui.mine.ModifyPasswordActivity;
import com.pelbelio.smart.dazhu.ui.mine.MyFavorActivity;
import com.pelbelio.smart.dazhu.ui.mine.SystemSettingsActivity;
import com.pelbelio.smart.dazhu.ui.mine.cancellation.CancellationCheckActivity;
import com.pelbelio.smart.dazhu.ui.mine.cancellation.CancellationSuccessActivity;
import com.pelbelio.smart.dazhu.ui.mine.cancellation.CancellationValidateActivity;
import com.pelbelio.smart.dazhu.ui.specialtyMall.GoodsDetailActivity;
import com.pelbelio.smart.dazhu.utils.SharedPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

public class MineTest extends AppTest {
    /**
     * Asks the pager's adapter for the fragment of the given page through instantiateItem and
     * looks up rv_favor_list in that fragment's view. The page's fragment must therefore already
     * have a view.
     */
    private static RecyclerView list(ViewPager pager, int page) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView().findViewById(R.id.rv_favor_list);
    }

    @Test
    public void mineTabBeforeAndAfterLoginThenLogout() {
        // The controller is kept, not just the host activity, so the test can pause and resume the
        // host later.
        ActivityController<FragmentActivity> controller = host(new MineFragment());
        FragmentActivity host = controller.get();
        assertEquals("登录/注册", text(host, R.id.tv_nickname));
        // 广告位有一条广告：默认图让位给轮播
        waitFor(() -> host.findViewById(R.id.iv_banner).getVisibility() == View.GONE);
        // While logged out, the favourites entry leads to LoginActivity.
        click(host, R.id.ll_favor);
        next(host, LoginActivity.class);

        // login() alone is not enough for the tab. The nickname only changes after LoginEvent is
        // posted.
        login();
        EventBus.getDefault().post(new LoginEvent());
        waitFor(() -> text(host, R.id.tv_nickname).equals("竹乡游客"));
        assertEquals("未实名认证", text(host, R.id.tv_real_name_auth));
        click(host, R.id.ll_system_settings);
        SystemSettingsActivity settings = go(host, SystemSettingsActivity.class);
        // Confirming in the change-account popup logs the user out and finishes the settings
        // screen.
        click(pop(settings, R.id.fl_change_account), R.id.tv_call);
        waitFor(settings::isFinishing);
        assertFalse(LoginService.getInstance().isLogin());
        // The tab shows the logged-out label again only after a pause and resume.
        controller.pause().resume();
        assertEquals("登录/注册", text(host, R.id.tv_nickname));
    }

    @Test
    public void eachFavourTabListsItsFavouritesAndMorePostsItsTab() {
        login();
        // Stores one favourite of each type through NetworkManager, blocking on each call, so each
        // of the three tabs has exactly one row.
        NetworkManager.getInstance().favor("goods", 1).toBlocking().first();
        NetworkManager.getInstance().favor("service", 2).toBlocking().first();
        NetworkManager.getInstance().favor("policy", 1).toBlocking().first();
        MyFavorActivity activity = start(MyFavorActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.vp_collection);
        String[] names = {"大竹醪糟 500g", "东柳家电维修部", "大竹县关于支持中小微企业发展的若干措施"};
        int[] ids = {R.id.tv_name, R.id.tv_name, R.id.tv_title};
        // Walks the pages from last to first, so page 0 is shown last. names[i] and ids[i] hold
        // the expected text and the view that carries it on page i: tv_name for goods and
        // services, tv_title for policies.
        for (int i = 2; i >= 0; i--) {
            pager.setCurrentItem(i, false);
            RecyclerView rv = list(pager, i);
            // Waits for both the adapter count and the laid-out child, because getChildAt(0) is
            // read next.
            waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
            assertEquals(names[i], text(rv.getChildAt(0), ids[i]));
        }
        // The goods row opens GoodsDetailActivity with goodsId 1, the id favoured above.
        list(pager, 0).getChildAt(0).performClick();
        assertEquals(1, next(activity, GoodsDetailActivity.class).getIntExtra("goodsId", 0));

        // MainActivity is started so that a main pager exists to receive the tab change. From page
        // 2, the More button must switch it to tab 3 and finish the favourites screen.
        ViewPager tabs = start(MainActivity.class, null).findViewById(R.id.vp_main);
        pager.setCurrentItem(2, false);
        click(activity, R.id.btn_more);
        assertEquals(3, tabs.getCurrentItem());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsSwitchesCacheAndPasswordChange() {
        login();
        SystemSettingsActivity s = start(SystemSettingsActivity.class, null);
        waitFor(() -> text(s, R.id.tv_mobile).equals("13800000000"));
        // The read defaults to true, so the assertion passes only if the switch actually stored
        // false.
        click(s, R.id.sw_message_notification);
        assertFalse(SharedPUtil.getInstance(s).getBoolean("sp_message_notification", true));
        // Clearing the cache must set the size label to 0M.
        click(s, R.id.ll_clear_cache);
        assertEquals("0M", text(s, R.id.tv_cache_size));

        click(s, R.id.ll_modify_password);
        ModifyPasswordActivity m = go(s, ModifyPasswordActivity.class);
        // 空、两次不一致、原密码错、成功
        String[][] cases = {{"", "", "", "请输入原密码"}, {"123456", "abc123", "abc12", "两次密码不一致"},
                {"654321", "abc123", "abc123", "原密码错误"}, {"123456", "abc123", "abc123", "修改成功"}};
        // Each case is old password, new password, repeat and expected toast. The cases run in
        // order on the same screen, and only the last one succeeds. That finishes the activity and
        // changes user 0's stored password from 123456 to abc123.
        for (String[] c : cases) {
            type(m, R.id.et_old_password, c[0]);
            type(m, R.id.et_password, c[1]);
            type(m, R.id.et_again_password, c[2]);
            click(m, R.id.btn_confirm);
            toast(c[3]);
        }
        assertTrue(m.isFinishing());
        assertEquals("abc123", user(0).get("password").getAsString());
    }

    @Test
    public void cancellationFromSettingsToSuccessAndRecall() {
        login();
        SystemSettingsActivity s = start(SystemSettingsActivity.class, null);
        click(s, R.id.ll_cancellation);
        CancellationCheckActivity check = go(s, CancellationCheckActivity.class);
        // The check page's message must name the logged-in mobile number.
        assertTrue(text(check, R.id.tv_message).contains("13800000000"));
        click(check, R.id.btn_confirm);
        CancellationValidateActivity v = go(check, CancellationValidateActivity.class);
        // The captcha is the last code the backend sent to this number for the "cancel" purpose.
        type(v, R.id.et_captcha, backend.lastSms("13800000000", "cancel"));
        // The first confirm is refused because the agreement box is not yet ticked.
        click(v, R.id.btn_confirm);
        toast("请勾选知晓注销后账号数据将无法恢复");
        click(v, R.id.ll_agreement);
        click(v, R.id.btn_confirm);
        CancellationSuccessActivity ok = go(v, CancellationSuccessActivity.class);
        // The success page must show a cancellation date seven days after today.
        assertTrue(text(ok, R.id.tv_cancel_at).contains(LocalDate.now().plusDays(7).toString()));
        click(ok, R.id.tv_recall);
        waitFor(ok::isFinishing);
        // After recall, the cancel status read back from the backend must be 1.
        assertEquals(1, NetworkManager.getInstance().userCancelStatus().toBlocking().first().data.getStatus());
    }
}
