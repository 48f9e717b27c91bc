/*
 * Gives typed access to the four child views of the item_home_notice layout: one cover image and
 * three text views. inflate builds the view tree and hands it to bind. bind looks up each ID under
 * the root in a fixed order and either returns a binding that holds all four views or throws,
 * naming the first ID that is absent.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;

public final class ItemHomeNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvViews;

    private ItemHomeNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
            @NonNull TextView tvSummary, @NonNull TextView tvTime, @NonNull TextView tvViews) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvSummary = tvSummary;
        this.tvTime = tvTime;
        this.tvViews = tvViews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the result is neither attached nor given container
     * layout params.
     */
    @NonNull
    public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens through addView only when requested, which requires a non-null parent
        // in that case.
        View root = inflater.inflate(R.layout.item_home_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeNoticeBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the exception.
        int id;
        // Check order decides the message. If tv_time and tv_views are both absent, only tv_time
        // is reported, because the break happens at the first null.
        missingId: {
            id = R.id.iv_cover;
            // findViewById searches the root and its descendants. The generic result is cast to
            // ImageView at assignment, so a view of another type under this ID throws
            // ClassCastException instead.
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = rootView.findViewById(id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_views;
            TextView tvViews = rootView.findViewById(id);
            if (tvViews == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast fails after all four lookups
            // succeeded.
            return new ItemHomeNoticeBinding((LinearLayout) rootView, ivCover, tvSummary, tvTime, tvViews);
        }
        // Only the last assigned id reaches here, so the message names exactly one ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
