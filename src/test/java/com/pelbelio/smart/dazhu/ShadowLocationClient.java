package com.pelbelio.smart.dazhu;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * 测试用的设备定位：startLocation 后在主线程回报大竹县城的一个位置（30.736, 107.205）。
 * AppTest 的 @Config 为所有测试装上它（同一配置的测试共用一个沙箱，后台替身只启动一次）。
 */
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
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(location));
    }
}
