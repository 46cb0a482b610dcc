/*
 * Draws an animated dot that slides along the upper half of a circle on top of the image, leaving
 * a red trail behind it. onLayout sizes a circle centred at (width/2, width/2) that fits inside
 * the width minus padding and dot radius; setPercentage restarts the animation, and each onDraw
 * advances a progress value by 0.01 and redraws until progress reaches the percentage. The dot is
 * a drawable bitmap drawn through a semi-transparent paint, and the trail is an accumulated Path.
 */
package com.selravia.business_manager.ui.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DensityUtils;

public class SelraviaIndexImageView extends AppCompatImageView {
    private static final String TAG = SelraviaIndexImageView.class.getSimpleName();

    public SelraviaIndexImageView(Context context) {
        this(context, null);
    }

    public SelraviaIndexImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelraviaIndexImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Bitmap dotBitmap = null;
    private Paint fillPaint;
    private Paint strokePaint;

    private float viewWidth = 0;
    private float viewHeight = 0;
    private double percentage = 0;


    private float dotRadius = 0;
    private float arcRadius = 0;
    private float centerX = 0;
    private float centerY = 0;

    private float padding = DensityUtils.dp2px(3);

    private float progress = 0;
    private float progressStep = 0.01f;

    private Path linePath;
    private float lastX = 0;
    private double lastY = 0;

    private void init() {
        dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.selravia_points_dot);
        // dotRadius is half the bitmap height in integer division, and it also sets the trail's
        // stroke width below.
        dotRadius = dotBitmap.getHeight() / 2;

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor("#88000000"));
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor("#FB4829"));
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setStrokeWidth(dotRadius);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // CornerPathEffect rounds the joints between the short line segments so the trail looks
        // like a smooth curve.
        strokePaint.setPathEffect(new CornerPathEffect(10));

        linePath = new Path();
    }


    // Advances the dot one step per frame along the upper half of the arc until the percentage is reached.
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (percentage >= 0) {
            // progress runs from 0 to 1 across the arc's full width: with width 200, dotRadius 10
            // and padding 10, arcRadius is 80 and centre is (100, 100), so progress 0 gives x = 20
            // and progress 0.5 gives x = 100.
            float progressX = dotRadius + padding + 2 * arcRadius * progress;
            // Subtracting the square root picks the upper half of the circle; at x = 100 in the
            // example above y = 100 - 80 = 20, the top of the arc, while at x = 20 y stays 100.
            double progressY = centerY - Math.sqrt(arcRadius * arcRadius - (progressX - centerX) * (progressX - centerX));
            // Progress 0 means a new animation, so the trail is cleared and started at the dot's
            // first position; later frames extend it with one segment each.
            if (progress == 0) {
                lastX = 0;
                lastX = 0;
                linePath.reset();
                linePath.moveTo(progressX, (float) progressY);
            } else {
                linePath.lineTo(progressX, (float) progressY);
                linePath.moveTo(progressX, (float) progressY);
            }

            canvas.drawPath(linePath, strokePaint);

            canvas.drawBitmap(dotBitmap, progressX - dotRadius, (float) (progressY - dotRadius), fillPaint);

            lastX = progressX;
            lastY = progressY;


            // If the step overshoots the target it is undone and no redraw is requested, so later
            // draws repeat the final frame; with percentage 0.5 the dot stops near the top after
            // about 51 frames.
            progress += progressStep;

            if (progress > percentage) {
                progress -= progressStep;
            } else {
                invalidate();
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = right - left;
        // The arc is inset by the dot radius and padding on each side so the dot bitmap stays
        // inside the view at both ends.
        arcRadius = (0.5f * viewWidth) - dotRadius - padding;

        centerX = viewWidth / 2;
        // centerY uses the width, not the height, so the arc's centre sits width/2 from the top.
        centerY = viewWidth / 2;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
        // Resetting progress to 0 makes the next onDraw clear the trail and replay the animation
        // from the left end.
        progress = 0;
        invalidate();
    }
}
