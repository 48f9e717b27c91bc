/*
 * Base for activities that build a ViewBinding and set the status bar in onCreate. onCreate stores
 * the activity and asks the subclass for its binding through getViewBinding. It then either calls
 * transferStatusBar or applies a white bar with dark icons. Subclasses call setContentView with
 * binding's root after super.onCreate.
 */
package com.pelbelio.smart.dazhu.ui.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.pelbelio.smart.dazhu.R;

/**
 * 页面基类：onCreate 中创建 binding（子类自己 setContentView）并设置状态栏
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    protected T binding;
    protected Activity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        // This only inflates the binding; the view is not attached until the subclass calls
        // setContentView(binding.getRoot()).
        binding = getViewBinding();
        if (isTransferStatusBar()) {
            transferStatusBar();
        } else {
            // 默认：白色状态栏、深色字体
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        }
    }

    protected abstract T getViewBinding();

    /**
     * 是否由子类的 transferStatusBar 设置状态栏
     */
    protected boolean isTransferStatusBar() {
        return false;
    }

    /**
     * The default gives the same white, dark-font bar as the else branch in onCreate. Subclasses
     * that return true from isTransferStatusBar override this to style the bar their own way.
     */
    protected void transferStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
