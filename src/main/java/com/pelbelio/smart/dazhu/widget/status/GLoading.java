/*
 * Overlays status views for loading, failure and empty data on a content view. wrap puts a
 * FrameLayout where the view was, moves the view inside it and returns a Holder bound to that
 * frame. Each show call asks the Adapter for that status's view, caches it per status so it can be
 * reused, and lays it over the content. The success status removes the overlay and leaves the
 * content visible. One shared default instance is set through initDefault.
 */
package com.pelbelio.smart.dazhu.widget.status;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * 状态视图（加载中、加载失败、无数据）：wrap 把一个视图包进 FrameLayout，状态视图盖在它上面，
 * 加载成功时移除。状态视图由 Adapter 创建。
 */
public class GLoading {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    /**
     * Null until initDefault runs; getDefault returns it as is.
     */
    private static GLoading defaultLoading;
    private final Adapter adapter;

    private GLoading(Adapter adapter) {
        this.adapter = adapter;
    }

    public static void initDefault(Adapter adapter) {
        defaultLoading = new GLoading(adapter);
    }

    public static GLoading getDefault() {
        return defaultLoading;
    }

    // 用一个 FrameLayout 替换 view 在父布局中的位置，再把 view 放进去
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        // The frame takes the view's index and layout params, so the parent lays it out where the
        // view was. A view with no parent is simply placed in a detached frame.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(wrapper, index, params);
        }
        // The content fills the frame; status views added later sit above it.
        wrapper.addView(view, MATCH_PARENT, MATCH_PARENT);
        return new Holder(adapter, wrapper);
    }

    public interface Adapter {
        // 返回 status 的状态视图；convertView 是同一 holder 上次为该状态返回的视图，可复用
        View getView(Holder holder, View convertView, int status);
    }

    public static class Holder {
        private final Adapter adapter;
        private final FrameLayout wrapper;
        /**
         * Per-status cache of adapter views, passed back as convertView.
         */
        private final SparseArray<View> statusViews = new SparseArray<>();
        /**
         * Overlay now attached, or null while content is shown.
         */
        private View currentView;
        private Runnable retryTask;

        private Holder(Adapter adapter, FrameLayout wrapper) {
            this.adapter = adapter;
            this.wrapper = wrapper;
        }

        public Holder withRetry(Runnable retryTask) {
            this.retryTask = retryTask;
            return this;
        }

        public Runnable getRetryTask() {
            return retryTask;
        }

        public Context getContext() {
            return wrapper.getContext();
        }

        public ViewGroup getWrapper() {
            return wrapper;
        }

        public void showLoading() {
            show(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            show(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            show(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            show(STATUS_EMPTY_DATA);
        }

        private void show(int status) {
            // Success skips the adapter and gives null, which removes the current overlay.
            View view = status == STATUS_LOAD_SUCCESS ? null : adapter.getView(this, statusViews.get(status), status);
            // When the adapter returns the view already shown, nothing is removed or re-added.
            if (view != currentView) {
                wrapper.removeView(currentView);
                if (view != null) {
                    // A view is cached only once it is actually displayed.
                    statusViews.put(status, view);
                    wrapper.addView(view, MATCH_PARENT, MATCH_PARENT);
                }
                currentView = view;
            }
        }
    }
}
