/*
 * Builds a title bar in code from custom XML attributes. A back button sits at the start, and a
 * right-hand group holds text, an icon and an optional inflated layout. The middle shows either a
 * bold title or a rounded search field. The constructor reads every attribute from one TypedArray
 * and recycles it at the end. Generated ids let the search field be laid out between the back
 * button and the right group. onMeasure sizes the right group before the normal pass so the
 * title's side margins can grow to clear it. Getters hand out the child views for callers to
 * attach listeners and content.
 */
package com.pelbelio.smart.dazhu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.utils.SizeUtil;

/**
 * 标题栏：左侧返回按钮，中间标题或搜索框，右侧文字 / 图片按钮 / 自定义布局，由 XML 属性（attrs.xml）设置；未设置的隐藏。
 */
public class TitleBar extends RelativeLayout {
    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final EditText centerSearchEditText;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private final LinearLayout rightLayout;
    /**
     * Smallest side margin for the centered title: back button width plus padding, 44 dp + 12 dp =
     * 56 dp.
     */
    private final int centerMargin;
    /**
     * Stays null unless tb_right_layout is set.
     */
    private View rightCustomView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // 44 dp is used as the bar's minimum height, the size of both image buttons and the search
        // field's corner radius.
        int size = SizeUtil.dp2px(context, 44);
        int padding = SizeUtil.dp2px(context, 12);
        int textColor = getResources().getColor(R.color.color_262626);
        setMinimumHeight(size);
        setBackgroundColor(getResources().getColor(R.color.white));

        leftImageButton = new ImageButton(context);
        // Needs an id because the search field is placed END_OF this button.
        leftImageButton.setId(View.generateViewId());
        leftImageButton.setBackground(null);
        leftImageButton.setImageResource(R.mipmap.ic_back);
        // tb_show_left defaults to true, so the back button shows unless the attribute turns it
        // off.
        leftImageButton.setVisibility(a.getBoolean(R.styleable.TitleBar_tb_show_left, true) ? VISIBLE : GONE);
        LayoutParams leftParams = new LayoutParams(size, size);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImageButton, leftParams);

        // 右侧：文字、图片按钮、自定义布局
        rightLayout = new LinearLayout(context);
        // Needs an id because the search field is placed START_OF this group.
        rightLayout.setId(View.generateViewId());
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(0, 0, padding, 0);
        rightTextView = new TextView(context);
        rightTextView.setTextSize(15);
        rightTextView.setTextColor(textColor);
        rightTextView.setPadding(padding, 0, 0, 0);
        rightTextView.setText(a.getString(R.styleable.TitleBar_tb_right_text));
        // Visibility follows whether the attribute is present at all, not what its text is.
        rightTextView.setVisibility(a.hasValue(R.styleable.TitleBar_tb_right_text) ? VISIBLE : GONE);
        rightLayout.addView(rightTextView);
        rightImageButton = new ImageButton(context);
        rightImageButton.setBackground(null);
        // Without tb_right_icon the resource id is 0, and the next line hides the button.
        rightImageButton.setImageResource(a.getResourceId(R.styleable.TitleBar_tb_right_icon, 0));
        rightImageButton.setVisibility(a.hasValue(R.styleable.TitleBar_tb_right_icon) ? VISIBLE : GONE);
        rightLayout.addView(rightImageButton, new LinearLayout.LayoutParams(size, size));
        if (a.hasValue(R.styleable.TitleBar_tb_right_layout)) {
            // Inflated against rightLayout for its layout params but not attached there, then
            // added explicitly.
            rightCustomView = LayoutInflater.from(context).inflate(a.getResourceId(R.styleable.TitleBar_tb_right_layout, 0), rightLayout, false);
            rightLayout.addView(rightCustomView);
        }
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT height, the group is pinned to the end edge and spans the bar's full
        // height.
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightLayout, rightParams);

        // 中间：标题，或设置了 tb_search_hint 时的搜索框
        centerTextView = new TextView(context);
        centerTextView.setTextSize(17);
        centerTextView.setTypeface(Typeface.DEFAULT_BOLD);
        centerTextView.setTextColor(textColor);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setText(a.getString(R.styleable.TitleBar_tb_title));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        // Worked out here but applied only in onMeasure.
        centerMargin = size + padding;
        addView(centerTextView, centerParams);

        centerSearchEditText = new EditText(context);
        centerSearchEditText.setSingleLine(true);
        centerSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        centerSearchEditText.setTextSize(14);
        centerSearchEditText.setHint(a.getString(R.styleable.TitleBar_tb_search_hint));
        centerSearchEditText.setPadding(padding, 0, padding, 0);
        GradientDrawable searchBackground = new GradientDrawable();
        searchBackground.setColor(getResources().getColor(R.color.color_F5F6F8));
        // A 44 dp radius is more than half the 32 dp field height, which gives the field fully
        // rounded ends.
        searchBackground.setCornerRadius(size);
        centerSearchEditText.setBackground(searchBackground);
        LayoutParams searchParams = new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtil.dp2px(context, 32));
        searchParams.addRule(CENTER_VERTICAL);
        searchParams.addRule(END_OF, leftImageButton.getId());
        searchParams.addRule(START_OF, rightLayout.getId());
        addView(centerSearchEditText, searchParams);

        // The presence of tb_search_hint selects search mode; the title and the search field never
        // show together.
        boolean search = a.hasValue(R.styleable.TitleBar_tb_search_hint);
        centerSearchEditText.setVisibility(search ? VISIBLE : GONE);
        centerTextView.setVisibility(search ? GONE : VISIBLE);
        // Recycled only after every attribute above has been read.
        a.recycle();
    }

    // 标题居中，两边让出的宽度不小于右侧视图，长标题在右侧视图前省略
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The right group is measured first so its width is known. The margins are then changed
        // before super.onMeasure, so this same pass uses them.
        measureChild(rightLayout, widthMeasureSpec, heightMeasureSpec);
        LayoutParams centerParams = (LayoutParams) centerTextView.getLayoutParams();
        // Equal margins keep the title centered. If 56 dp is 154 px and the right group is 120 px
        // wide, both margins are 154 px; a 200 px group pushes both to 200 px.
        centerParams.leftMargin = centerParams.rightMargin = Math.max(centerMargin, rightLayout.getMeasuredWidth());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    // tb_right_layout 的根视图，未设置时为 null
    public View getRightCustomView() {
        return rightCustomView;
    }

    public EditText getCenterSearchEditText() {
        return centerSearchEditText;
    }

    /**
     * Changes only the title view, which stays hidden in search mode.
     */
    public void setCenterText(String text) {
        centerTextView.setText(text);
    }
}
