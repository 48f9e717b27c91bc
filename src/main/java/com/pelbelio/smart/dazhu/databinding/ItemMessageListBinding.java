/*
 * Gives typed access to the six child views of the item_message_list layout: two images, a
 * SuperTextView and three text views. Callers either inflate the layout, which ends in bind, or
 * call bind on an existing root. bind searches each ID in the order written and returns a binding
 * only when all six exist. Otherwise it throws a NullPointerException naming the first ID whose
 * lookup returned null.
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

public final class ItemMessageListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivCheck and ivCover are separate ImageView lookups. Both must be present for bind to
     * succeed.
     */
    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivCover;

    /**
     * Typed as the library's SuperTextView, so the view under stv_is_read must be that class for
     * the implicit cast in bind to succeed.
     */
    @NonNull
    public final SuperTextView stvIsRead;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCreateAt;

    @NonNull
    public final TextView tvTitle;

    private ItemMessageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
            @NonNull ImageView ivCover, @NonNull SuperTextView stvIsRead, @NonNull TextView tvContent,
            @NonNull TextView tvCreateAt, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivCover = ivCover;
        this.stvIsRead = stvIsRead;
        this.tvContent = tvContent;
        this.tvCreateAt = tvCreateAt;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView only when asked, so attachToParent true needs a non-null
        // parent. The parent is passed here only for layout params.
        View root = inflater.inflate(R.layout.item_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the exception.
        int id;
        // Six lookups share this block, and id always holds the ID just tried. If tv_content and
        // tv_title are both absent, tv_content, the fourth lookup, is the one reported, and
        // tv_title is never searched.
        missingId: {
            id = R.id.iv_check;
            // findViewById walks the root and its descendants. With a duplicated ID, the first
            // match found in the tree is used.
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.stv_is_read;
            // A view under stv_is_read that is not a SuperTextView throws ClassCastException here
            // rather than reaching the missing-view path.
            SuperTextView stvIsRead = rootView.findViewById(id);
            if (stvIsRead == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_create_at;
            TextView tvCreateAt = rootView.findViewById(id);
            if (tvCreateAt == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Built only after all six children are found. The root must be a LinearLayout, or
            // this cast throws.
            return new ItemMessageListBinding((LinearLayout) rootView, ivCheck, ivCover, stvIsRead, tvContent,
                    tvCreateAt, tvTitle);
        }
        // Only the first failing ID is ever named, since later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
