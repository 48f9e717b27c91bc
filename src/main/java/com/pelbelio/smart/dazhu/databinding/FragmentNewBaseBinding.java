/*
 * Binds fragment_new_base, whose FrameLayout root contains two FrameLayouts,
 * fl_base_tm_fragment_content and fl_base_tm_fragment_wrapped_view. Both inflate overloads hand
 * the new tree to bind, which requires both ids and throws a NullPointerException naming the first
 * one it cannot find. All three fields, the root included, are FrameLayouts.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;

public final class FragmentNewBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBaseTmFragmentContent;

  /**
   * Looked up second, so this id is reported as missing only when fl_base_tm_fragment_content was
   * found.
   */
  @NonNull
  public final FrameLayout flBaseTmFragmentWrappedView;

  private FragmentNewBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBaseTmFragmentContent,
      @NonNull FrameLayout flBaseTmFragmentWrappedView) {
    this.rootView = rootView;
    this.flBaseTmFragmentContent = flBaseTmFragmentContent;
    this.flBaseTmFragmentWrappedView = flBaseTmFragmentWrappedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root; adding it to a container is left to the caller unless inflate
    // attached it.
    return rootView;
  }

  @NonNull
  public static FragmentNewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_base_tm_fragment_content;
      FrameLayout flBaseTmFragmentContent = rootView.findViewById(id);
      if (flBaseTmFragmentContent == null) {
        break missingId;
      }

      id = R.id.fl_base_tm_fragment_wrapped_view;
      FrameLayout flBaseTmFragmentWrappedView = rootView.findViewById(id);
      if (flBaseTmFragmentWrappedView == null) {
        break missingId;
      }

      // The root cast here targets FrameLayout, so this binding fits only a layout whose root is a
      // FrameLayout or one of its subclasses.
      return new FragmentNewBaseBinding((FrameLayout) rootView, flBaseTmFragmentContent,
          flBaseTmFragmentWrappedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
