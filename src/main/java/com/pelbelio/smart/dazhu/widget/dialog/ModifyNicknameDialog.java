package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

// SKELETON (temporary, replaced by the screen's owner)
public class ModifyNicknameDialog extends BasePopupWindow {
    public ModifyNicknameDialog(Context context, String nickname, OnModifyNicknameListener listener) { super(context); }

    public interface OnModifyNicknameListener {
        void modify(String nickName);
    }
}
