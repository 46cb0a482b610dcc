/*
 * Draws a circular progress indicator: a full grey ring, an arc over it whose sweep is
 * proportional to the stored progress, and the percentage text in the centre. setProgress clamps
 * the value and requests a redraw. onDraw works out the square ring bounds again from the current
 * size and padding on every draw.
 */
package com.selravia.outman.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DensityUtils;

/**
 * 环形进度条: a grey ring with the progress (0-100) drawn over it clockwise from the top, and
 * the percentage in the middle.
 */
public class RingProgressBar extends View {

    /**
     * Stroke paint for the full 360-degree background ring. Its stroke width also sets the
     * half-stroke inset used in onDraw.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Reused bounds for both arcs. They are set again on each onDraw, so a size or padding change
     * takes effect on the next draw.
     */
    private final RectF oval = new RectF();

    /**
     * Starts at 0 and stays within 0-100, because setProgress clamps every value it stores.
     */
    private int progress = 0;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 5dp converted to px and given to both paints, so the progress arc lies exactly over the
        // background ring.
        float ringWidth = DensityUtils.dpToPx(5f);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.divier_color));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        // Round caps extend each end of the arc by half a stroke width beyond its sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.blue_tab_select));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_dark_main));
        textPaint.setTextSize(DensityUtils.dpToPx(14f));
    }

    /**
     * Values outside 0-100 are clamped.
     */
    public void setProgress(int progress) {
        // For example, 150 is stored as 100 and -5 as 0. invalidate then schedules onDraw with the
        // new value.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the oval by half the stroke keeps the
        // whole ring inside the square.
        float half = ringPaint.getStrokeWidth() / 2;
        // The ring fits the smaller content dimension. With 200x120 px of content the square is
        // 120 px and is shifted right by (200 - 120) / 2 = 40 to centre it.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise. A progress of 25 gives 360 * 25
        // / 100 = 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean from the centre
        // places the baseline where the glyphs sit vertically centred in the ring.
        float baseline = oval.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(progress + "%", oval.centerX(), baseline, textPaint);
    }
}
