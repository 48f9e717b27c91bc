/*
 * A singleton that holds the login token in memory and in SharedPUtil storage under SP_TOKEN. init
 * stores the application context and loads the token. saveLogin and logout write the token back,
 * and isLogin and checkLogin read it. NetworkManager's interceptor reads getToken on each request.
 * getUserProfile caches the fetched profile in SDZApp.data, which logout clears.
 */
package com.pelbelio.smart.dazhu.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.MineBean;
import com.pelbelio.smart.dazhu.ui.mine.LoginActivity;
import com.pelbelio.smart.dazhu.utils.SharedPUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录服务：保存的 token、登录状态与用户资料
 */
public class LoginService {
    private static final String SP_TOKEN = "SP_TOKEN";
    private static final LoginService INSTANCE = new LoginService();

    private Context context;
    /**
     * An empty token means logged out. It starts empty, so isLogin is false until init or
     * saveLogin sets a token.
     */
    private String token = "";

    private LoginService() {
    }

    public static LoginService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept rather than the caller's. initToken, saveLogin and
        // logout all pass this context to SharedPUtil, so init must run first.
        this.context = context.getApplicationContext();
        initToken();
    }

    // 读取保存的 token
    public void initToken() {
        token = SharedPUtil.getInstance(context).getString(SP_TOKEN);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    public String getToken() {
        return token;
    }

    public void saveLogin(String token) {
        this.token = token;
        SharedPUtil.getInstance(context).putString(SP_TOKEN, token);
    }

    // 退出登录：清除 token 与用户资料
    public void logout() {
        token = "";
        SharedPUtil.getInstance(context).putString(SP_TOKEN, "");
        SDZApp.data = null;
    }

    // 未登录时打开登录页并返回 false
    public boolean checkLogin(Activity activity) {
        if (isLogin()) {
            return true;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }

    public void getUserProfile(OnUserProfile onUserProfile) {
        getUserProfile(onUserProfile, false);
    }

    // 获取用户资料，成功后存入 SDZApp.data 并在主线程回调；showToast：失败时是否提示
    public void getUserProfile(OnUserProfile onUserProfile, boolean showToast) {
        NetworkManager.getInstance().getUserProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<MineBean>>(context, false, showToast) {
                    @Override
                    public void onNext(BaseObjectModel<MineBean> model) {
                        super.onNext(model);
                        // The callback runs only for a non-null model with data, and it receives
                        // the same object just cached in SDZApp.data.
                        if (model != null && model.data != null) {
                            SDZApp.data = model.data;
                            onUserProfile.userProfile(model.data);
                        }
                    }
                });
    }

    public interface OnUserProfile {
        void userProfile(MineBean bean);
    }
}
