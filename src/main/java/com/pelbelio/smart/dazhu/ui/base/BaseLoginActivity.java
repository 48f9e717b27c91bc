/*
 * Base for account screens: returning true makes BaseActivity's onCreate call transferStatusBar,
 * which subclasses override to style the status bar.
 */
package com.pelbelio.smart.dazhu.ui.base;

import androidx.viewbinding.ViewBinding;

/**
 * 登录、注册等账号页面的基类：状态栏由子类的 transferStatusBar 设置
 */
public abstract class BaseLoginActivity<T extends ViewBinding> extends BaseActivity<T> {

    @Override
    protected boolean isTransferStatusBar() {
        return true;
    }
}
