package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

// SKELETON (temporary, replaced by the screen's owner)
public class NewVersionDialog extends BasePopupWindow {
    public NewVersionDialog(Context context, com.pelbelio.smart.dazhu.bean.NewVersionBean bean) { super(context); }
}
