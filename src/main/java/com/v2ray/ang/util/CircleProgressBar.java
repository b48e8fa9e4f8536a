/*
 * Draws one stroked circle, centred in the view and sized to its shorter side.
 */
package com.v2ray.ang.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round status mark of the main screen: a ring inside the view's bounds.
 */
public final class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setColor(Color.parseColor("#0D47A1"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting the full stroke width keeps the stroke, drawn half inside and half outside
        // the path, within the bounds. A 200 by 100 view gets radius 50 - 8 = 42.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
