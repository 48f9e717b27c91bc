/*
 * Full-screen, centered popup asking the user to accept the user agreement and privacy policy,
 * with links that open each document in the in-app web page. Agreeing dismisses it and calls the
 * listener. Disagreeing dismisses it and finishes the host activity. Outside taps and back presses
 * cannot close it.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelbelio.smart.dazhu.config.SDZConfig;
import com.pelbelio.smart.dazhu.databinding.DialogAgreementBinding;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 用户协议与隐私政策：同意后回调 onAgree，不同意则退出应用
 */
public class AgreementDialog extends BasePopupWindow {

    public AgreementDialog(Context context, OnAgreementListener listener) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogAgreementBinding view = DialogAgreementBinding.inflate(LayoutInflater.from(context));
        view.tvUserAgreement.setOnClickListener(v -> ActivityUtil.goToWeb(context, SDZConfig.URL_USER_AGREEMENT, "用户协议"));
        view.tvPrivacyPolicy.setOnClickListener(v -> ActivityUtil.goToWeb(context, SDZConfig.URL_PRIVACY_POLICY, "隐私政策"));
        view.tvDisagree.setOnClickListener(v -> {
            dismiss();
            // getContext() gives the popup's host activity, and that activity is finished.
            getContext().finish();
        });
        view.tvAgree.setOnClickListener(v -> {
            dismiss();
            // Dismissed first, so the listener runs with this popup already gone.
            listener.onAgree();
        });
        // 只能点按钮关闭
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setContentView(view.getRoot());
        setPopupGravity(Gravity.CENTER);
    }

    public interface OnAgreementListener {
        void onAgree();
    }
}
