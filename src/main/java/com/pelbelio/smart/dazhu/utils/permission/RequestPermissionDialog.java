/*
 * Shows a permission prompt with cancel and go-to-settings buttons and reports the choice through
 * RequestCallBack. onCreate loads the layout, replaces the placeholder 当前应用 in its message with
 * the app's label, and wires the buttons. show() then sets the window to 280 dp wide with wrapped
 * height.
 */
package com.pelbelio.smart.dazhu.utils.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.utils.SizeUtil;

public class RequestPermissionDialog extends Dialog {


    private final Context mContext;

    private final RequestCallBack requestCallBack;

    /**
     * The context is kept for reading the app name and for the dp conversion. The callback must be
     * non-null, because both button handlers call it without a check.
     */
    public RequestPermissionDialog(@NonNull Context context, RequestCallBack requestCallBack) {
        super(context, R.style.DialogPermission);
        this.mContext = context;
        this.requestCallBack = requestCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_request_permission);
        setCancelable(true);
        TextView tv_permission_content = findViewById(R.id.tv_permission_content);
        String content = tv_permission_content.getText().toString();
        String app_name = AndroidUtil.getAppName(mContext);
        // Every occurrence of 当前应用 in the layout's text is replaced with the label from
        // AndroidUtil.getAppName.
        content = content.replace("当前应用", app_name);
        tv_permission_content.setText(content);

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the dialog first and then calls back. A back press or an
                // outside touch also closes the dialog but calls neither onSure nor onCancel.
                RequestPermissionDialog.this.dismiss();
                requestCallBack.onCancel();
            }
        });
        findViewById(R.id.go_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestPermissionDialog.this.dismiss();
                requestCallBack.onSure();
            }
        });
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show and attaches the window. The width is then
        // set from SizeUtil.dp2px(mContext, 280), and the height wraps the content.
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = SizeUtil.dp2px(mContext, 280);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }

    public interface RequestCallBack {
        void onSure();

        void onCancel();
    }

}
