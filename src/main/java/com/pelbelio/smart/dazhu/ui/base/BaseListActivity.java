/*
 * Base for paged list activities: subclasses implement a refresh from the first page and a load of
 * the next page, and track the page in pageIndex, which starts at 1.
 */
package com.pelbelio.smart.dazhu.ui.base;

import androidx.viewbinding.ViewBinding;

/**
 * 分页列表页面的基类
 */
public abstract class BaseListActivity<T extends ViewBinding> extends BaseActivity<T> {
    protected int pageIndex = 1;

    /**
     * 刷新：从第一页重新加载
     */
    protected abstract void onRefreshData();

    /**
     * 加载下一页
     */
    protected abstract void onLoadMoreData();
}
