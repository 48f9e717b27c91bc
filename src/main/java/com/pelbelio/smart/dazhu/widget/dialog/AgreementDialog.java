package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

// SKELETON (temporary, replaced by the screen's owner)
public class AgreementDialog extends BasePopupWindow {
    public AgreementDialog(Context context, OnAgreementListener listener) { super(context); }

    public interface OnAgreementListener {
        void onAgree();
    }
}
