/*
 * Builds the status view that GLoading lays over content: a centred, white, click-absorbing
 * vertical column whose children depend on the status code, with texts and image ids taken from
 * the ResourceConfig passed in. Loading gets a spinner and text. Failed gets an image, text and a
 * retry button. Any other status gets the empty image and text. The retry button runs whatever
 * retry task the holder has when it is clicked.
 */
package com.pelbelio.smart.dazhu.widget.status;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.utils.SizeUtil;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 默认的状态视图：加载中（转圈与文字）、加载失败（图片、文字与重试按钮）、无数据（图片与文字）
 */
public class GlobalStatusAdapter implements GLoading.Adapter {
    /**
     * Read on every build, so changes made to it before a view is built still show up in that
     * view.
     */
    private final ResourceConfig config;

    public GlobalStatusAdapter(ResourceConfig config) {
        this.config = config;
    }

    @Override
    public View getView(GLoading.Holder holder, View convertView, int status) {
        // A non-null convertView is returned unchanged, so the children chosen below are set only
        // when the view is first built.
        if (convertView != null) {
            return convertView;
        }
        Context context = holder.getContext();
        int white = context.getResources().getColor(R.color.white);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(white);
        // 盖住下面的内容，点击不透过
        layout.setClickable(true);
        // Any status that is neither loading nor failed falls to the empty branch, where the image
        // and the text both come from the empty fields.
        boolean failed = status == GLoading.STATUS_LOAD_FAILED;
        if (status == GLoading.STATUS_LOADING) {
            layout.addView(new ProgressBar(context));
        } else {
            ImageView image = new ImageView(context);
            image.setImageResource(failed ? config.failedImage : config.emptyImage);
            layout.addView(image);
        }
        TextView text = new TextView(context);
        text.setText(status == GLoading.STATUS_LOADING ? config.loadingText
                : failed ? config.failedText : config.emptyText);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(context.getResources().getColor(R.color.color_999999));
        text.setPadding(0, SizeUtil.dp2px(context, 12), 0, 0);
        layout.addView(text);
        if (failed) {
            TextView retry = new TextView(context);
            retry.setText(config.retryText);
            retry.setTextColor(white);
            retry.setBackgroundResource(R.drawable.bg_common_btn);
            // One 8dp unit sizes the button: 8dp padding top and bottom, 24dp left and right, and
            // a 16dp gap above it.
            int padding = SizeUtil.dp2px(context, 8);
            retry.setPadding(padding * 3, padding, padding * 3, padding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            params.topMargin = padding * 2;
            layout.addView(retry, params);
            // The task is looked up when the click happens, not captured now, so a task set on the
            // holder after the view was built is still run; with a null task the click does
            // nothing.
            retry.setOnClickListener(v -> {
                if (holder.getRetryTask() != null) {
                    holder.getRetryTask().run();
                }
            });
        }
        return layout;
    }
}
