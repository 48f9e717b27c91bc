/*
 * Binds one row of the gov list layout: four text views for publish time, publisher, tag and title
 * under a LinearLayout root. inflate delegates to bind, which requires all four IDs and constructs
 * the binding only after every lookup succeeds.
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

/**
 * Views of the item_gov_list layout.
 */
public final class ItemGovListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPublishAt;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemGovListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPublishAt,
      @NonNull TextView tvPublisher, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvPublishAt = tvPublishAt;
    this.tvPublisher = tvPublisher;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGovListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGovListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the value handed to bind is the row root; an attach-true inflate
    // would return parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_gov_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGovListBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv_publish_at, tv_publisher, tv_tag, tv_title. The first null breaks out, so a row
    // missing both tv_tag and tv_title reports only tv_tag.
    missingId: {
      id = R.id.tv_publish_at;
      TextView tvPublishAt = rootView.findViewById(id);
      if (tvPublishAt == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = rootView.findViewById(id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root must be the layout's LinearLayout or
      // the cast throws.
      return new ItemGovListBinding((LinearLayout) rootView, tvPublishAt, tvPublisher, tvTag,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
