/*
 * Gives typed access to four LinearLayout children of the item_home_top layout, each found by its
 * own ID below the root. inflate creates the tree, optionally adds it to a parent, and passes it
 * to bind. bind returns a binding holding all four children only when every lookup succeeds and
 * the root is itself a LinearLayout. Otherwise it throws, naming the first missing ID.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;

public final class ItemHomeTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each of the four public fields is a child found by ID, never the root. getRoot is the only
     * way to reach the root.
     */
    @NonNull
    public final LinearLayout llLivingPayment;

    @NonNull
    public final LinearLayout llRegistrationService;

    @NonNull
    public final LinearLayout llScenicSpotList;

    @NonNull
    public final LinearLayout llSocialSecurity;

    private ItemHomeTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLivingPayment,
            @NonNull LinearLayout llRegistrationService, @NonNull LinearLayout llScenicSpotList,
            @NonNull LinearLayout llSocialSecurity) {
        this.rootView = rootView;
        this.llLivingPayment = llLivingPayment;
        this.llRegistrationService = llRegistrationService;
        this.llScenicSpotList = llScenicSpotList;
        this.llSocialSecurity = llSocialSecurity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout params from a container are not applied and nothing
     * is attached.
     */
    @NonNull
    public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching stays with the explicit addView below, which runs only when attachToParent is
        // true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTopBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the exception.
        int id;
        // The lookups run in the order written. If ll_scenic_spot_list and ll_social_security are
        // both absent, id is left at ll_scenic_spot_list, and only that name appears in the
        // exception.
        missingId: {
            id = R.id.ll_living_payment;
            // The result is cast to LinearLayout at assignment. A child of another layout class
            // under this ID throws ClassCastException rather than being reported as missing.
            LinearLayout llLivingPayment = rootView.findViewById(id);
            if (llLivingPayment == null) {
                break missingId;
            }

            id = R.id.ll_registration_service;
            LinearLayout llRegistrationService = rootView.findViewById(id);
            if (llRegistrationService == null) {
                break missingId;
            }

            id = R.id.ll_scenic_spot_list;
            LinearLayout llScenicSpotList = rootView.findViewById(id);
            if (llScenicSpotList == null) {
                break missingId;
            }

            id = R.id.ll_social_security;
            LinearLayout llSocialSecurity = rootView.findViewById(id);
            if (llSocialSecurity == null) {
                break missingId;
            }

            // The root cast is the last check, applied after all four children were found.
            return new ItemHomeTopBinding((LinearLayout) rootView, llLivingPayment, llRegistrationService,
                    llScenicSpotList, llSocialSecurity);
        }
        // Converts the last ID tried into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
