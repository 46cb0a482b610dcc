/*
 * Draws a 28 dp circular control: a full ring in the divider colour, a blue arc from the top
 * covering progress out of max of the circle, and a centred icon chosen by currentState. Each
 * setter stores its value and calls invalidate so onDraw repaints. Progress and state change only
 * through setProgress and toggle, called by the view's user.
 */
package com.selravia.outman.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DensityUtils;

/**
 * 下载按钮: a round button with a progress ring. State 0 (stopped) shows a play triangle, state 1
 * (running) shows pause bars; toggle switches between them.
 */
public class PlayerButton extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();

    private final Path path = new Path();

    private int max = 100;

    private int progress = 0;

    private int currentState = 0;

    public PlayerButton(Context context) {
        this(context, null);
    }

    public PlayerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = DensityUtils.dpToPx(2f);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.divier_color));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.blue_tab_select));
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(ContextCompat.getColor(context, R.color.blue_tab_select));
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // At least 1, so the sweep 360 * progress / max in onDraw stays finite.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Values outside 0..max are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getCurrentState() {
        return currentState;
    }

    public void toggle() {
        // State 0 becomes 1; any other value becomes 0.
        currentState = currentState == 0 ? 1 : 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 28 dp square; resolveSize yields to an exact size or a smaller at-most limit
        // from the parent.
        int size = DensityUtils.dpToPx(28f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes straddle their path, so insetting the oval by half the stroke keeps the ring
        // inside the view.
        float half = ringPaint.getStrokeWidth() / 2;
        // The circle uses the shorter side and is centred, e.g. a 40x28 view gets a 28 circle
        // starting at left 6.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 of 100 sweeps 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);

        float cx = oval.centerX();
        float cy = oval.centerY();
        // The icon's half-size r is a fifth of the circle, e.g. 10 for a 50 px circle.
        float r = size / 5;
        if (currentState == 0) {
            path.reset();
            // Right-pointing triangle: its flat side at cx - 0.6r from cy - r to cy + r, its tip
            // at cx + r.
            path.moveTo(cx - r * 0.6f, cy - r);
            path.lineTo(cx + r, cy);
            path.lineTo(cx - r * 0.6f, cy + r);
            path.close();
            canvas.drawPath(path, iconPaint);
        } else {
            // Two bars, each r/2 wide, at the outer edges of a 2r square, leaving a gap of r
            // between them.
            float bar = r / 2;
            canvas.drawRect(cx - r, cy - r, cx - r + bar, cy + r, iconPaint);
            canvas.drawRect(cx + r - bar, cy - r, cx + r, cy + r, iconPaint);
        }
    }
}
