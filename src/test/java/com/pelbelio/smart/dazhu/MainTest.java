package com.pelbelio.smart.dazhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.event.ChangeTabEvent;
import com.pelbelio.smart.dazhu.event.GoSpecialtyMallEvent;
import com.pelbelio.smart.dazhu.event.TokenValidEvent;
import com.pelbelio.smart.dazhu.ui.mine.LoginActivity;
import com.pelbelio.smart.dazhu.utils.SharedPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

public class MainTest extends AppTest {

    @After
    public void resetRx() {
        RxJavaHooks.reset();
    }

    private static PopupWindow popup() {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(SDZApp.getInstance()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static String startedAfterSplash(ActivityController<SplashActivity> splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksAgreementLaterLaunchesSkipIt() {
        SharedPUtil sp = SharedPUtil.getInstance(SDZApp.getInstance());
        sp.putBoolean("SP_IS_AGREEMENT", false);
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup()) {
            PopupWindow dialog = popup();
            assertNull(startedAfterSplash(splash));
            dialog.getContentView().findViewById(R.id.tv_agree).performClick();
            assertTrue(sp.getBoolean("SP_IS_AGREEMENT"));
            assertEquals(MainActivity.class.getName(), startedAfterSplash(splash));
        }
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup()) {
            assertNull(popup());
            assertEquals(MainActivity.class.getName(), startedAfterSplash(splash));
        }
        // 不同意则退出
        sp.putBoolean("SP_IS_AGREEMENT", false);
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup()) {
            popup().getContentView().findViewById(R.id.tv_disagree).performClick();
            assertTrue(splash.get().isFinishing());
            assertNull(startedAfterSplash(splash));
        }
    }

    /** 最新版本号改为 no 后启动主页（请求在主线程同步完成） */
    private static PopupWindow versionPromptFor(int no) {
        backend.db.getAsJsonArray("versions").get(1).getAsJsonObject().addProperty("no", no);
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            PopupWindow popup = popup();
            if (popup != null) {
                popup.getContentView().findViewById(R.id.tv_update).performClick();
                assertTrue(shadowOf(main.get()).getNextStartedActivity().getDataString().endsWith("/pages/download.html"));
            }
            return popup;
        }
    }

    @Test
    public void versionPromptOnlyForNewerServerVersion() {
        assertTrue(versionPromptFor(9) != null);
        assertNull(versionPromptFor(8));
    }

    @Test
    public void olderServerVersionIsNotOffered() {
        assertNull(versionPromptFor(7));
    }

    @Test
    public void eventsSwitchTabsAndTokenExpiryOpensLogin() {
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            ViewPager pager = main.get().findViewById(R.id.vp_main);
            EventBus.getDefault().post(new ChangeTabEvent(3));
            assertEquals(3, pager.getCurrentItem());
            EventBus.getDefault().post(new GoSpecialtyMallEvent());
            assertEquals(1, pager.getCurrentItem());
            EventBus.getDefault().post(new TokenValidEvent());
            assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
