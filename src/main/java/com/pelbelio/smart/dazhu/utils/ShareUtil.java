/*
 * Opens the system share chooser with a plain-text message built from a title and an optional
 * link.
 */
package com.pelbelio.smart.dazhu.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public class ShareUtil {

    // 用系统分享面板分享标题和链接
    public static void share(Activity activity, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // A null or empty url sends just the title; otherwise the title and url are joined by one
        // space.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? title : title + " " + url);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
