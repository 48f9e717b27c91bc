package com.pelbelio.smart.dazhu.utils.permission;

import java.util.List;

public interface OnRequestPermissionListener {

    /**
     * 在请求间隔时间内已被拒绝、本次不再请求的权限
     *
     * @param permissions 对应权限
     */
    void onRequested(List<String> permissions);

    /**
     * 已授权的权限
     *
     * @param permissions 对应权限
     * @param all         是否都授权
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * 未授权的权限
     *
     * @param permissions 对应权限
     */
    void onDenied(List<String> permissions);
}
