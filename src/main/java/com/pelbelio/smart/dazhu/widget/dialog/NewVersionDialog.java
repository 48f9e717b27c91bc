/*
 * Centered popup announcing a new version with its name, number and change notes. The update
 * button opens the download URL through an ACTION_VIEW intent and leaves the popup open.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelbelio.smart.dazhu.bean.NewVersionBean;
import com.pelbelio.smart.dazhu.databinding.DialogNewVersionBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * 新版本提示：版本号、名称与更新内容，点更新打开下载地址
 */
public class NewVersionDialog extends BasePopupWindow {

    public NewVersionDialog(Context context, NewVersionBean bean) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogNewVersionBinding view = DialogNewVersionBinding.inflate(LayoutInflater.from(context));
        // Name 2.1 and number 21 give "V2.1（21）", with the content on the next line.
        view.tvContent.setText("V" + bean.getName() + "（" + bean.getNo() + "）\n" + bean.getContent());
        view.tvUpdate.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()))));
        setContentView(view.getRoot());
        setPopupGravity(Gravity.CENTER);
    }
}
