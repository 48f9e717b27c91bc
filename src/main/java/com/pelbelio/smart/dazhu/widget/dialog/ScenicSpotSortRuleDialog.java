package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

// SKELETON (temporary, replaced by the screen's owner)
public class ScenicSpotSortRuleDialog extends BasePopupWindow {
    public ScenicSpotSortRuleDialog(Context context, String rule, OnRuleSortListener listener) { super(context); }

    public interface OnRuleSortListener {
        void onRuleSort(String rule);
    }
}
