/*
 * Walks a first start: the splash screen with its agreement popup, agreeing, waiting out the
 * splash, and reaching the main screen with the weather loaded, five pager pages and the first
 * selected. At each stop, show prints the visible texts and renders the screen, plus any popup,
 * into a PNG under target. Its setUpApp override only resets the backend, skipping the base
 * class's agreement flag and SDK setup.
 */
package com.pelbelio.smart.dazhu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用的启动（README 的启动命令）：首次使用者看到协议、点同意、等过启动页、来到首页；
 * 打印每屏显示的文字，并把每屏存成 target/start-*.png。
 */
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class AppStartTest extends AppTest {

    /** 首次使用：未同意协议，第三方 SDK 尚未初始化 */
    @Override
    @Before
    public void setUpApp() {
        backend.reset();
    }

    @Test
    public void firstStartAgreesAndLandsOnHome() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        View agreement = popup().getContentView();
        show("启动页与协议", splash.getWindow().getDecorView(), agreement.getRootView(), "start-1-splash.png");

        click(agreement, R.id.tv_agree);
        // Three seconds of main-looper time let the splash move on after agreeing.
        idle(3);
        MainActivity main = go(splash, MainActivity.class);
        TextView weather = main.findViewById(R.id.tv_weather);
        // The weather text is filled only after its reply arrives, so a non-empty text marks the
        // home page as loaded.
        waitFor(() -> !TextUtils.isEmpty(weather.getText()));
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        show("主页（首页）", main.getWindow().getDecorView(), null, "start-2-main.png");
    }

    /** 打印屏上可见的文字，并把画面（连同弹窗）存成 PNG */
    private static void show(String title, View screen, View popup, String file) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(screen, texts);
        if (popup != null) {
            collect(popup, texts);
        }
        System.out.println("== " + title + ": " + String.join(" | ", texts));
        // The bitmap takes the screen's size; the popup is drawn onto the same canvas afterwards,
        // so it lies on top of the screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (popup != null) {
            popup.draw(canvas);
        }
        File png = new File("target", file);
        // Creates target when it does not exist; an existing file of the same name is overwritten.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + png.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with everything under it.
        if (!view.isShown()) {
            return;
        }
        // A TextView with text adds one entry; groups are walked child by child, so texts come out
        // in depth-first order.
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
