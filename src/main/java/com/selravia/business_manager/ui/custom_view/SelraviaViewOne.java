/*
 * Draws one fixed cubic Bezier arch as a black 20-pixel stroke over a solid fill, in a view that
 * always measures 500 by 500.
 */
package com.selravia.business_manager.ui.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SelraviaViewOne extends View {
    private double controlFactor = (Math.sqrt(2) - 1) * 4 / 3;
    private Paint paint;
    private Path path;
    private int unusedCounterC = 20;

    private int unusedCounterE = 200;


    private int StrokeWidth = 20;

    public SelraviaViewOne(Context context) {
        this(context, null);
    }

    public SelraviaViewOne(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelraviaViewOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    /**
     * Uses a software layer for this view. The path runs from (50,500) through controls (0,0) and
     * (500,0) to (450,500), inside the 500-pixel box.
     */
    private void setup() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        path = new Path();
        path.moveTo(50, 500);
        path.cubicTo(0, 0, 500, 0, 450, 500);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(StrokeWidth);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#33338822"));
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the size from super, so parent constraints never change the 500 by 500 size.
        setMeasuredDimension(500, 500);
    }

}
