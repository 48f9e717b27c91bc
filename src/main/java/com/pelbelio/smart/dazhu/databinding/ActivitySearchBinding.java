/*
 * Inflates or wraps the search layout and returns a binding whose keyword field, two
 * RecyclerViews, LinearLayout and three TextViews are all non-null. bind checks each child in turn
 * and throws at the first one absent, keeping id on the failed lookup for the message. Because
 * several children share a type, the lookups and the constructor argument order must stay aligned
 * with the fields.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;

/**
 * Views of the activity_search layout.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so bind accepts any TextView, or subclass of it, that carries the btn_clear
   * ID.
   */
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final LinearLayout llNoSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoSearchHistory;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClear,
      @NonNull EditText etKeyword, @NonNull LinearLayout llNoSearch,
      @NonNull RecyclerView rvSearchHistory, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvCancel, @NonNull TextView tvNoSearchHistory) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etKeyword = etKeyword;
    this.llNoSearch = llNoSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
    this.tvNoSearchHistory = tvNoSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens only through the explicit addView, which throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block covers seven lookups. Each assigns id first, so a break carries the
    // failing ID; if tv_cancel alone is missing, for instance, id is R.id.tv_cancel when control
    // leaves.
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.ll_no_search;
      LinearLayout llNoSearch = rootView.findViewById(id);
      if (llNoSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      // Both RecyclerViews are the same type, so only the ID keeps the history list and the result
      // list apart.
      RecyclerView rvSearchHistory = rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_search_history;
      TextView tvNoSearchHistory = rootView.findViewById(id);
      if (tvNoSearchHistory == null) {
        break missingId;
      }

      // The argument order matches the constructor, where the two RecyclerViews and three
      // TextViews could be swapped without a compile error.
      return new ActivitySearchBinding((LinearLayout) rootView, btnClear, etKeyword, llNoSearch,
          rvSearchHistory, rvSearchResult, tvCancel, tvNoSearchHistory);
    }
    // getResourceName yields the package:id/entry form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
