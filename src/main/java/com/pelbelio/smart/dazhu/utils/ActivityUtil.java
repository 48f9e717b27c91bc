/*
 * Gathers navigation to the web, detail, search and real-name pages behind static helpers. Each
 * helper builds an explicit intent with the extra key its target reads and launches it through
 * start. goToCall is the exception: it opens a confirmation dialog instead of an activity.
 */
package com.pelbelio.smart.dazhu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelbelio.smart.dazhu.ui.gov.GovDetailActivity;
import com.pelbelio.smart.dazhu.ui.home.ScenicSpotDetailActivity;
import com.pelbelio.smart.dazhu.ui.home.SearchActivity;
import com.pelbelio.smart.dazhu.ui.mine.RealNameAuthActivity;
import com.pelbelio.smart.dazhu.ui.service.ServiceDetailActivity;
import com.pelbelio.smart.dazhu.ui.specialtyMall.GoodsDetailActivity;
import com.pelbelio.smart.dazhu.ui.web.GovWebActivity;
import com.pelbelio.smart.dazhu.widget.dialog.TelDialog;

// 页面跳转
public class ActivityUtil {

    public static void goToWeb(Context context, String url, String title) {
        start(context, new Intent(context, GovWebActivity.class).putExtra("BUNDLE_WEB_URL", url).putExtra("BUNDLE_PAGE_TITLE", title));
    }

    public static void goToGovDetail(Context context, int govId) {
        start(context, new Intent(context, GovDetailActivity.class).putExtra("govId", govId));
    }

    public static void goToServiceDetail(Context context, int serviceId) {
        // "serviceId" is the key ServiceDetailActivity reads, and it falls back to 0 when the key
        // is absent.
        start(context, new Intent(context, ServiceDetailActivity.class).putExtra("serviceId", serviceId));
    }

    public static void goToGoodsDetail(Context context, int goodsId) {
        // "goodsId" is the key GoodsDetailActivity reads, and it falls back to 0 when the key is
        // absent.
        start(context, new Intent(context, GoodsDetailActivity.class).putExtra("goodsId", goodsId));
    }

    public static void goToScenicSpotDetail(Context context, int scenicSpotId) {
        start(context, new Intent(context, ScenicSpotDetailActivity.class).putExtra("scenicSpotId", scenicSpotId));
    }

    public static void goToSearch(Context context) {
        start(context, new Intent(context, SearchActivity.class));
    }

    public static void goToRealNameAuth(Context context) {
        start(context, new Intent(context, RealNameAuthActivity.class));
    }

    // 弹出拨号确认框
    public static void goToCall(Context context, String tel) {
        new TelDialog(context, tel).showPopupWindow();
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK. An Activity context keeps the new page in its
        // own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
