/*
 * Gives typed access to the nickname dialog's edit field and confirm text, resolved once from the
 * inflated tree. Calls flow from inflate to bind. bind checks the edit field first, then the
 * confirm text, and throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.pelbelio.smart.dazhu.R;

/**
 * Views of the dialog_modify_nickname layout.
 */
public final class DialogModifyNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvConfirm;

  private DialogModifyNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is added to it manually when
    // requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only failure path: it skips construction and falls
    // through to the throw.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Both lookups succeeded here. The root must be a LinearLayout, or the cast throws.
      return new DialogModifyNicknameBinding((LinearLayout) rootView, etNickname, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
