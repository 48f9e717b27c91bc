/*
 * Shows a popup for choosing a sort field (default, sale_num, price or star) and a direction, and
 * reports the pair through OnOrderSortListener. The constructor first resets every label to grey
 * and every arrow to its normal image, then highlights the current field's label and the up or
 * down arrow for its direction. Each field row's click handler derives the next direction from the
 * pair passed in. Tapping the active field therefore flips its direction, while tapping another
 * field starts it at descending. The popup uses plain bottom gravity rather than the anchor mode
 * the filter popups set.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.databinding.DialogSortBinding;

import razerdp.basepopup.BasePopupWindow;

public class SortDialog extends BasePopupWindow {

    public SortDialog(Context context, String orderField, String orderSort, OnOrderSortListener onOrderSortListener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogSortBinding view = DialogSortBinding.inflate(LayoutInflater.from(context));
        int normalColor = getContext().getResources().getColor(R.color.color_999999);
        int selectedColor = getContext().getResources().getColor(R.color.color_517BFF);
        // Resetting all four labels and all six arrows first means at most one label and one arrow
        // end up in the selected state.
        view.tvDefault.setTextColor(normalColor);
        view.tvPopularity.setTextColor(normalColor);
        view.tvPrice.setTextColor(normalColor);
        view.tvPraise.setTextColor(normalColor);
        view.ivPopularityDown.setImageResource(R.mipmap.ic_order_down_arrow_normal);
        view.ivPopularityUp.setImageResource(R.mipmap.ic_order_up_arrow_normal);
        view.ivPriceDown.setImageResource(R.mipmap.ic_order_down_arrow_normal);
        view.ivPriceUp.setImageResource(R.mipmap.ic_order_up_arrow_normal);
        view.ivPraiseDown.setImageResource(R.mipmap.ic_order_down_arrow_normal);
        view.ivPraiseUp.setImageResource(R.mipmap.ic_order_up_arrow_normal);
        // Any orderSort other than "asc", including "" or "desc", highlights the down arrow. An
        // unrecognised orderField highlights nothing, and "default" has no arrows to mark.
        if (orderField.equals("default")) {
            view.tvDefault.setTextColor(selectedColor);
        } else if (orderField.equals("sale_num")) {
            view.tvPopularity.setTextColor(selectedColor);
            if (orderSort.equals("asc")) {
                view.ivPopularityUp.setImageResource(R.mipmap.ic_order_up_arrow_selected);
            } else {
                view.ivPopularityDown.setImageResource(R.mipmap.ic_order_down_arrow_selected);
            }
        } else if (orderField.equals("price")) {
            view.tvPrice.setTextColor(selectedColor);
            if (orderSort.equals("asc")) {
                view.ivPriceUp.setImageResource(R.mipmap.ic_order_up_arrow_selected);
            } else {
                view.ivPriceDown.setImageResource(R.mipmap.ic_order_down_arrow_selected);
            }
        } else if (orderField.equals("star")) {
            view.tvPraise.setTextColor(selectedColor);
            if (orderSort.equals("asc")) {
                view.ivPraiseUp.setImageResource(R.mipmap.ic_order_up_arrow_selected);
            } else {
                view.ivPraiseDown.setImageResource(R.mipmap.ic_order_down_arrow_selected);
            }
        }
        view.tvDefault.setOnClickListener(v -> {
            dismiss();
            if (onOrderSortListener != null) {
                // Default carries an empty direction because it has no arrows. If the popup is
                // reopened with ("default", ""), the other rows start at "desc".
                onOrderSortListener.onOrderSort("default", "");
            }
        });
        // Clicks are on the row containers, so taps on the label or on either arrow all count.
        view.llPopularity.setOnClickListener(v -> {
            dismiss();
            if (onOrderSortListener != null) {
                // Traces: with ("sale_num", "desc"), a tap reports "asc". With ("sale_num", "asc")
                // it reports "desc". With ("price", "asc") the popularity row reports ("sale_num",
                // "desc"). The pair used is the one passed to the constructor; it does not change
                // after a click, and each click dismisses the popup.
                onOrderSortListener.onOrderSort("sale_num", (orderField.equals("sale_num") && !orderSort.equals("asc")) ? "asc" : "desc");
            }
        });
        view.llPrice.setOnClickListener(v -> {
            dismiss();
            if (onOrderSortListener != null) {
                // This uses the same flip rule as the popularity row. For example, ("price", "")
                // reports "asc", because "" is not "asc".
                onOrderSortListener.onOrderSort("price", (orderField.equals("price") && !orderSort.equals("asc")) ? "asc" : "desc");
            }
        });
        view.llPraise.setOnClickListener(v -> {
            dismiss();
            if (onOrderSortListener != null) {
                // The praise row uses the key "star", which must match the branch above for its
                // arrows to highlight.
                onOrderSortListener.onOrderSort("star", (orderField.equals("star") && !orderSort.equals("asc")) ? "asc" : "desc");
            }
        });
        setBackground(android.R.color.transparent);
        setContentView(view.getRoot());
        // Only bottom gravity is set here, with no anchor-relative mode.
        setPopupGravity(Gravity.BOTTOM);
    }

    public interface OnOrderSortListener {
        void onOrderSort(String orderField, String orderSort);
    }
}
