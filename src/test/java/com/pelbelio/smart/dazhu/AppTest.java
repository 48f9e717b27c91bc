/*
 * Gives subclasses the setup and helpers their UI flows share. Because the main looper is paused,
 * posted work and network replies reach the UI only when a helper idles it, so checks go through
 * waitFor, which idles, tests and sleeps until the condition holds or ten seconds pass. Other
 * helpers start activities or host fragments, click and type by view id, find views by text, catch
 * popups, toasts and started intents, answer permission requests, lay out RecyclerViews and read
 * saved state from the backend's database.
 */
package com.pelbelio.smart.dazhu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.LoginBean;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.utils.SharedPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * 测试基类：后台替身（每个 JVM 一个，先于 NetworkManager 设好 sdz.api）；每个测试前重置，像同意协议后一样初始化。
 * 所有测试共用这一套沙箱配置（另一套配置会另起沙箱和后台替身，并改掉全局的 sdz.api）。
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowLocationClient.class, instrumentedPackages = "com.amap.api.location")
public abstract class AppTest extends Assert {
    /**
     * One instance for every test in the JVM; its data is reset before each test rather than
     * recreated.
     */
    protected static final Backend backend;

    static {
        try {
            backend = Backend.start(0);
        } catch (IOException e) {
            // Rethrown unchecked because a static initialiser cannot throw IOException.
            throw new UncheckedIOException(e);
        }
        // Set in the static initialiser, so the property is in place before any test in a subclass
        // runs.
        System.setProperty("sdz.api", backend.apiUrl());
    }

    @Before
    public void setUpApp() {
        backend.reset();
        // Drops any user that an earlier test left in SDZApp.data.
        SDZApp.data = null;
        SharedPUtil.getInstance(SDZApp.getInstance()).putBoolean("SP_IS_AGREEMENT", true);
        SDZApp.getInstance().initThirdSdk();
    }

    /** 处理主线程消息，直到条件成立 */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        // The condition is checked after each idle; when it holds the loop ends without sleeping,
        // otherwise the deadline is asserted and the thread parks 20 ms before idling again,
        // giving other threads time to post replies.
        for (idle(0); !condition.getAsBoolean(); idle(0)) {
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < deadline);
            LockSupport.parkNanos(20_000_000);
        }
    }

    /** 以演示账号登录 */
    protected static void login() {
        Map<String, Object> params = new HashMap<>();
        params.put("account", "13800000000");
        params.put("password", "123456");
        // Calls the login API directly and blocks for its first reply, then saves the token and
        // caches the returned user without opening the login screen.
        BaseObjectModel<LoginBean> model = NetworkManager.getInstance().login(params).toBlocking().first();
        LoginService.getInstance().saveLogin(model.data.getToken());
        SDZApp.data = model.data.getUser();
    }

    protected static void idle(int seconds) {
        // Advances the paused main looper by the given seconds and runs what falls due; with 0 it
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // returning it.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    protected static ActivityController<FragmentActivity> host(Fragment f) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously, so its view exists when host returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    /** 等 a 打开下一页，核对它是 c */
    protected static Intent next(Activity a, Class<?> c) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the start
        // after it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <T extends Activity> T go(Activity a, Class<T> c) {
        return start(c, next(a, c));
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static View find(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        // Returns the first view whose text contains the string, ignoring case as
        // findViewsWithText does, or null when none matches.
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : out.get(0);
    }

    /** 正在显示的弹框或 null */
    protected static PopupWindow popup() {
        idle(0);
        // Only the latest popup counts, and only while it is still showing; a dismissed one gives
        // null.
        PopupWindow popup = shadowOf(SDZApp.getInstance()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** 点 anchor，返回弹框的内容 */
    protected static View pop(View anchor) {
        anchor.performClick();
        // The anchor must open a popup; otherwise popup() returns null and this call throws.
        return popup().getContentView();
    }

    protected static View pop(Activity a, int anchor) {
        return pop(a.findViewById(anchor));
    }

    protected static void toast(String text) {
        // Waits until the latest toast has exactly this text; an earlier toast with the text does
        // not count once a newer one has been shown.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static JsonObject user(int index) {
        // Returns the JsonObject at that index in the backend's users array.
        return backend.db.getAsJsonArray("users").get(index).getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(RecyclerView rv) {
        // The cast requires a BaseQuickAdapter on the list; another adapter type throws
        // ClassCastException.
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    protected static <T extends View> T lay(T v) {
        // An exact 1080 by 20000 px size lets a RecyclerView lay out and bind many rows at once,
        // so their child views and holders can be looked up.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        return v;
    }

    /** 排版后 rv 的第 i 行 */
    protected static View row(RecyclerView rv, int i) {
        // The row must lie within that laid-out height, or no holder is found and this throws.
        return lay(rv).findViewHolderForAdapterPosition(i).itemView;
    }

    /** 用户在系统的权限请求里全部允许；后台定位和前台定位一起申请时（Android 11 起）系统不给 */
    protected static void grantRequested(Activity a) {
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // Entries start at 0, PERMISSION_GRANTED; background location is set to denied and not
            // granted to the app, while each other permission is also granted on the shadow
            // application so later checks pass.
            if (request.requestedPermissions[i].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                shadowOf(SDZApp.getInstance()).grantPermissions(request.requestedPermissions[i]);
            }
        }
        // The answer goes straight to the activity's callback, as the system dialog would deliver
        // it.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** 下拉刷新（请求失败），等刷新头收起 */
    protected static void failedRefreshSettles(SmartRefreshLayout srl) {
        // Starts the refresh and idles 2 s for the request, then keeps idling a second at a time
        // until the header is back to None.
        srl.autoRefresh();
        idle(2);
        waitFor(() -> {
            idle(1);
            return srl.getState() == RefreshState.None;
        });
    }

    protected static void grantLocation() {
        // Grants all three location permissions up front, so screens started afterwards find them
        // already held.
        shadowOf(SDZApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
