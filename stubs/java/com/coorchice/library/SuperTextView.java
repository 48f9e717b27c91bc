// Stand-in for the SuperTextView library: a TextView whose background is a rounded rectangle with
// a fill and a border, set from the XML attributes stv_corner, stv_solid, stv_stroke_width and
// stv_stroke_color (stubs/res/values/attrs.xml) or from setSolid/setStrokeColor.
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

public class SuperTextView extends AppCompatTextView {

    /**
     * Only these four attributes are read in this stub; the library's other stv_ attributes, such
     * as the per-corner switches and state drawables, have no effect here.
     */
    private static final String[] ATTRS = {"stv_corner", "stv_solid", "stv_stroke_width", "stv_stroke_color"};

    private float corner;
    private int solid = Color.TRANSPARENT;
    private float strokeWidth;
    private int strokeColor = Color.TRANSPARENT;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 属性在应用的包里，按名字查 id；obtainStyledAttributes 要求 id 升序
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted, defStyleAttr, 0);
        corner = a.getDimension(Arrays.binarySearch(sorted, ids[0]), 0);
        solid = a.getColor(Arrays.binarySearch(sorted, ids[1]), solid);
        strokeWidth = a.getDimension(Arrays.binarySearch(sorted, ids[2]), 0);
        strokeColor = a.getColor(Arrays.binarySearch(sorted, ids[3]), strokeColor);
        boolean styled = a.getIndexCount() > 0;
        a.recycle();
        // 没写 stv_ 属性时保留布局给的背景
        if (styled) {
            updateBackground();
        }
    }

    public void setSolid(int solid) {
        this.solid = solid;
        updateBackground();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(corner);
        drawable.setColor(solid);
        drawable.setStroke(Math.round(strokeWidth), strokeColor);
        setBackground(drawable);
    }
}
