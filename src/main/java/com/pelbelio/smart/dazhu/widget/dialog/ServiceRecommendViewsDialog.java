/*
 * Shows an anchored popup offering a default option plus descending and ascending choices, and
 * reports the chosen key through OnViewsFilterListener. The constructor inflates the binding and
 * highlights the option whose key equals the passed views string. It gives each option a handler
 * that dismisses the popup before reporting the option's fixed key. Finally it sets a transparent
 * background and places the popup below its anchor, centred horizontally.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.databinding.DialogServiceRecommendViewsBinding;

import razerdp.basepopup.BasePopupWindow;

public class ServiceRecommendViewsDialog extends BasePopupWindow {

    /**
     * Highlighting matches, and clicks report, "default", "desc" and "asc".
     */
    public ServiceRecommendViewsDialog(Context context, String views, OnViewsFilterListener onViewsFilterListener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogServiceRecommendViewsBinding view = DialogServiceRecommendViewsBinding.inflate(LayoutInflater.from(context));
        int normalColor = getContext().getResources().getColor(R.color.color_999999);
        int selectedColor = getContext().getResources().getColor(R.color.color_517BFF);
        view.tvAll.setTextColor(normalColor);
        // The "default" key belongs to tvAll, not to a view of its own. An unrecognised key, such
        // as "all", matches no case, so no option is highlighted.
        switch (views) {
            case "default":
                view.tvAll.setTextColor(selectedColor);
                break;
            case "asc":
                view.tvAsc.setTextColor(selectedColor);
                break;
            case "desc":
                view.tvDesc.setTextColor(selectedColor);
                break;
            default:
                break;
        }
        // tvAll reports "default" rather than "all", so the key matches the switch above and
        // reopening the popup with the result highlights tvAll again.
        view.tvAll.setOnClickListener(v -> {
            dismiss();
            if (onViewsFilterListener != null) {
                onViewsFilterListener.onViewsFilter("default");
            }
        });
        view.tvDesc.setOnClickListener(v -> {
            dismiss();
            if (onViewsFilterListener != null) {
                onViewsFilterListener.onViewsFilter("desc");
            }
        });
        view.tvAsc.setOnClickListener(v -> {
            dismiss();
            if (onViewsFilterListener != null) {
                onViewsFilterListener.onViewsFilter("asc");
            }
        });
        setBackground(android.R.color.transparent);
        setContentView(view.getRoot());
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public interface OnViewsFilterListener {
        void onViewsFilter(String views);
    }
}
