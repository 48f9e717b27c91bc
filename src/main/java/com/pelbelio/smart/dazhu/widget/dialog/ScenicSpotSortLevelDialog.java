/*
 * Dropdown, placed against an anchor view, for filtering scenic spots by level. Options and level
 * values are paired by index, and the option matching the current level is highlighted. Tapping
 * any option dismisses the popup and reports that level.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.databinding.DialogScenicSpotSortLevelBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * 景区级别：0 全部、3/4/5 A 级，高亮当前级别
 */
public class ScenicSpotSortLevelDialog extends BasePopupWindow {

    public ScenicSpotSortLevelDialog(Context context, int level, OnLevelSortListener onLevelSortListener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogScenicSpotSortLevelBinding view = DialogScenicSpotSortLevelBinding.inflate(LayoutInflater.from(context));
        TextView[] options = {view.tvAll, view.tvLevel3, view.tvLevel4, view.tvLevel5};
        int[] levels = {0, 3, 4, 5};
        for (int i = 0; i < options.length; i++) {
            // Each pass takes its own local copy, so each click lambda reports its own level.
            int value = levels[i];
            // A level other than 0, 3, 4 or 5 highlights nothing.
            if (value == level) {
                options[i].setTextColor(getContext().getResources().getColor(R.color.color_517BFF));
            }
            options[i].setOnClickListener(v -> {
                dismiss();
                onLevelSortListener.onLevelSort(value);
            });
        }
        setBackground(android.R.color.transparent);
        setContentView(view.getRoot());
        // Placed below the anchor and centered on it; the anchor is supplied when the popup is
        // shown.
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public interface OnLevelSortListener {
        void onLevelSort(int level);
    }
}
