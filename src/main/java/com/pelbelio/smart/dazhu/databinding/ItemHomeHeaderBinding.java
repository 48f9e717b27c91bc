/*
 * Gives typed access to the views of the item_home_header layout, so callers get the header row
 * and its two text views without doing their own lookups. Callers either inflate the layout, which
 * ends in bind, or call bind on a root that is already inflated. bind returns a binding only when
 * every required view is present; otherwise it throws on the first absent ID.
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

import com.pelbelio.smart.dazhu.R;

public final class ItemHomeHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as the root view: bind casts the root itself and does no child
     * lookup for it.
     */
    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final TextView tvHeaderName;

    @NonNull
    public final TextView tvMore;

    private ItemHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader,
            @NonNull TextView tvHeaderName, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.llHeader = llHeader;
        this.tvHeaderName = tvHeaderName;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and never attaches, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives parent only to build layout params, because attaching is left to
        // the explicit addView below. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_home_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the exception.
        int id;
        // Any break leaves this block before the return and falls through to the exception, with
        // id still holding the ID that just failed.
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view error.
            LinearLayout llHeader = (LinearLayout) rootView;

            id = R.id.tv_header_name;
            TextView tvHeaderName = rootView.findViewById(id);
            if (tvHeaderName == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            return new ItemHomeHeaderBinding((LinearLayout) rootView, llHeader, tvHeaderName, tvMore);
        }
        // Turns the numeric ID into its package:type/entry name, so a missing tv_more gives a
        // message ending in id/tv_more.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
