/*
 * Robolectric tests for the app's entry flow: whether the splash screen shows the agreement popup,
 * based on the stored SP_IS_AGREEMENT flag, and where it goes afterwards; the update prompt
 * MainActivity shows when the backend's versions data names a newer build; and the EventBus events
 * that move MainActivity's pager or open login. Each test starts activities, acts on their views
 * and checks the next started activity, a popup or a toast.
 */
package com.pelbelio.smart.dazhu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.hjq.toast.ToastUtils;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.event.ChangeTabEvent;
import com.pelbelio.smart.dazhu.event.GoSpecialtyMallEvent;
import com.pelbelio.smart.dazhu.event.TokenValidEvent;
import com.pelbelio.smart.dazhu.ui.mine.LoginActivity;
import com.pelbelio.smart.dazhu.ui.web.GovWebActivity;
import com.pelbelio.smart.dazhu.utils.SharedPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

public class MainTest extends AppTest {

    /**
     * Lets queued work run for idle(3), then returns the class name of the activity the splash
     * started, or null when it started none. The tests compare the result with MainActivity to
     * tell whether the splash went on.
     */
    private static String afterSplash(SplashActivity splash) {
        idle(3);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksAgreementLaterLaunchesSkipIt() {
        SharedPUtil sp = SharedPUtil.getInstance(SDZApp.getInstance());
        // With the flag false this launch counts as a first launch. The popup must appear, and
        // nothing may start until the user agrees.
        sp.putBoolean("SP_IS_AGREEMENT", false);
        SplashActivity splash = start(SplashActivity.class, null);
        PopupWindow dialog = popup();
        assertNull(afterSplash(splash));
        click(dialog.getContentView(), R.id.tv_agree);
        // Agreeing must store the flag and let the splash continue to MainActivity.
        assertTrue(sp.getBoolean("SP_IS_AGREEMENT"));
        assertEquals(MainActivity.class.getName(), afterSplash(splash));

        // With the flag now true, a second launch shows no popup and goes straight on.
        splash = start(SplashActivity.class, null);
        assertNull(popup());
        assertEquals(MainActivity.class.getName(), afterSplash(splash));
        // 等待中返回离开：不再打开主页
        splash = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        assertNull(afterSplash(splash));

        // 不同意则退出
        sp.putBoolean("SP_IS_AGREEMENT", false);
        splash = start(SplashActivity.class, null);
        click(popup().getContentView(), R.id.tv_disagree);
        assertTrue(splash.isFinishing());
        assertNull(afterSplash(splash));
    }

    // 新安装（吐司尚未初始化）：同意前打开的协议页也能提示
    @Test
    public void agreementPageToastsBeforeAgreeing() {
        // Clearing ToastUtils' static application field and rerunning SDZApp.onCreate with the
        // flag false puts the app back into its not-yet-agreed start-up state before the splash
        // opens.
        ReflectionHelpers.setStaticField(ToastUtils.class, "application", null);
        SharedPUtil.getInstance(SDZApp.getInstance()).putBoolean("SP_IS_AGREEMENT", false);
        SDZApp.getInstance().onCreate();
        SplashActivity splash = start(SplashActivity.class, null);
        PopupWindow dialog = popup();
        click(dialog.getContentView(), R.id.tv_user_agreement);
        click(go(splash, GovWebActivity.class), R.id.iv_collection);
        // The collection icon on the agreement page must still produce this toast even though the
        // toast library was reset above.
        toast("系统正在维护中");
        dialog.dismiss();
    }

    /** 最新版本号改为 no 后启动主页（请求同步完成） */
    private static PopupWindow versionPromptFor(int no) {
        // Writes the number onto the second entry of the versions array. The assertions below
        // treat 8 as the installed build, so 9 must prompt while 8 and 7 must not.
        backend.db.getAsJsonArray("versions").get(1).getAsJsonObject().addProperty("no", no);
        // With the IO scheduler swapped for immediate, MainActivity's version request completes
        // inside start(), so popup() can be checked at once. reset() puts the hooks back for
        // whatever runs next.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        MainActivity main = start(MainActivity.class, null);
        RxJavaHooks.reset();
        PopupWindow popup = popup();
        if (popup != null) {
            // The update button must open a URL ending in /pages/download.html.
            click(popup.getContentView(), R.id.tv_update);
            assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("/pages/download.html"));
            popup.dismiss();
        }
        return popup;
    }

    @Test
    public void versionPromptOnlyForNewerServerVersion() {
        assertNotNull(versionPromptFor(9));
        assertNull(versionPromptFor(8)); // 安装的是 8
        assertNull(versionPromptFor(7));
    }

    @Test
    public void eventsSwitchTabsAndTokenExpiryOpensLogin() {
        // ChangeTabEvent(3) selects page 3 directly, GoSpecialtyMallEvent selects page 1, and
        // TokenValidEvent sends the user to LoginActivity.
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.vp_main);
        EventBus.getDefault().post(new ChangeTabEvent(3));
        assertEquals(3, pager.getCurrentItem());
        EventBus.getDefault().post(new GoSpecialtyMallEvent());
        assertEquals(1, pager.getCurrentItem());
        EventBus.getDefault().post(new TokenValidEvent());
        next(main, LoginActivity.class);
    }
}
