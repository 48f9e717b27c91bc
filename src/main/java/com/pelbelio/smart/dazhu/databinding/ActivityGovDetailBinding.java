/*
 * Binds nine views of the activity_gov_detail layout to final fields: a title bar, six text views,
 * a frame and an android.webkit WebView. Both inflate overloads inflate that layout and pass the
 * root to bind. bind looks up each ID in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.TitleBar;

public final class ActivityGovDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTbsReaderView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFileNo;

  @NonNull
  public final TextView tvPublishAt;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  /**
   * This is android.webkit.WebView, so the view with ID wv_content must be an instance of that
   * class or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final WebView wvContent;

  /**
   * Stores the views as given; their non-null guarantee comes from bind, the only caller.
   */
  private ActivityGovDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTbsReaderView, @NonNull TitleBar titleBar, @NonNull TextView tvFileNo,
      @NonNull TextView tvPublishAt, @NonNull TextView tvPublisher, @NonNull TextView tvSource,
      @NonNull TextView tvTitle, @NonNull TextView tvViews, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.flTbsReaderView = flTbsReaderView;
    this.titleBar = titleBar;
    this.tvFileNo = tvFileNo;
    this.tvPublishAt = tvPublishAt;
    this.tvPublisher = tvPublisher;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGovDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached and gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGovDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view, which bind needs; with
    // true, inflate would return parent.
    View root = inflater.inflate(R.layout.activity_gov_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGovDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it, skipping
    // the constructor call.
    missingId: {
      id = R.id.fl_tbs_reader_view;
      FrameLayout flTbsReaderView = rootView.findViewById(id);
      if (flTbsReaderView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_file_no;
      TextView tvFileNo = rootView.findViewById(id);
      if (tvFileNo == null) {
        break missingId;
      }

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

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even when
      // all nine views exist.
      return new ActivityGovDetailBinding((LinearLayout) rootView, flTbsReaderView, titleBar,
          tvFileNo, tvPublishAt, tvPublisher, tvSource, tvTitle, tvViews, wvContent);
    }
    // Reached only through a break, with id set to the missing view's ID, for example
    // "com.pelbelio.smart.dazhu:id/tv_views" when tv_views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
