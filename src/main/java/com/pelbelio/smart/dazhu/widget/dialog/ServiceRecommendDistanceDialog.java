/*
 * Shows an anchored popup for choosing a distance filter of 0, 500 or 1000, where 0 belongs to the
 * "all" option, and reports the choice through OnDistanceFilterListener. The constructor inflates
 * the binding and highlights the option whose value equals the passed distance. It then attaches a
 * handler to each option that dismisses the popup and reports that option's fixed integer. Finally
 * it sets a transparent background and places the popup below its anchor, centred horizontally.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.databinding.DialogServiceRecommendDistanceBinding;

import razerdp.basepopup.BasePopupWindow;

public class ServiceRecommendDistanceDialog extends BasePopupWindow {

    public ServiceRecommendDistanceDialog(Context context, int distance, OnDistanceFilterListener onDistanceFilterListener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogServiceRecommendDistanceBinding view = DialogServiceRecommendDistanceBinding.inflate(LayoutInflater.from(context));
        int normalColor = getContext().getResources().getColor(R.color.color_999999);
        int selectedColor = getContext().getResources().getColor(R.color.color_517BFF);
        view.tvAll.setTextColor(normalColor);
        // Only exact matches highlight. A distance such as 800 matches no case, so no option is
        // recoloured and tvAll stays grey.
        switch (distance) {
            case 0:
                view.tvAll.setTextColor(selectedColor);
                break;
            case 500:
                view.tv500.setTextColor(selectedColor);
                break;
            case 1000:
                view.tv1000.setTextColor(selectedColor);
                break;
        }
        // "All" reports 0 rather than a separate marker, and 0 is the case the switch above maps
        // back to tvAll. A round trip through this popup therefore keeps "all" highlighted.
        view.tvAll.setOnClickListener(v -> {
            dismiss();
            if (onDistanceFilterListener != null) {
                onDistanceFilterListener.onDistanceFilter(0);
            }
        });
        // Each handler dismisses before reporting, so a null listener still lets the tap close the
        // popup.
        view.tv500.setOnClickListener(v -> {
            dismiss();
            if (onDistanceFilterListener != null) {
                onDistanceFilterListener.onDistanceFilter(500);
            }
        });
        view.tv1000.setOnClickListener(v -> {
            dismiss();
            if (onDistanceFilterListener != null) {
                onDistanceFilterListener.onDistanceFilter(1000);
            }
        });
        setBackground(android.R.color.transparent);
        setContentView(view.getRoot());
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public interface OnDistanceFilterListener {
        void onDistanceFilter(int distance);
    }
}
