// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line along the bottom under the
// selected title, as wide as the title or (MODE_EXACTLY) of a fixed width, sliding and changing
// colour with the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** 线宽固定为 lineWidth，居中于标题；默认模式下与标题同宽 */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> titleBounds = new ArrayList<>();
    private Integer[] colors = {0xFF000000};
    private int mode;
    private float roundRadius;
    private float lineHeight;
    private float lineWidth;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = titleBounds.size();
        if (n == 0 || colors.length == 0) {
            return;
        }
        Rect current = titleBounds.get(Math.min(position, n - 1));
        Rect next = titleBounds.get(Math.min(position + 1, n - 1));
        float left;
        float right;
        // Any mode other than MODE_EXACTLY spans the whole title here. MagicIndicator's
        // MODE_WRAP_CONTENT, which fits the line to the text, is not imitated, and its
        // interpolators and x/y offsets cannot be set, so both ends always move linearly.
        if (mode == MODE_EXACTLY) {
            float centre = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * offset;
            left = centre - lineWidth / 2;
            right = centre + lineWidth / 2;
        } else {
            left = current.left + (next.left - current.left) * offset;
            right = current.right + (next.right - current.right) * offset;
        }
        int from = colors[position % colors.length];
        int to = colors[(position + 1) % colors.length];
        paint.setColor((Integer) new ArgbEvaluator().evaluate(offset, from, to));
        line.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
