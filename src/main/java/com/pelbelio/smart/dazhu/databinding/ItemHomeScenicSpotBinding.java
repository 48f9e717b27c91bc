/*
 * Gives typed access to the nine child views of the item_home_scenic_spot layout. These include an
 * AndRatingBar, a SuperTextView and a plain divider View alongside an image and text views.
 * inflate creates the tree under an optional parent and delegates to bind. bind checks the IDs one
 * after another in the order written and stops at the first missing one. A binding is built only
 * when all nine are found and the root is a LinearLayout.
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

import com.coorchice.library.SuperTextView;
import com.pelbelio.smart.dazhu.R;

import per.wsj.library.AndRatingBar;

public final class ItemHomeScenicSpotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the library's AndRatingBar, so the view under arb_star must be that class or a
     * subclass.
     */
    @NonNull
    public final AndRatingBar arbStar;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvDistance;

    /**
     * Typed as SuperTextView rather than TextView. A plain TextView under tv_is_open would fail
     * the implicit cast in bind.
     */
    @NonNull
    public final SuperTextView tvIsOpen;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvViews;

    /**
     * Declared as plain View, so any widget under v_bottom_line is accepted.
     */
    @NonNull
    public final View vBottomLine;

    private ItemHomeScenicSpotBinding(@NonNull LinearLayout rootView, @NonNull AndRatingBar arbStar,
            @NonNull ImageView ivCover, @NonNull TextView tvDistance, @NonNull SuperTextView tvIsOpen,
            @NonNull TextView tvLocation, @NonNull TextView tvMobile, @NonNull TextView tvName,
            @NonNull TextView tvViews, @NonNull View vBottomLine) {
        this.rootView = rootView;
        this.arbStar = arbStar;
        this.ivCover = ivCover;
        this.tvDistance = tvDistance;
        this.tvIsOpen = tvIsOpen;
        this.tvLocation = tvLocation;
        this.tvMobile = tvMobile;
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
    public static ItemHomeScenicSpotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeScenicSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that attaching stays under the flag. A true flag needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_home_scenic_spot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeScenicSpotBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the exception.
        int id;
        // Nine lookups share this block. Each one overwrites id before searching, so when a break
        // jumps out, id is the failing one. For example, with tv_distance and tv_name both absent,
        // the break fires on tv_distance, the third lookup, and tv_name is never searched.
        missingId: {
            id = R.id.arb_star;
            // The search covers the root and all descendants. If several views share an ID, the
            // first one found in the tree is returned.
            AndRatingBar arbStar = rootView.findViewById(id);
            if (arbStar == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_is_open;
            // The cast to SuperTextView happens at this assignment. A wrong widget type throws
            // ClassCastException, not the missing-view exception.
            SuperTextView tvIsOpen = rootView.findViewById(id);
            if (tvIsOpen == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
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

            // The root cast runs only after all nine children were found. A root of another type
            // therefore fails here, even though every lookup succeeded.
            return new ItemHomeScenicSpotBinding((LinearLayout) rootView, arbStar, ivCover, tvDistance, tvIsOpen,
                    tvLocation, tvMobile, tvName, tvViews, vBottomLine);
        }
        // For example, a missing v_bottom_line produces a message whose name ends in
        // id/v_bottom_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
