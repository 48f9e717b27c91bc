/*
 * Centered confirmation popup that logs the user out, reusing the phone-call dialog layout with
 * its texts replaced. Confirm sends a logout request on an io thread. Only when that succeeds does
 * it clear the local login, dismiss the popup and finish the host activity. Cancel just dismisses.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.databinding.DialogTelBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;

import razerdp.basepopup.BasePopupWindow;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 退出登录确认（沿用拨号确认框的布局）：确定后清除登录并关闭设置页
 */
public class LogoutDialog extends BasePopupWindow {

    public LogoutDialog(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogTelBinding view = DialogTelBinding.inflate(LayoutInflater.from(context));
        view.tvTel.setText("确定退出登录？");
        view.tvCall.setText("退出");
        view.tvCancel.setOnClickListener(v -> dismiss());
        view.tvCall.setOnClickListener(v -> NetworkManager.getInstance().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(context, true) {
                    @Override
                    public void onNext(BaseModel bean) {
                        // The local login is cleared only after the request succeeds; a failed
                        // request leaves it in place and keeps the popup open.
                        LoginService.getInstance().logout();
                        // Dismissed before the activity is finished, so the popup is gone when its
                        // host closes.
                        dismiss();
                        ((Activity) context).finish();
                    }
                }));
        setContentView(view.getRoot());
        setPopupGravity(Gravity.CENTER);
    }
}
