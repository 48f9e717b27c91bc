/*
 * Gives typed access to three child views of the item_notice_list layout: a SuperTextView and two
 * text views. inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind
 * looks up the IDs in a fixed order and returns a binding only when all are present and the root
 * is a LinearLayout. Otherwise it throws, naming the first missing ID.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.pelbelio.smart.dazhu.R;

public final class ItemNoticeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as SuperTextView, so the view under stv_look_more must be that library class.
     */
    @NonNull
    public final SuperTextView stvLookMore;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTitle;

    private ItemNoticeListBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stvLookMore,
            @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.stvLookMore = stvLookMore;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it. The
        // inflater gets parent only for layout params.
        View root = inflater.inflate(R.layout.item_notice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the exception.
        int id;
        // The first null ends the search. If tv_detail and tv_title are both absent, the exception
        // names only tv_detail.
        missingId: {
            id = R.id.stv_look_more;
            // The generic lookup is cast at assignment, so a view of the wrong class throws
            // ClassCastException instead of breaking out.
            SuperTextView stvLookMore = rootView.findViewById(id);
            if (stvLookMore == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeeded.
            return new ItemNoticeListBinding((LinearLayout) rootView, stvLookMore, tvDetail, tvTitle);
        }
        // Resolves the last ID tried to a name ending in its entry, such as id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
