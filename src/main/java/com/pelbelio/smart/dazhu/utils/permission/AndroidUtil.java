/*
 * Static helpers that read the app's display label and identify the phone maker from Build.BRAND.
 * The brand checks compare an upper-cased copy, so any letter case matches. HONOR also counts as
 * Huawei, and REDMI also counts as Xiaomi.
 */
package com.pelbelio.smart.dazhu.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class AndroidUtil {
    /**
     * Returns null when context is null or when reading the label throws; the exception is only
     * logged.
     */
    public static String getAppName(Context context) {
        if (null == context) {
            return null;
        }
        String appName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));
        } catch (Throwable e) {
            Log.i("AndroidUtil", "getAppName" + " >> " + "e:" + e.toString());
        }
        return appName;
    }

    public static String getDeviceBrand() {
        // Logs the upper-cased brand after an "e:" prefix but returns Build.BRAND unchanged,
        // leaving case folding to the checks below.
        Log.i("AndroidUtil", "getDeviceBrand" + " >> " + "e:" + Build.BRAND.toUpperCase());
        return Build.BRAND;
    }

    public static boolean isOppo() {
        return getDeviceBrand().toUpperCase().equals("OPPO");
    }

    public static boolean isVivo() {
        return getDeviceBrand().toUpperCase().equals("VIVO");
    }

    public static boolean isHuawei() {
        return getDeviceBrand().toUpperCase().equals("HUAWEI") || getDeviceBrand().toUpperCase().equals("HONOR");
    }

    public static boolean isXiaomi() {
        return getDeviceBrand().toUpperCase().equals("XIAOMI") || getDeviceBrand().toUpperCase().equals("REDMI");
    }


    public static boolean isMeizu() {
        return getDeviceBrand().toUpperCase().equals("MEIZU");
    }
}
