/*
 * Text view styled in code as the app's standard button: centered white text on the bg_common_btn
 * drawable, clickable from the start.
 */
package com.pelbelio.smart.dazhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelbelio.smart.dazhu.R;

/**
 * 通用按钮：蓝底白字，文字居中
 */
public class CommonBtn extends AppCompatTextView {

    public CommonBtn(Context context) {
        // Both constructors end in the two-argument one, so each gets the same styling.
        this(context, null);
    }

    public CommonBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Set after super, so this colour and background replace any given in XML attrs.
        setTextColor(getResources().getColor(R.color.white));
        setBackgroundResource(R.drawable.bg_common_btn);
        setClickable(true);
    }

    public void setBtnText(String text) {
        setText(text);
    }
}
