/*
 * Gives typed access to seven child views of the item_home_service layout. These include a
 * FlexboxLayout container, two image views, three text views and a divider. inflate builds the
 * tree, optionally adds it to a parent, and delegates to bind. bind searches each ID under the
 * root in a fixed order and returns a binding only if all are present. Otherwise it throws with
 * the resource name of the first ID that came back null.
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

import com.google.android.flexbox.FlexboxLayout;
import com.pelbelio.smart.dazhu.R;

public final class ItemHomeServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A Flexbox container, so the view under flex_service_tag must be a FlexboxLayout for the cast
     * in bind to succeed.
     */
    @NonNull
    public final FlexboxLayout flexServiceTag;

    /**
     * ivCall and ivCover are both ImageView but come from separate IDs. Each is checked on its
     * own, and either one can be the reported missing view.
     */
    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvViews;

    /**
     * Kept as plain View, so no widget type is required for v_bottom_line.
     */
    @NonNull
    public final View vBottomLine;

    private ItemHomeServiceBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexServiceTag,
            @NonNull ImageView ivCall, @NonNull ImageView ivCover, @NonNull TextView tvLocation,
            @NonNull TextView tvName, @NonNull TextView tvViews, @NonNull View vBottomLine) {
        this.rootView = rootView;
        this.flexServiceTag = flexServiceTag;
        this.ivCall = ivCall;
        this.ivCover = ivCover;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvViews = tvViews;
        this.vBottomLine = vBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for layout params. The view is added by hand afterwards,
        // and only when the flag is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeServiceBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the exception.
        int id;
        // The order of the seven checks decides the report. If iv_cover and tv_views are both
        // absent, the break fires at iv_cover and the exception names it alone.
        missingId: {
            id = R.id.flex_service_tag;
            // Searches the root and its descendants. A match of another class throws
            // ClassCastException at this assignment rather than breaking out.
            FlexboxLayout flexServiceTag = rootView.findViewById(id);
            if (flexServiceTag == null) {
                break missingId;
            }

            id = R.id.iv_call;
            ImageView ivCall = rootView.findViewById(id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_views;
            TextView tvViews = rootView.findViewById(id);
            if (tvViews == null) {
                break missingId;
            }

            id = R.id.v_bottom_line;
            View vBottomLine = rootView.findViewById(id);
            if (vBottomLine == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The root must also be a LinearLayout,
            // or this cast throws.
            return new ItemHomeServiceBinding((LinearLayout) rootView, flexServiceTag, ivCall, ivCover, tvLocation,
                    tvName, tvViews, vBottomLine);
        }
        // getResourceName yields a name ending in the entry, such as id/flex_service_tag, so the
        // failing view can be identified without decoding numbers.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
