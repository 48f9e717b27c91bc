package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

// SKELETON (temporary, replaced by the screen's owner)
public class ScenicSpotSortLevelDialog extends BasePopupWindow {
    public ScenicSpotSortLevelDialog(Context context, int level, OnLevelSortListener listener) { super(context); }

    public interface OnLevelSortListener {
        void onLevelSort(int level);
    }
}
