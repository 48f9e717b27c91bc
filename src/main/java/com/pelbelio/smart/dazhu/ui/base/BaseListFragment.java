/*
 * Base for paged list fragments: subclasses request page pageIndex with pageSize items.
 * pageSubscriber hands each response to onPageLoaded, which fills the shared list and advances
 * pageIndex. A refresh must set pageIndex back to 1 before it sends the request, because
 * onPageLoaded clears the list only when pageIndex is 1.
 */
package com.pelbelio.smart.dazhu.ui.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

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

    /**
     * 一页数据到达：第一页替换列表，其余追加；不满一页即没有更多，满页则 pageIndex 进到下一页
     */
    protected <E> void onPageLoaded(RefreshLayout refreshLayout, List<E> list, RecyclerView.Adapter<?> adapter, List<E> page) {
        // Both indicators are closed, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageIndex == 1) {
            list.clear();
        }
        list.addAll(page);
        adapter.notifyDataSetChanged();
        // Example with pageSize 10: a full first page of 10 items replaces the list and moves
        // pageIndex to 2. A next page of 4 items is appended, marks no more data and leaves
        // pageIndex at 2.
        if (page.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            pageIndex++;
        }
    }

    /**
     * 一页请求的订阅者：到达时交给 onPageLoaded；失败时收起刷新和加载更多
     */
    protected <E> BaseSubscriber<BaseObjectModel<List<E>>> pageSubscriber(RefreshLayout refreshLayout, List<E> list, RecyclerView.Adapter<?> adapter) {
        return new BaseSubscriber<BaseObjectModel<List<E>>>(currentActivity, false) {
            @Override
            public void onNext(BaseObjectModel<List<E>> model) {
                onPageLoaded(refreshLayout, list, adapter, model.data);
            }

            @Override
            public void onError(Throwable e) {
                // The inherited error handling runs first and then both indicators are closed.
                // pageIndex is left unchanged, so the next load asks for the same page again.
                super.onError(e);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };
    }
}
