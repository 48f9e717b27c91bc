package com.pelbelio.smart.dazhu.ui.base;

import androidx.viewbinding.ViewBinding;

/**
 * 分页列表 Fragment 的基类
 */
public abstract class BaseListFragment<T extends ViewBinding> extends BaseFragment<T> {
    protected int pageIndex = 1;
    protected int pageSize = 10;

    /**
     * 刷新：从第一页重新加载
     */
    protected abstract void onRefreshData();

    /**
     * 加载下一页
     */
    protected abstract void onLoadMoreData();
}
