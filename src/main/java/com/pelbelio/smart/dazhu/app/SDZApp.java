/*
 * Application class that sets up process-wide services when the app process starts. Its static
 * block registers the default header and footer for every SmartRefreshLayout before any such
 * layout is built. The constructor publishes the instance for static access. onCreate always
 * initialises toasts, but runs initThirdSdk only after the stored agreement flag is true.
 * initThirdSdk is public, so the third-party SDK setup can also be started from outside onCreate.
 */
package com.pelbelio.smart.dazhu.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.MineBean;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.utils.SharedPUtil;
import com.pelbelio.smart.dazhu.widget.status.GLoading;
import com.pelbelio.smart.dazhu.widget.status.GlobalStatusAdapter;
import com.pelbelio.smart.dazhu.widget.status.ResourceConfig;
import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

public class SDZApp extends Application {
    /**
     * Assigned in the constructor, so getInstance() returns a value even before onCreate runs.
     */
    public static SDZApp INSTANCE;
    /**
     * Process-wide MineBean slot; nothing in this class assigns it.
     */
    public static MineBean data;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Every default header also sets the layout's primary colours, white as background
                // and grey as accent.
                layout.setPrimaryColorsId(R.color.white, R.color.color_A2A2A2);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        //设置全局的 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Keeps the framework-created instance in the static field for code without a Context.
     */
    public SDZApp() {
        INSTANCE = this;
    }

    public static SDZApp getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //吐司
        ToastUtils.init(this);
        // Third-party SDKs start only when the stored agreement flag is true. Otherwise the app
        // comes up with just toasts ready.
        boolean startApp = SharedPUtil.getInstance(this).getBoolean("SP_IS_AGREEMENT");
        if (startApp) {
            initThirdSdk();
            Log.i("ErrorTag", "初始化三方SDK完成");
        }
    }

    /**
     * Starts the X5 kernel, login, AMap privacy, status views, MobSDK and JPush. The
     * privacy consents below are reported as granted because this only runs after the agreement
     * check.
     */
    public void initThirdSdk() {
        // 设置允许在非 WiFi 网络下自动下载内核
        QbSdk.setDownloadWithoutWifi(true);
        // Extra TBS settings passed to the X5 kernel before it is initialised, so they apply to
        // its loading.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        //设置监听 监听内核下载回调
        QbSdk.setTbsListener(new TbsListener() {

            /**
             * 下载回调，不为100时重新开始下载
             * @param progress     下载进度
             */
            @Override
            public void onDownloadFinish(int progress) {
                Log.i("QbSdk", "onDownloadFinish --> 下载X5内核完成：" + progress);
                // Any finished download whose progress is not 100 restarts the download with the
                // application context.
                if (progress != 100) {
                    TbsDownloader.startDownload(getApplicationContext());
                }
            }

            /**
             * 安装回调
             * @param progress    安装进度
             */
            @Override
            public void onInstallFinish(int progress) {
                Log.i("QbSdk", "onInstallFinish --> 安装X5内核进度：" + progress);
            }

            /**
             * 下载进度回调
             * @param progress   下载进度
             */
            @Override
            public void onDownloadProgress(int progress) {
                Log.i("QbSdk", "onDownloadFinish --> 下载X5内核进度：" + progress);
            }
        });

        /**
         *  预加载x5内核
         */
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            // Both callbacks only log; nothing here waits for the X5 kernel before continuing
            // setup.
            @Override
            public void onCoreInitFinished() {
                Log.i("QbSdk", "onCoreInitFinished -> 内核初始化完成");
            }

            @Override
            public void onViewInitFinished(boolean isSuccess) {
                Log.i("QbSdk", "onViewInitFinished -> " + isSuccess);
            }
        });

        //登录服务
        LoginService.getInstance().init(this);


        //高德隐私合规
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // Shows and agrees to the location SDK's privacy terms; both are reported before that SDK
        // is used.
        AMapLocationClient.updatePrivacyAgree(this, true);

        //初始化 资源配置

        ResourceConfig resConfig = new ResourceConfig();
        // Makes GlobalStatusAdapter, built from a default ResourceConfig, the adapter that
        // GLoading uses for loading, empty and error status views by default.
        GLoading.initDefault(new GlobalStatusAdapter(resConfig));

        //初始化mob ShareSDK相关配置
        MobSDK.submitPolicyGrantResult(true, null);

        // Push service initialisation is the last step, after MobSDK has been given the privacy
        // grant result.
        JPushInterface.init(this);
    }


}
