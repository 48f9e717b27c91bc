/*
 * Centered popup that edits a nickname, prefilled with the caller's value, and passes the trimmed
 * text to the listener on confirm.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelbelio.smart.dazhu.databinding.DialogModifyNicknameBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * 修改昵称
 */
public class ModifyNicknameDialog extends BasePopupWindow {

    public ModifyNicknameDialog(Context context, String nickname, OnModifyNicknameListener listener) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogModifyNicknameBinding view = DialogModifyNicknameBinding.inflate(LayoutInflater.from(context));
        view.etNickname.setText(nickname);
        // 点外面取消；空昵称由保存时的后台提示
        view.tvConfirm.setOnClickListener(v -> {
            // Trimming turns "  abc " into "abc", and blank input arrives as ""; no check is made
            // here.
            listener.modify(view.etNickname.getText().toString().trim());
            // The listener runs before the popup is dismissed.
            dismiss();
        });
        setContentView(view.getRoot());
        setPopupGravity(Gravity.CENTER);
    }

    public interface OnModifyNicknameListener {
        void modify(String nickName);
    }
}
