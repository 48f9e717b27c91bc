/*
 * Gets a single AMap location fix and hands it to the caller's listener, through a shared
 * stateless instance. Each call builds its own client, and that client destroys itself when its
 * first result arrives. If building or starting the client throws, the listener gets null instead.
 */
package com.pelbelio.smart.dazhu.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

// 高德单次定位
public class LocationUtil {
    private static final LocationUtil INSTANCE = new LocationUtil();

    private LocationUtil() {
    }

    public static LocationUtil getInstance() {
        return INSTANCE;
    }

    // 定位一次，结果交给 listener；定位客户端无法创建时回调 null
    public void start(Context context, AMapLocationListener listener) {
        try {
            AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                // The client is released before the result is forwarded; with
                // setOnceLocation(true) only one result is expected per client.
                client.onDestroy();
                listener.onLocationChanged(location);
            });
            client.startLocation();
        } catch (Exception e) {
            listener.onLocationChanged(null);
        }
    }
}
