/*
 * Binds the activity_my_favor layout's button, tab indicator, title bar and view pager to typed
 * fields. inflate builds the layout and hands the root to bind, which searches the whole subtree
 * by id, so these views may sit at any depth beneath the root LinearLayout. The binding keeps only
 * references: it holds no other state and does not connect the indicator to the pager.
 */
package com.pelbelio.smart.dazhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.widget.CommonBtn;
import com.pelbelio.smart.dazhu.widget.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the activity_my_favor layout.
 */
public final class ActivityMyFavorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so a binding keeps pointing
   * at the views found at bind time even if the hierarchy later changes.
   */
  @NonNull
  public final CommonBtn btnMore;

  @NonNull
  public final MagicIndicator magicCollection;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager vpCollection;

  private ActivityMyFavorBinding(@NonNull LinearLayout rootView, @NonNull CommonBtn btnMore,
      @NonNull MagicIndicator magicCollection, @NonNull TitleBar titleBar,
      @NonNull ViewPager vpCollection) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.magicCollection = magicCollection;
    this.titleBar = titleBar;
    this.vpCollection = vpCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_favor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById returns the first match in the subtree, so a duplicated btn_more id binds
      // whichever view the search reaches first.
      id = R.id.btn_more;
      CommonBtn btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.magic_collection;
      MagicIndicator magicCollection = rootView.findViewById(id);
      if (magicCollection == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp_collection;
      ViewPager vpCollection = rootView.findViewById(id);
      if (vpCollection == null) {
        break missingId;
      }

      return new ActivityMyFavorBinding((LinearLayout) rootView, btnMore, magicCollection, titleBar,
          vpCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
