/*
 * Reads the platform's status_bar_height dimension; a resource id of 0 means it was not found and
 * gives 0.
 */
package com.pelbelio.smart.dazhu.utils;

import android.content.Context;

public class StatusBarUtil {

    // 状态栏高度（px），取不到时为 0
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
