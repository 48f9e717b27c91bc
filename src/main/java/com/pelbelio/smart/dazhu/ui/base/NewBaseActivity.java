/*
 * Base for activities with loading, failed and empty views. onCreate nests the subclass binding's
 * root inside fragment_new_base, sets that as the content view and wraps the inner area with a
 * GLoading holder. A layout listener keeps the holder's overlay below the title bar. onBindView is
 * called last, so subclasses set up their views after the holder exists, and the show*View methods
 * switch the overlay's state.
 */
package com.pelbelio.smart.dazhu.ui.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.databinding.FragmentNewBaseBinding;
import com.pelbelio.smart.dazhu.widget.status.GLoading;

/**
 * 带状态视图的页面基类：子类的布局放进 fragment_new_base，标题栏以下可盖上加载中/失败/空视图。
 * 子类不调用 setContentView，在 onBindView 中初始化。
 */
public abstract class NewBaseActivity<T extends ViewBinding> extends BaseActivity<T> {
    private GLoading.Holder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentNewBaseBinding baseBinding = FragmentNewBaseBinding.inflate(getLayoutInflater());
        // binding was inflated by super.onCreate. It is nested in the content frame instead of
        // being set as the content view, so subclasses must not call setContentView.
        baseBinding.flBaseTmFragmentContent.addView(binding.getRoot());
        setContentView(baseBinding.getRoot());
        // A tap on retry in the failed view calls onLoadRetry.
        holder = GLoading.getDefault().wrap(baseBinding.flBaseTmFragmentWrappedView).withRetry(this::onLoadRetry);
        View titleBar = findViewById(getTitleBarViewId());
        if (titleBar != null) {
            // 状态视图从标题栏底部开始
            titleBar.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                // The title bar's bounds are mapped into the root's coordinates, so rect.bottom is
                // the distance from the root's top to the title bar's bottom. For example, a 132
                // px bar at the top gives a top margin of 132.
                Rect rect = new Rect(0, 0, v.getWidth(), v.getHeight());
                baseBinding.getRoot().offsetDescendantRectToMyCoords(v, rect);
                View wrapper = holder.getWrapper();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) wrapper.getLayoutParams();
                // The check stops a loop: applying new params triggers another layout and this
                // listener again, which then finds the margin equal. Applying is posted because a
                // layout request made during a layout pass may not take effect.
                if (params.topMargin != rect.bottom) {
                    params.topMargin = rect.bottom;
                    wrapper.post(() -> wrapper.setLayoutParams(params));
                }
            });
        }
        // This runs after holder is set, so subclasses can call the show*View methods from here.
        onBindView();
    }

    /**
     * 标题栏的 id，状态视图盖在它下面
     */
    protected int getTitleBarViewId() {
        return R.id.title_bar;
    }

    protected void onBindView() {
    }

    /**
     * 失败视图上点了重试
     */
    protected void onLoadRetry() {
    }

    /**
     * All four show methods need onCreate to have run, because holder is set there.
     */
    protected void showLoadingView() {
        holder.showLoading();
    }

    protected void showLoadSuccessView() {
        holder.showLoadSuccess();
    }

    protected void showLoadFailedView() {
        holder.showLoadFailed();
    }

    protected void showEmptyView() {
        holder.showEmpty();
    }
}
