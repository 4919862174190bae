/*
 * Replaces its text run with a badge. getSize measures the text plus horizontal padding and stores
 * that width, and draw then uses the stored width for the rounded background, so the two calls
 * must pair on the same span. Padding and lift are converted from dp to pixels when set.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.util_module.common.DensityUtils;

/**
 * Draws its text as a badge: white text on a rounded coloured background. setVerticalPadding
 * grows the background above and below the text; setMinusY lifts badge and text (both in dp).
 */
public class BackGroundColorSpan extends ReplacementSpan {

    private final Context context;
    /**
     * Fixed at 4 dp on each side; for example, at density 2 that is 8 px.
     */
    private final int horizontalPadding;
    private int verticalPadding;
    private int minusY;
    /**
     * Written by getSize and read by draw; sharing one span between runs of different length would
     * make draw use the last measured width.
     */
    private int width;
    private final RectF rect = new RectF();

    public BackGroundColorSpan(Context context) {
        this.context = context;
        this.horizontalPadding = DensityUtils.dp2px(context, 4);
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = DensityUtils.dp2px(context, verticalPadding);
    }

    public void setMinusY(int minusY) {
        this.minusY = DensityUtils.dp2px(context, minusY);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Text width plus both paddings: 40 px of text at 8 px padding gives 56.
        width = (int) paint.measureText(text, start, end) + 2 * horizontalPadding;
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float textY = y - minusY;
        // The background spans from ascent minus padding to descent plus padding around the lifted
        // baseline, so a vertical padding of 0 hugs the glyph box.
        rect.set(x, textY + paint.ascent() - verticalPadding, x + width, textY + paint.descent() + verticalPadding);
        paint.setColor(context.getResources().getColor(R.color.myview_accent));
        // A radius of half the height makes both ends fully round, giving a pill shape.
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + horizontalPadding, textY, paint);
        // Restores the caller's paint colour, because the same Paint is reused for the text around
        // the span.
        paint.setColor(color);
    }
}
