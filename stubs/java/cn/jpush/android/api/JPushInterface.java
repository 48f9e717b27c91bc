// Stand-in for the JPush SDK (a push service, not rebuilt here): init only logs, and setAlias
// records the alias this device would be pushed under. Nothing is sent anywhere.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    /** 最近一次设置的别名；未设置时为 null */
    public static String alias;

    public static void init(Context context) {
        Log.i("JPush", "init " + context.getPackageName());
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        Log.i("JPush", "setAlias #" + sequence + ": " + alias);
    }
}
