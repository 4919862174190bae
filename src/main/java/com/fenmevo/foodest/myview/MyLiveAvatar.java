/*
 * Draws a row of overlapping circular avatars. Each bitmap is cropped to a centred square, scaled,
 * masked to a circle and framed by a slightly larger filled ring. setBmpList stores the bitmaps
 * and triggers layout and redraw. onMeasure sizes the view from the bitmap count, and onDraw
 * places the circles from the right edge leftwards using that measured width.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fenmevo.foodest.util_module.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLiveAvatar extends View {

    private Paint paint;
    private int overlap;//重合长度
    private int rOut;
    private int rIn;
    private List<Bitmap> bmpList = new ArrayList<>();

    public MyLiveAvatar(Context context) {
        super(context);
        init();
    }

    public MyLiveAvatar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyLiveAvatar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffffff);

        // The outer radius exceeds the inner one by 1 dp, which leaves a thin ring of the paint
        // colour around each avatar.
        rOut = DensityUtils.dp2px(getContext(), 21);
        rIn = DensityUtils.dp2px(getContext(), 20);
        overlap = DensityUtils.dp2px(getContext(), 14);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(bmpList.size()==0)
            return;
        // With a non-empty list onMeasure ignores the specs, so this call resets the measured
        // width from the bitmap count before the positions are derived.
        measure(0,0);
        for (int i = 0; i < bmpList.size(); i++) {
            Bitmap bmp = bmpList.get(i);
            // avatars are laid out from the right edge towards the left
            int cx = getMeasuredWidth() - rOut - (2 * rOut - overlap) * i;
            int cy = rOut;
            canvas.drawCircle(cx, cy, rOut, paint);

            int widthBmp=bmp.getWidth();
            int heightBmp=bmp.getHeight();
            int cropSize=Math.min(widthBmp,heightBmp);
            Bitmap cropBmp= Bitmap.createBitmap(bmp, (widthBmp-cropSize)/2, (heightBmp-cropSize)/2, cropSize, cropSize);
            cropBmp= Bitmap.createScaledBitmap(cropBmp,2*rIn,2*rIn,true);

            Bitmap tempBitmap = Bitmap.createBitmap(2*rIn, 2*rIn, Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(tempBitmap);
            Paint tempPaint = new Paint();
            tempPaint.setAntiAlias(true);
            tempCanvas.drawCircle(rIn, rIn, rIn, tempPaint);
            // SRC_IN keeps bitmap pixels only where the circle was already drawn, which cuts the
            // avatar to a circle.
            tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            tempCanvas.drawBitmap(cropBmp, 0, 0, tempPaint);
            // Crop and scale hand back the source itself when it is already the right square; the
            // caller's bitmap is not recycled.
            if (cropBmp != bmp) {
                cropBmp.recycle();
            }
            canvas.drawBitmap(tempBitmap, cx - rIn, cy - rIn, paint);
        }

    }

    public void setBmpList(List<Bitmap> bmpList) {
        // The caller's list is kept, not copied.
        this.bmpList = bmpList;
        measure(0,0);
        // The width follows the number of avatars, so the parent lays the view out again.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(bmpList.size()==0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int size = bmpList.size();
        int width = 2 * rOut * size - (size - 1) * overlap;
        int height = 2 * rOut;
        setMeasuredDimension(width, height);
    }
}
