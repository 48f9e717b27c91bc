/*
 * Robolectric shadow of AMapLocationClient. setLocationListener stores the listener, and each
 * startLocation posts one fix with error code 0 at fixed coordinates to the main looper. A
 * listener must be set before startLocation, because the posted callback calls it without a null
 * check.
 */
package com.pelbelio.smart.dazhu;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** 测试用的设备定位：startLocation 后在主线程回报大竹县城的一个位置 */
@Implements(AMapLocationClient.class)
public class ShadowLocationClient {
    private AMapLocationListener listener;

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(0);
        location.setLatitude(30.736);
        location.setLongitude(107.205);
        // Posting rather than calling directly delivers the fix only after startLocation returns
        // and the main looper runs.
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(location));
    }
}
