package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

// SKELETON (temporary, replaced by the screen's owner)
public class LogoutDialog extends BasePopupWindow {
    public LogoutDialog(Context context) { super(context); }
}
