/*
 * Dropdown, placed against an anchor view, for choosing how scenic spots are sorted. Option views
 * and rule keys are paired by index, and the option matching the current rule is highlighted.
 * Tapping any option dismisses the popup and reports that key.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.databinding.DialogScenicSpotSortRuleBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * 景区排序：default 综合、views 最多去过、distance 距离最近，高亮当前规则
 */
public class ScenicSpotSortRuleDialog extends BasePopupWindow {

    public ScenicSpotSortRuleDialog(Context context, String rule, OnRuleSortListener onRuleSortListener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogScenicSpotSortRuleBinding view = DialogScenicSpotSortRuleBinding.inflate(LayoutInflater.from(context));
        TextView[] options = {view.tvDefault, view.tvViews, view.tvDistance};
        String[] rules = {"default", "views", "distance"};
        for (int i = 0; i < options.length; i++) {
            // Each pass takes its own local copy, so each click lambda reports its own rule key.
            String value = rules[i];
            // equals is called on the constant, so a null rule just highlights nothing.
            if (value.equals(rule)) {
                options[i].setTextColor(getContext().getResources().getColor(R.color.color_517BFF));
            }
            options[i].setOnClickListener(v -> {
                dismiss();
                onRuleSortListener.onRuleSort(value);
            });
        }
        // A transparent background lets only the inflated layout show around the anchor.
        setBackground(android.R.color.transparent);
        setContentView(view.getRoot());
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public interface OnRuleSortListener {
        void onRuleSort(String rule);
    }
}
