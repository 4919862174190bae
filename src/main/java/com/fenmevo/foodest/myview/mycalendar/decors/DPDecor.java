package com.fenmevo.foodest.myview.mycalendar.decors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fenmevo.foodest.myview.mycalendar.entities.DPInfo;

/**
 * Decoration drawn over a marked day. rect is the day's cell, data the date ("2017-5-8").
 */
public abstract class DPDecor {

    public void drawDecorTL(Canvas canvas, Rect rect, Paint paint, String data, DPInfo info) {
    }
}
