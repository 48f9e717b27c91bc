/*
 * Shows a small anchored popup with three state filters, "all", "open" and "close". It highlights
 * the one passed in and reports a tap through OnStateSortListener. The constructor does all the
 * work: it inflates the binding, greys every option, recolours the current one and wires each
 * option to dismiss and then report its fixed key. Last, it installs the view with a transparent
 * background, placed relative to the anchor.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.databinding.DialogScenicSpotSortStateBinding;

import razerdp.basepopup.BasePopupWindow;

public class ScenicSpotSortStateDialog extends BasePopupWindow {

    public ScenicSpotSortStateDialog(Context context, String state, OnStateSortListener onStateSortListener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogScenicSpotSortStateBinding view = DialogScenicSpotSortStateBinding.inflate(LayoutInflater.from(context));
        int normalColor = getContext().getResources().getColor(R.color.color_999999);
        int selectedColor = getContext().getResources().getColor(R.color.color_517BFF);
        // All three labels are greyed first, so at most one option ends up highlighted whatever
        // the layout's default colours are.
        view.tvAll.setTextColor(normalColor);
        view.tvOpen.setTextColor(normalColor);
        view.tvClose.setTextColor(normalColor);
        // Keys must match exactly. Any other value, such as "Open" or "closed", leaves all three
        // options grey.
        switch (state) {
            case "all":
                view.tvAll.setTextColor(selectedColor);
                break;
            case "open":
                view.tvOpen.setTextColor(selectedColor);
                break;
            case "close":
                view.tvClose.setTextColor(selectedColor);
                break;
            default:
                break;
        }
        // Each option dismisses first, so the popup closes even when no listener was given. The
        // listener receives the same literal the switch above tests, so reopening with the
        // reported value highlights it again.
        view.tvAll.setOnClickListener(v -> {
            dismiss();
            if (onStateSortListener != null) {
                onStateSortListener.onStateSort("all");
            }
        });
        view.tvOpen.setOnClickListener(v -> {
            dismiss();
            if (onStateSortListener != null) {
                onStateSortListener.onStateSort("open");
            }
        });
        view.tvClose.setOnClickListener(v -> {
            dismiss();
            if (onStateSortListener != null) {
                onStateSortListener.onStateSort("close");
            }
        });
        setBackground(android.R.color.transparent);
        setContentView(view.getRoot());
        // Places the popup below the anchor it is shown against, centred on it horizontally.
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public interface OnStateSortListener {
        void onStateSort(String state);
    }
}
