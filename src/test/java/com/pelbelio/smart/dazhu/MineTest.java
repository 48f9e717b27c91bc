package com.pelbelio.smart.dazhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelbelio.smart.dazhu.event.ChangeTabEvent;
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
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class MineTest extends AppTest {
    private int tab = -1;

    @Subscribe
    public void onTab(ChangeTabEvent event) {
        tab = event.getIndex();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // 等到 a 打开下一个页面，核对它是 c
    private static Intent started(Activity a, Class<?> c) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static RecyclerView list(ViewPager pager, int page) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView().findViewById(R.id.rv_favor_list);
    }

    @Test
    public void mineTabBeforeAndAfterLoginThenLogout() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        View root = host.findViewById(android.R.id.content);
        assertEquals("登录/注册", text(root, R.id.tv_nickname));
        // 我的页的广告位有一条广告：默认图让位给轮播
        waitFor(() -> root.findViewById(R.id.iv_banner).getVisibility() == View.GONE);
        root.findViewById(R.id.ll_favor).performClick();
        started(host, LoginActivity.class);

        login();
        EventBus.getDefault().post(new LoginEvent());
        waitFor(() -> text(root, R.id.tv_nickname).equals("竹乡游客"));
        assertEquals("未实名认证", text(root, R.id.tv_real_name_auth));
        root.findViewById(R.id.ll_system_settings).performClick();
        // 设置页退出登录：确认后 token 清除、设置页关闭，回到我的页显示登录入口
        SystemSettingsActivity settings = open(SystemSettingsActivity.class, started(host, SystemSettingsActivity.class));
        settings.findViewById(R.id.fl_change_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(settings.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_call).performClick();
        waitFor(settings::isFinishing);
        assertFalse(LoginService.getInstance().isLogin());
        controller.pause().resume();
        assertEquals("登录/注册", text(root, R.id.tv_nickname));
    }

    @Test
    public void eachFavourTabListsItsFavouritesAndMorePostsItsTab() {
        login();
        NetworkManager.getInstance().favor("goods", 1).toBlocking().first();
        NetworkManager.getInstance().favor("service", 2).toBlocking().first();
        NetworkManager.getInstance().favor("policy", 1).toBlocking().first();
        MyFavorActivity activity = Robolectric.buildActivity(MyFavorActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_collection);
        String[] names = {"大竹醪糟 500g", "东柳家电维修部", "大竹县关于支持中小微企业发展的若干措施"};
        int[] ids = {R.id.tv_name, R.id.tv_name, R.id.tv_title};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            RecyclerView rv = list(pager, i);
            waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
            assertEquals(names[i], text(rv.getChildAt(0), ids[i]));
        }
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        list(pager, 0).getChildAt(0).performClick();
        assertEquals(1, started(activity, GoodsDetailActivity.class).getIntExtra("goodsId", 0));

        EventBus.getDefault().register(this);
        pager.setCurrentItem(2, false);
        activity.findViewById(R.id.btn_more).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(3, tab);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsSwitchesCacheAndPasswordChange() {
        login();
        SystemSettingsActivity s = open(SystemSettingsActivity.class, null);
        waitFor(() -> text(s.getWindow().getDecorView(), R.id.tv_mobile).equals("13800000000"));
        click(s, R.id.sw_message_notification);
        assertFalse(SharedPUtil.getInstance(s).getBoolean("sp_message_notification", true));
        click(s, R.id.ll_clear_cache);
        assertEquals("0M", text(s.getWindow().getDecorView(), R.id.tv_cache_size));

        click(s, R.id.ll_modify_password);
        ModifyPasswordActivity m = open(ModifyPasswordActivity.class, started(s, ModifyPasswordActivity.class));
        // 空、两次不一致、原密码错（服务端）、成功
        String[][] cases = {{"", "", "", "请输入原密码"}, {"123456", "abc123", "abc12", "两次密码不一致"},
                {"654321", "abc123", "abc123", "原密码错误"}, {"123456", "abc123", "abc123", "修改成功"}};
        for (String[] c : cases) {
            ((TextView) m.findViewById(R.id.et_old_password)).setText(c[0]);
            ((TextView) m.findViewById(R.id.et_password)).setText(c[1]);
            ((TextView) m.findViewById(R.id.et_again_password)).setText(c[2]);
            click(m, R.id.btn_confirm);
            waitFor(() -> c[3].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(m.isFinishing());
        assertEquals("abc123", backend.db.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void cancellationFromSettingsToSuccessAndRecall() {
        login();
        SystemSettingsActivity s = open(SystemSettingsActivity.class, null);
        click(s, R.id.ll_cancellation);
        CancellationCheckActivity check = open(CancellationCheckActivity.class, started(s, CancellationCheckActivity.class));
        assertTrue(text(check.getWindow().getDecorView(), R.id.tv_message).contains("13800000000"));
        click(check, R.id.btn_confirm);
        CancellationValidateActivity v = open(CancellationValidateActivity.class, started(check, CancellationValidateActivity.class));
        ((TextView) v.findViewById(R.id.et_captcha)).setText(backend.lastSms("13800000000", "cancel"));
        click(v, R.id.btn_confirm);
        assertEquals("请勾选知晓注销后账号数据将无法恢复", ShadowToast.getTextOfLatestToast());
        click(v, R.id.ll_agreement);
        click(v, R.id.btn_confirm);
        CancellationSuccessActivity ok = open(CancellationSuccessActivity.class, started(v, CancellationSuccessActivity.class));
        assertTrue(text(ok.getWindow().getDecorView(), R.id.tv_cancel_at).contains(LocalDate.now().plusDays(7).toString()));
        click(ok, R.id.tv_recall);
        waitFor(ok::isFinishing);
        assertEquals(1, NetworkManager.getInstance().userCancelStatus().toBlocking().first().data.getStatus());
    }
}
