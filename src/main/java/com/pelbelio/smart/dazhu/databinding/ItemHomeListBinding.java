/*
 * Binds the item_home_list layout, a LinearLayout root that holds an included header and a
 * RecyclerView. bind finds the include by ID and passes it to ItemHomeHeaderBinding.bind, so the
 * header's own required views are checked as well, then looks up the list. inflate creates the
 * tree and delegates to bind.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;

public final class ItemHomeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding whose getRoot is the view found under ic_header, not this root.
     */
    @NonNull
    public final ItemHomeHeaderBinding icHeader;

    @NonNull
    public final RecyclerView rvList;

    private ItemHomeListBinding(@NonNull LinearLayout rootView, @NonNull ItemHomeHeaderBinding icHeader,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.icHeader = icHeader;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // The header is resolved first, so a header failure is reported even when rv_list is
            // absent too.
            id = R.id.ic_header;
            View icHeader = rootView.findViewById(id);
            if (icHeader == null) {
                break missingId;
            }
            // The nested bind throws its own exception, naming tv_header_name or tv_more, before
            // rv_list is ever checked. It also requires the included view to be a LinearLayout.
            ItemHomeHeaderBinding binding_icHeader = ItemHomeHeaderBinding.bind(icHeader);

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout fails only after both
            // children were found.
            return new ItemHomeListBinding((LinearLayout) rootView, binding_icHeader, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
