package com.pelbelio.smart.dazhu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.LoginBean;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.utils.SharedPUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * Robolectric 测试的基类：本机的后台替身（每个 JVM 一个，先于 NetworkManager 设好 sdz.api），
 * 每个测试前重置数据并像同意协议后一样初始化 SDK。
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowLocationClient.class, instrumentedPackages = "com.amap.api.location")
public abstract class AppTest {
    protected static final Backend backend = startBackend();

    private static Backend startBackend() {
        try {
            Backend started = Backend.start(0);
            System.setProperty("sdz.api", started.apiUrl());
            return started;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Before
    public void setUpApp() {
        backend.reset();
        SDZApp.data = null;
        SharedPUtil.getInstance(SDZApp.getInstance()).putBoolean("SP_IS_AGREEMENT", true);
        SDZApp.getInstance().initThirdSdk();
    }

    /**
     * 处理主线程消息，直到条件成立；10 秒内不成立则失败（请求在 io 线程上，结果回到主线程）
     */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * 以演示账号 13800000000 / 123456 登录，保存 token 并设置 SDZApp.data
     */
    protected static void login() {
        Map<String, Object> params = new HashMap<>();
        params.put("account", "13800000000");
        params.put("password", "123456");
        BaseObjectModel<LoginBean> model = NetworkManager.getInstance().login(params).toBlocking().first();
        LoginService.getInstance().saveLogin(model.data.getToken());
        SDZApp.data = model.data.getUser();
    }
}
