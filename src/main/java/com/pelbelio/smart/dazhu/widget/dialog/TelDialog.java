/*
 * Shows a full-screen confirmation popup before calling a phone number. It displays the number and
 * closes on cancel. On confirm it dismisses, then starts an ACTION_VIEW intent with a tel: URI,
 * and shows a toast if starting the activity throws.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelbelio.smart.dazhu.databinding.DialogTelBinding;
import com.hjq.toast.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class TelDialog extends BasePopupWindow {

    public TelDialog(Context context, String tel) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogTelBinding view = DialogTelBinding.inflate(LayoutInflater.from(context));
        view.tvTel.setText("呼叫：" + tel);
        // Dashes are removed only for the URI, so "010-1234" is dialled as "0101234" while the
        // label still shows the dash.
        String phoneNum = tel.contains("-") ? tel.replace("-", "") : tel;
        view.tvCancel.setOnClickListener(v -> dismiss());
        view.tvCall.setOnClickListener(v -> {
            dismiss();
            // Any exception from building or starting the intent, such as no app handling tel:
            // URIs, is caught and shown as a failure toast instead of crashing.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + phoneNum));
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.show("呼叫失败");
            }
        });
        setContentView(view.getRoot());
        setPopupGravity(Gravity.CENTER);
    }
}
