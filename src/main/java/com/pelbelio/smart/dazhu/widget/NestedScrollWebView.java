/*
 * WebView that joins nested scrolling on the vertical axis by rewriting its own touch events. Each
 * move first offers the finger delta to the parent with dispatchNestedPreScroll, then passes the
 * shifted event to the WebView, then reports the part the page consumed and the part it left over
 * with dispatchNestedScroll. nestedOffsetY adds up how far the parent moved this view during one
 * gesture, so later events stay in consistent coordinates.
 */
package com.pelbelio.smart.dazhu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 能在嵌套滚动父布局中滚动的 WebView：竖向滑动先交给父布局，余下的由网页滚动（用 View 自带的嵌套滚动）
 */
public class NestedScrollWebView extends WebView {
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    private int lastY;
    private int nestedOffsetY;

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A copy is changed and recycled at the end, so the caller's event is left as it was.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int y = (int) ev.getY();
        event.offsetLocation(0, nestedOffsetY);
        boolean result;
        if (action == MotionEvent.ACTION_DOWN) {
            lastY = y;
            startNestedScroll(SCROLL_AXIS_VERTICAL);
            result = super.onTouchEvent(event);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Positive dy means the finger moved up: lastY 500 and y 480 give dy 20.
            int dy = lastY - y;
            offset[1] = 0;
            if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                dy -= consumed[1];
                event.offsetLocation(0, -offset[1]);
                nestedOffsetY += offset[1];
            }
            // Taking off the parent's shift keeps the next delta measured from where the view now
            // sits.
            lastY = y - offset[1];
            int oldScrollY = getScrollY();
            result = super.onTouchEvent(event);
            int scrolled = getScrollY() - oldScrollY;
            // scrolled is what the page actually moved; dy - scrolled is the leftover, offered to
            // the parent as unconsumed.
            if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                event.offsetLocation(0, offset[1]);
                nestedOffsetY += offset[1];
                lastY -= offset[1];
            }
        } else {
            result = super.onTouchEvent(event);
            // Up, cancel and any other action end the nested scroll.
            stopNestedScroll();
        }
        event.recycle();
        return result;
    }
}
