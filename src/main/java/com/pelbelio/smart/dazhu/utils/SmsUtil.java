/*
 * Sends and checks SMS captchas, each as one request on an io thread with its result delivered on
 * the main thread. A successful send shows a toast, locks the captcha button and runs a 60-second
 * countdown on its label. A successful check runs the caller's callback. Only onNext is overridden
 * here, so after a failed send the button stays clickable, and after a failed check onValid does
 * not run.
 */
package com.pelbelio.smart.dazhu.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.pelbelio.smart.dazhu.base.BaseModel;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 短信验证码：发送（成功后像注册页一样倒计时 60 秒）与校验
public class SmsUtil {

    // extra：其他参数（如图形验证码），可为 null
    public static void send(Context context, TextView tvCaptcha, String type, String mobile, Map<String, Object> extra) {
        // When extra is given, mobile and type are written into that same map and replace any
        // values already under those keys.
        Map<String, Object> map = extra == null ? new HashMap<>() : extra;
        map.put("mobile", mobile);
        map.put("type", type);
        NetworkManager.getInstance().sendSms(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(context, true) {
                    @Override
                    public void onNext(BaseModel bean) {
                        ToastUtils.show("验证码发送成功");
                        tvCaptcha.setClickable(false);
                        // 60000 ms in total with a tick every 1000 ms; left / 1000 truncates, so
                        // 59400 ms left shows 59.
                        new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long left) {
                                tvCaptcha.setText("重新获取(" + left / 1000 + ")");
                            }

                            @Override
                            public void onFinish() {
                                // Label and clickability come back only here, so the button stays
                                // locked for the whole countdown.
                                tvCaptcha.setText("获取验证码");
                                tvCaptcha.setClickable(true);
                            }
                        }.start();
                    }
                });
    }

    // 校验通过后执行 onValid
    public static void valid(Context context, String type, String mobile, String captcha, Runnable onValid) {
        // Unlike send, this builds a fresh map, so captcha, mobile and type are the only
        // parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("captcha", captcha);
        map.put("type", type);
        NetworkManager.getInstance().validSms(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseModel>(context, true) {
                    @Override
                    public void onNext(BaseModel bean) {
                        onValid.run();
                    }
                });
    }
}
