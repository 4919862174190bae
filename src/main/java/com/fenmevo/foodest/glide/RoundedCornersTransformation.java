/*
 * A Glide bitmap transformation that draws the source image into a new bitmap of the same size,
 * through an anti-aliased rounded rectangle, so nothing is painted outside the corner arcs.
 */
package com.fenmevo.foodest.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the four corners of the bitmap by radius px.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private int radius;

    public RoundedCornersTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The output keeps the input's size, not outWidth and outHeight. A pooled bitmap is reused
        // when one fits, and a new bitmap is allocated only when the pool returns null.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The radius is used for both x and y, so the corners are circular arcs. With radius 0 the
        // result is a plain rectangular copy.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The id carries the radius, so cached results for different radii stay apart; radius 8
        // gives RoundedCornersTransformation(radius=8).
        return "RoundedCornersTransformation(radius=" + radius + ")";
    }
}
