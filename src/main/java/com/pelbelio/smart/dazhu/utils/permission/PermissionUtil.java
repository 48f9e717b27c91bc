/*
 * Wraps XXPermissions runtime-permission checks and requests behind a lazily created singleton and
 * adds a two-day cool-down for denied permissions. The Context, Fragment and Activity request
 * overloads all lead into doRequest, and the Fragment ones pass the fragment's host Activity.
 * doRequest reports permissions already held at once. Otherwise, unless forced, it drops any
 * permission denied in the last two days, asks XXPermissions for the rest, and saves a timestamp
 * in SharedPUtil for each permission the user denies. openPermissionSetting shows a dialog that
 * leads to the app's system settings page.
 */
package com.pelbelio.smart.dazhu.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelbelio.smart.dazhu.utils.SharedPUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtil {

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static PermissionUtil INSTANCE;
    /**
     * 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which is two days. It is computed in int
     * arithmetic, fits below Integer.MAX_VALUE, and is then widened to long.
     */
    private static final long REQUEST_PERMISSION_INTERVAL_TIME = 2 * 24 * 60 * 60 * 1000; //请求权限时间间隔

    private PermissionUtil() {
    }

    public static PermissionUtil getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new PermissionUtil();
        }
        return INSTANCE;
    }

    /**
     * @return 是否已授予全部权限
     */
    public boolean hasPermission(Context context, String... permission) {
        // Reports true only when every listed permission is granted. A call with a single String
        // argument resolves to the non-varargs hasPermission(Context, String) further down, not to
        // this method.
        return XXPermissions.isGranted(context, permission);
    }


    //----fragmentRequest
    public boolean hasPermission(Fragment context, String... permission) {
        return XXPermissions.isGranted(context.requireContext(), permission);
    }

    /**
     * @return 是否有未授予的权限
     */
    public boolean isDenied(Context context, String... permission) {
        // The inverse of hasPermission: true when at least one listed permission is missing.
        return !XXPermissions.isGranted(context, permission);
    }

    public boolean isGranted(Context context, String... permission) {
        return XXPermissions.isGranted(context, permission);
    }

    public void request(Context context, String... permission) {
        // These shorthand overloads pass a null listener and/or isForce false. With no listener,
        // the results of the request are simply dropped.
        request(context, null, false, permission);
    }

    public void request(Context context, boolean isForce, String... permission) {
        request(context, null, isForce, permission);
    }

    public void request(Context context, OnRequestPermissionListener onRequestPermissionListener, String... permission) {
        request(context, onRequestPermissionListener, false, permission);
    }


    //----fragmentRequest
    public void request(Fragment context, String... permission) {
        request(context, null, false, permission);
    }

    public void request(Fragment context, boolean isForce, String... permission) {
        request(context, null, isForce, permission);
    }

    public void request(Fragment context, OnRequestPermissionListener onRequestPermissionListener, String... permission) {
        request(context, onRequestPermissionListener, false, permission);
    }


    public void request(Fragment context, final OnRequestPermissionListener onRequestPermissionListener, boolean isForce, String... permissions) {
        // The fragment's host Activity is passed on as the Context; a fragment not attached to an
        // Activity gives getActivity() null.
        request(context.getActivity(), onRequestPermissionListener, isForce, permissions);
    }

    public void request(Activity context, String... permission) {
        request(context, null, false, permission);
    }

    public void request(Activity context, boolean isForce, String... permission) {
        request(context, null, isForce, permission);
    }

    public void request(Activity context, OnRequestPermissionListener onRequestPermissionListener, String... permission) {
        request(context, onRequestPermissionListener, false, permission);
    }

    public void request(Activity context, final OnRequestPermissionListener onRequestPermissionListener, boolean isForce, String... permissions) {
        doRequest(context, onRequestPermissionListener, isForce, permissions);
    }

    /**
     * 请求权限
     */
    public void request(Context context, final OnRequestPermissionListener onRequestPermissionListener, boolean isForce, String... permissions) {
        doRequest(context, onRequestPermissionListener, isForce, permissions);
    }

    /**
     *  申请权限
     */
    private void doRequest(Context context, final OnRequestPermissionListener onRequestPermissionListener, boolean isForce, String... permissions) {
        // When everything is already granted, onGranted receives the full list with all = true,
        // and no dialog appears and no timestamp is read. This is the varargs hasPermission, since
        // permissions is an array.
        if (hasPermission(context, permissions)) {
            if (null != onRequestPermissionListener) {
                onRequestPermissionListener.onGranted(Arrays.asList(permissions), true);
            }
            return;
        }
        // Without isForce, each permission is sorted by its last stored denial time. Example:
        // denied at T and asked again at T + 1 day gives 86,400,000 < 172,800,000, so it goes to
        // denied and is reported through onRequested. At T + 2 days or later it is requested
        // again.
        if (!isForce) {
            //根据请求的时间间隔确定需要申请的权限
            List<String> pers = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                long lastRequestTime = SharedPUtil.getInstance(context).getLong(permission);
                if (System.currentTimeMillis() - lastRequestTime >= REQUEST_PERMISSION_INTERVAL_TIME) {
                    pers.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            if (denied.size() > 0 && null != onRequestPermissionListener) {
                onRequestPermissionListener.onRequested(denied);
            }

            // From here on only permissions past the cool-down are requested. If none remain and
            // isForce is false, no dialog appears and the caller hears only onRequested.
            permissions = pers.toArray(new String[0]);
        }
        if (permissions.length > 0 || isForce) {
            // XXPermissions shows the system dialog. Its callbacks may list only part of what was
            // requested, so onGranted can report allGranted as false.
            XXPermissions.with(context)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (null != onRequestPermissionListener) {
                                onRequestPermissionListener.onGranted(permissions, allGranted);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // Each denied permission gets the current time stored under its own
                            // name, and this is the value the cool-down check reads on the next
                            // request that is not forced. The timestamps are written before the
                            // listener's onDenied runs.
                            OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                            //记录被拒绝权限的请求时间
                            for (String permission : permissions) {
                                SharedPUtil.getInstance(context).putLong(permission, System.currentTimeMillis());
                            }
                            if (null != onRequestPermissionListener) {
                                onRequestPermissionListener.onDenied(permissions);
                            }
                        }
                    });
        }
    }

    public void openPermissionSetting(Context context) {
        RequestPermissionDialog requestPermissionDialog = new RequestPermissionDialog(context, new RequestPermissionDialog.RequestCallBack() {
            @Override
            public void onSure() {
                Intent intent = new Intent();
                // NEW_TASK is added because context may not be an Activity, and starting an
                // activity from a non-Activity context needs this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package: URI with this app's package name opens this app's details page in
                // system settings.
                intent.setData(Uri.fromParts("package", context.getApplicationContext().getPackageName(), null));
                context.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        requestPermissionDialog.show();
    }

    /**
     * 是否有权限
     */
    public boolean hasPermission(Context context, String permission) {
        // Below Jelly Bean this reports granted without checking. On newer systems it asks
        // ContextCompat about this one permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 权限是否被拒绝
     */
    public boolean isPermissionDenied(Context context, String permission) {
        // Below Jelly Bean this also returns true, so on those versions hasPermission and
        // isPermissionDenied both report true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
            return true;
        } else {
            return false;
        }
    }

}
