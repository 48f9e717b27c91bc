/*
 * Base subscriber for requests: onStart may show a loading dialog, and onCompleted and onError
 * dismiss it. onError turns failures into toasts. An ApiException with code 401 also clears the
 * saved login through LoginService and posts TokenValidEvent on the default EventBus. Subclasses
 * override onNext to receive the data.
 */
package com.pelbelio.smart.dazhu.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.pelbelio.smart.dazhu.event.TokenValidEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import rx.Subscriber;

/**
 * 请求的订阅者：请求中可显示加载框；出错时提示服务端消息，token 失效（401）时清除登录并发出 TokenValidEvent
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    private static final int CODE_TOKEN_INVALID = 401;

    private final Context context;
    private final boolean showLoading;
    private final boolean showToast;
    private ProgressDialog loadingDialog;

    public BaseSubscriber(Context context, boolean showLoading) {
        this(context, showLoading, true);
    }

    public BaseSubscriber(Context context, boolean showLoading, boolean showToast) {
        this.context = context;
        this.showLoading = showLoading;
        this.showToast = showToast;
    }

    @Override
    public void onStart() {
        // 页面正在关闭时不再弹出加载框
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            // The dialog is indeterminate and not cancelable, so the user cannot dismiss it while
            // the request runs.
            loadingDialog = ProgressDialog.show(context, null, "加载中...", true, false);
        }
    }

    @Override
    public void onCompleted() {
        dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        Log.w("BaseSubscriber", "request failed", e);
        if (e instanceof ApiException) {
            if (showToast) {
                ToastUtils.show(e.getMessage());
            }
            // Logout runs even when showToast is false, so silent requests still drop an invalid
            // token.
            if (((ApiException) e).code == CODE_TOKEN_INVALID) {
                LoginService.getInstance().logout();
                EventBus.getDefault().post(new TokenValidEvent());
            }
        } else if (showToast) {
            // IOException covers connection failures and timeouts; any other throwable gets the
            // data error text.
            ToastUtils.show(e instanceof IOException ? "网络连接失败，请稍后重试" : "数据异常，请稍后重试");
        }
    }

    @Override
    public void onNext(T t) {
    }

    private void dismissLoading() {
        // loadingDialog is only set when context is an Activity, so the cast runs only then.
        // Dismissing is skipped once that Activity is destroyed.
        if (loadingDialog != null && loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
