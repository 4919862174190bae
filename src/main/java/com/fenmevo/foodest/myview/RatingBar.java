/*
 * Draws five stars for a clamped score: each is an empty-coloured star with an accent-coloured
 * copy on top, clipped to the filled fraction. onMeasure asks for a row of 12dp stars with 3dp
 * gaps plus padding. onDraw shrinks the stars to what the real size allows and builds each outline
 * with starPath in one shared Path.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenmevo.foodest.R;

/**
 * 五星评分，只用于显示：setStar(4.5f) 画四颗半星。
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private float star;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int starSize;
    private final int starPadding;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (12 * density);
        starPadding = (int) (3 * density);
    }

    public void setStar(float star) {
        // Clamps to 0..5, so setStar(7) shows five full stars and a negative score shows none.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2: 5 * 24 + 4 * 6 = 144px wide and 24px tall, before padding.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The star side is the smaller of the inner height and the width left for each star after
        // the four gaps.
        int size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * starPadding) / STAR_COUNT);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starPadding);
            float top = getPaddingTop();
            starPath(left, top, size);
            paint.setColor(getResources().getColor(R.color.myview_star_empty));
            canvas.drawPath(path, paint);
            // The fraction of star i to fill: for 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and
            // star 4 clamps from -0.5 to 0.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                // save and restore undo the clip, so the next star is drawn unclipped.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(getResources().getColor(R.color.myview_accent));
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float top, float size) {
        path.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // Inner points sit at 40% of the outer radius, which sets how thin the arms are.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36 degrees apart, starting straight up at -90 degrees; even k are the
            // outer tips and odd k the inner notches.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
