/*
 * Binds the notice layout: a LinearLayout root holding an open-time text view and a
 * NestedScrollWebView. Both inflate overloads end in bind, which finds each required child by ID
 * under the root and builds the binding, or throws if one is absent.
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
import com.pelbelio.smart.dazhu.widget.NestedScrollWebView;

/**
 * Views of the fragment_scenic_spot_notice layout.
 */
public final class FragmentScenicSpotNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final NestedScrollWebView wvNote;

  private FragmentScenicSpotNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOpenTime, @NonNull NestedScrollWebView wvNote) {
    this.rootView = rootView;
    this.tvOpenTime = tvOpenTime;
    this.wvNote = wvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenicSpotNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenicSpotNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because with attach true inflate returns the parent instead of
    // the layout root that bind needs. Passing parent still gives the root its layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scenic_spot_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenicSpotNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view. If
    // tv_open_time is found but wv_note is not, the exception names wv_note.
    missingId: {
      id = R.id.tv_open_time;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.wv_note;
      NestedScrollWebView wvNote = rootView.findViewById(id);
      if (wvNote == null) {
        break missingId;
      }

      return new FragmentScenicSpotNoticeBinding((LinearLayout) rootView, tvOpenTime, wvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
