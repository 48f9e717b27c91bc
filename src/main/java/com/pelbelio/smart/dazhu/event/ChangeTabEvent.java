/*
 * Carries one tab index, fixed in the constructor and read back through getIndex.
 */
package com.pelbelio.smart.dazhu.event;

/**
 * 切换首页底部标签
 */
public class ChangeTabEvent {
    private final int index;

    public ChangeTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
