/*
 * Shows an anchored popup listing location names plus an "all" option, and reports the chosen name
 * through OnLocationFilterListener. Apart from "all", the options come from the layout: the
 * constructor walks the TextView children of llLocation and uses each one's trimmed text as both
 * the match key and the reported value. It highlights the child equal to the passed location and
 * wires each child to dismiss and report its text. The popup then gets a transparent background
 * and sits below its anchor.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.databinding.DialogServiceRecommendLocationBinding;

import razerdp.basepopup.BasePopupWindow;

public class ServiceRecommendLocationDialog extends BasePopupWindow {

    public ServiceRecommendLocationDialog(Context context, String location, OnLocationFilterListener onLocationFilterListener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogServiceRecommendLocationBinding view = DialogServiceRecommendLocationBinding.inflate(LayoutInflater.from(context));
        int normalColor = getContext().getResources().getColor(R.color.color_999999);
        int selectedColor = getContext().getResources().getColor(R.color.color_517BFF);
        view.tvAll.setTextColor(normalColor);
        // Only the literal "all" selects tvAll. Any other value is matched against the children's
        // text in the loop below.
        switch (location) {
            case "all":
                view.tvAll.setTextColor(selectedColor);
                break;
        }
        // Non-TextView children are skipped and get no handler. Because the displayed text is the
        // reported value, locations can be changed in the layout alone.
        for (int i = 0; i < view.llLocation.getChildCount(); i++) {
            View childView = view.llLocation.getChildAt(i);
            if (childView instanceof TextView) {
                TextView tv = (TextView) childView;
                // Trimming makes a label written as " East " match and report "East".
                String locationName = tv.getText().toString().trim();
                if (location.equals(locationName)) {
                    tv.setTextColor(selectedColor);
                }
                // locationName is a fresh local on each pass, so each child's handler reports its
                // own text.
                tv.setOnClickListener(v -> {
                    dismiss();
                    if (onLocationFilterListener != null) {
                        onLocationFilterListener.onLocationFilter(locationName);
                    }
                });
            }
        }
        view.tvAll.setOnClickListener(v -> {
            dismiss();
            if (onLocationFilterListener != null) {
                onLocationFilterListener.onLocationFilter("all");
            }
        });
        setBackground(android.R.color.transparent);
        setContentView(view.getRoot());
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public interface OnLocationFilterListener {
        void onLocationFilter(String location);
    }
}
