/*
 * Launch screen that makes startup wait for the user agreement. On a run with no stored agreement
 * it shows AgreementDialog, and only its onAgree callback stores the flag, starts the third-party
 * SDKs and moves on. On runs where the flag is stored it moves on directly. Either way the main
 * screen opens after a 3-second delay, once the login token has been initialized.
 */
package com.pelbelio.smart.dazhu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.gyf.immersionbar.ImmersionBar;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.databinding.ActivitySplashBinding;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.utils.SharedPUtil;
import com.pelbelio.smart.dazhu.widget.dialog.AgreementDialog;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        boolean isAgreement = SharedPUtil.getInstance(currentActivity).getBoolean("SP_IS_AGREEMENT");
        if (!isAgreement) {
            // Only onAgree schedules the next page, so if the dialog closes any other way this
            // screen stays up.
            new AgreementDialog(currentActivity, new AgreementDialog.OnAgreementListener() {
                @Override
                public void onAgree() { // 同意才启动
                    SharedPUtil.getInstance(currentActivity).putBoolean("SP_IS_AGREEMENT", true);
                    // SDKs are started here only on the run where the user agrees; on later runs
                    // this class does not call initThirdSdk.
                    SDZApp.getInstance().initThirdSdk();
                    jumpToNext();
                }
            }).showPopupWindow();
        } else {
            jumpToNext();
        }

    }

    private void jumpToNext() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToNextPage();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the wait (back key) no longer opens the main screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void transferStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    @Override
    protected ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }


    private void goToNextPage() {
        // The token is set up before MainActivity is created, because its onCreate checks the
        // login state.
        LoginService.getInstance().initToken();
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from the main screen does not
        // return here.
        finish();
    }
}
