// Stand-in for MPAndroidChart 3.1.0's LineChart (com.github.mikephil.charting.charts): a small replacement written from the app's callers; draws grid, axes, lines (linear, stepped, bezier), fills, circles, values, highlights, legend, description and marker, and highlights the point under a touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends Chart<LineData> implements LineDataProvider {

    private static final int MAX_VISIBLE_VALUE_COUNT = 100;

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDrawGridBackground = false;

    private boolean mCustomViewPortEnabled = false;
    private final RectF mContentRect = new RectF();
    private final float[] mCustomOffsets = new float[4];

    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mValueToPixel = new Matrix();
    private final float[] mPoint = new float[2];

    private float mTouchDownX;
    private float mTouchDownY;
    private boolean mTouchMoved;

    public LineChart(Context context) {
        super(context);
        initAxes();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAxes();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAxes();
    }

    private void initAxes() {
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    @Override
    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    /**
     * The drag, scale and pinch-zoom flags are only stored. This stub never pans or zooms, so the
     * content area always shows the full axis ranges. MPAndroidChart handles these gestures when
     * they are enabled.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Fixed content offsets in px; the chart then no longer works them out itself. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mCustomOffsets[0] = left;
        mCustomOffsets[1] = top;
        mCustomOffsets[2] = right;
        mCustomOffsets[3] = bottom;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        // sets removed or changed since: their highlight no longer holds
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                if (h != null && mData.getEntryForHighlight(h) == null) {
                    mIndicesToHighlight = null;
                    break;
                }
            }
        }
        float xMin = mData.getDataSetCount() == 0 ? 0f : mData.getXMin();
        float xMax = mData.getDataSetCount() == 0 ? 0f : mData.getXMax();
        float yMin = mData.getDataSetCount() == 0 ? 0f : mData.getYMin();
        float yMax = mData.getDataSetCount() == 0 ? 0f : mData.getYMax();
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
            yMin = 0f;
            yMax = 0f;
        }
        mXAxis.calculate(xMin, xMax);
        // Both y axes get the range of all data sets together. MPAndroidChart gives each axis the
        // range of only the sets that depend on it.
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        computeAxisValues(mXAxis);
        computeAxisValues(mAxisLeft);
        computeAxisValues(mAxisRight);
    }

    // label values: a round interval giving about labelCount labels over the range
    private static void computeAxisValues(AxisBase axis) {
        float min = axis.mAxisMinimum;
        float max = axis.mAxisMaximum;
        int labelCount = axis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.mEntries = new float[]{};
            axis.mEntryCount = 0;
            return;
        }
        double interval = roundToNextSignificant(range / labelCount);
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.nextUp(Math.floor(max / interval) * interval);
        int n = 0;
        for (double f = first; f <= last; f += interval) {
            n++;
        }
        axis.mEntryCount = n;
        axis.mEntries = new float[n];
        double f = first;
        for (int i = 0; i < n; i++, f += interval) {
            axis.mEntries[i] = f == 0.0 ? 0f : (float) f;
        }
        axis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    private static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    // ---- layout of the content area ----

    private void calculateOffsets() {
        float left, top, right, bottom;
        if (mCustomViewPortEnabled) {
            left = mCustomOffsets[0];
            top = mCustomOffsets[1];
            right = mCustomOffsets[2];
            bottom = mCustomOffsets[3];
        } else {
            left = Utils.convertDpToPixel(mExtraLeftOffset);
            top = Utils.convertDpToPixel(mExtraTopOffset);
            right = Utils.convertDpToPixel(mExtraRightOffset);
            bottom = Utils.convertDpToPixel(mExtraBottomOffset);
            left += yAxisLabelWidth(mAxisLeft);
            right += yAxisLabelWidth(mAxisRight);
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                mLabelPaint.setTextSize(mXAxis.getTextSize());
                float h = Utils.calcTextHeight(mLabelPaint, "Q") + mXAxis.getYOffset();
                XAxis.XAxisPosition pos = mXAxis.getPosition();
                if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) bottom += h;
                if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) top += h;
            }
            if (mLegend.isEnabled() && mData != null && mData.getDataSetCount() > 0) {
                mLegendPaint.setTextSize(mLegend.getTextSize());
                float h = Math.max(Utils.convertDpToPixel(mLegend.getFormSize()),
                        Utils.calcTextHeight(mLegendPaint, "ABC")) + mLegend.getYOffset();
                if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += h;
                if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) bottom += h;
            }
            float minOffset = Utils.convertDpToPixel(15f);
            left = Math.max(minOffset, left);
            top = Math.max(minOffset, top);
            right = Math.max(minOffset, right);
            bottom = Math.max(minOffset, bottom);
        }
        mContentRect.set(left, top, getWidth() - right, getHeight() - bottom);
        float xRange = mXAxis.mAxisRange == 0f ? 1f : mXAxis.mAxisRange;
        float yRange = mAxisLeft.mAxisRange == 0f ? 1f : mAxisLeft.mAxisRange;
        mValueToPixel.reset();
        // Every set is mapped with the left axis's range, even a set that depends on the right
        // axis. MPAndroidChart maps such sets with a separate transformer built from the right
        // axis.
        mValueToPixel.postTranslate(-mXAxis.mAxisMinimum, -mAxisLeft.mAxisMinimum);
        mValueToPixel.postScale(mContentRect.width() / xRange, -mContentRect.height() / yRange);
        mValueToPixel.postTranslate(mContentRect.left, mContentRect.bottom);
    }

    private float yAxisLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0f;
        }
        mLabelPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            width = Math.max(width, Utils.calcTextWidth(mLabelPaint, axis.getFormattedLabel(i)));
        }
        return width + axis.getXOffset() * 2f;
    }

    private float[] toPixel(float x, float y) {
        mPoint[0] = x;
        mPoint[1] = y;
        mValueToPixel.mapPoints(mPoint);
        return mPoint;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        calculateOffsets();
        if (mDrawGridBackground) {
            canvas.drawRect(mContentRect, mGridBackgroundPaint);
        }
        drawGridLines(canvas);

        int clip = canvas.save();
        canvas.clipRect(mContentRect);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(canvas, set);
        }
        drawHighlightLines(canvas);
        canvas.restoreToCount(clip);

        drawAxisLines(canvas);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawCircles(canvas, set);
                drawValues(canvas, set);
            }
        }
        drawAxisLabels(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void drawGridLines(Canvas canvas) {
        mAxisPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setGridPaint(mXAxis);
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = toPixel(mXAxis.mEntries[i], 0f)[0];
                drawLine(canvas, x, mContentRect.top, x, mContentRect.bottom);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            setGridPaint(axis);
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = toPixel(0f, axis.mEntries[i])[1];
                drawLine(canvas, mContentRect.left, y, mContentRect.right, y);
            }
        }
        mAxisPaint.setPathEffect(null);
    }

    private void setGridPaint(AxisBase axis) {
        mAxisPaint.setColor(axis.getGridColor());
        mAxisPaint.setStrokeWidth(axis.getGridLineWidth());
        mAxisPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    // a path, so dash effects apply
    private void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        Path p = new Path();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
        canvas.drawPath(p, mAxisPaint);
    }

    private void drawAxisLines(Canvas canvas) {
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setPathEffect(null);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.right, mContentRect.top, mAxisPaint);
            }
            if (pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(mContentRect.left, mContentRect.bottom, mContentRect.right, mContentRect.bottom, mAxisPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) continue;
            mAxisPaint.setColor(axis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(axis.getAxisLineWidth());
            float x = axis == mAxisLeft ? mContentRect.left : mContentRect.right;
            canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mAxisPaint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(mXAxis.getTextSize());
            mLabelPaint.setColor(mXAxis.getTextColor());
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            float textHeight = Utils.calcTextHeight(mLabelPaint, "Q");
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                String label = mXAxis.getFormattedLabel(i);
                float x = toPixel(mXAxis.mEntries[i], 0f)[0];
                if (x < mContentRect.left - 1f || x > mContentRect.right + 1f) continue;
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = Utils.calcTextWidth(mLabelPaint, label) / 2f;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, x, mContentRect.bottom + mXAxis.getYOffset() + textHeight, mLabelPaint);
                }
                if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, x, mContentRect.top - mXAxis.getYOffset(), mLabelPaint);
                }
                if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    canvas.drawText(label, x, mContentRect.bottom - mXAxis.getYOffset(), mLabelPaint);
                }
                if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                    canvas.drawText(label, x, mContentRect.top + mXAxis.getYOffset() + textHeight, mLabelPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) continue;
            mLabelPaint.setTextSize(axis.getTextSize());
            mLabelPaint.setColor(axis.getTextColor());
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            boolean left = axis == mAxisLeft;
            float x;
            if (left) {
                mLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                x = outside ? mContentRect.left - axis.getXOffset() : mContentRect.left + axis.getXOffset();
            } else {
                mLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x = outside ? mContentRect.right + axis.getXOffset() : mContentRect.right - axis.getXOffset();
            }
            float offset = Utils.calcTextHeight(mLabelPaint, "A") / 2.5f + axis.getYOffset();
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = toPixel(0f, axis.mEntries[i])[1];
                canvas.drawText(axis.getFormattedLabel(i), x, y + offset, mLabelPaint);
            }
        }
    }

    // entries drawn while the x animation runs: the first (count - 1) * phaseX + 1
    private int visibleCount(ILineDataSet set) {
        return Math.min(set.getEntryCount(), (int) ((set.getEntryCount() - 1) * mPhaseX) + 1);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = visibleCount(set);
        if (count < 1) return;
        Path line = new Path();
        Entry first = set.getEntryForIndex(0);
        line.moveTo(first.getX(), first.getY() * mPhaseY);
        LineDataSet.Mode mode = set.getMode();
        float intensity = set.getCubicIntensity();
        Entry prevPrev = first, prev = first, cur = first;
        for (int j = 1; j < count; j++) {
            prevPrev = prev;
            prev = cur;
            cur = set.getEntryForIndex(j);
            if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry next = set.getEntryForIndex(j + 1 < set.getEntryCount() ? j + 1 : j);
                float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                float prevDy = (cur.getY() - prevPrev.getY()) * intensity;
                float curDx = (next.getX() - prev.getX()) * intensity;
                float curDy = (next.getY() - prev.getY()) * intensity;
                line.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * mPhaseY,
                        cur.getX() - curDx, (cur.getY() - curDy) * mPhaseY,
                        cur.getX(), cur.getY() * mPhaseY);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float cpx = prev.getX() + (cur.getX() - prev.getX()) / 2f;
                line.cubicTo(cpx, prev.getY() * mPhaseY, cpx, cur.getY() * mPhaseY, cur.getX(), cur.getY() * mPhaseY);
            } else if (mode == LineDataSet.Mode.STEPPED) {
                line.lineTo(cur.getX(), prev.getY() * mPhaseY);
                line.lineTo(cur.getX(), cur.getY() * mPhaseY);
            } else {
                line.lineTo(cur.getX(), cur.getY() * mPhaseY);
            }
        }

        if (set.isDrawFilledEnabled() && count > 1) {
            float fillMin = set.getFillFormatter().getFillLinePosition(set, this);
            Path fill = new Path(line);
            fill.lineTo(cur.getX(), fillMin);
            fill.lineTo(first.getX(), fillMin);
            fill.close();
            fill.transform(mValueToPixel);
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContentRect.left, (int) mContentRect.top,
                        (int) mContentRect.right, (int) mContentRect.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xffffff));
                canvas.drawPath(fill, mLinePaint);
            }
        }

        line.transform(mValueToPixel);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(set.getLineWidth());
        mLinePaint.setColor(set.getColor());
        if (set.getLineWidth() > 0f) {
            canvas.drawPath(line, mLinePaint);
        }
    }

    private void drawCircles(Canvas canvas, ILineDataSet set) {
        if (!set.isDrawCirclesEnabled()) return;
        mLinePaint.setStyle(Paint.Style.FILL);
        float radius = set.getCircleRadius();
        float holeRadius = set.getCircleHoleRadius();
        boolean hole = set.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f;
        for (int j = 0; j < visibleCount(set); j++) {
            Entry e = set.getEntryForIndex(j);
            float[] p = toPixel(e.getX(), e.getY() * mPhaseY);
            if (!mContentRect.contains(p[0], p[1])) continue;
            mLinePaint.setColor(set.getCircleColor(j));
            canvas.drawCircle(p[0], p[1], radius, mLinePaint);
            if (hole) {
                mLinePaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(p[0], p[1], holeRadius, mLinePaint);
            }
        }
    }

    private void drawValues(Canvas canvas, ILineDataSet set) {
        // The limit is checked per set here. MPAndroidChart compares the entry count of all sets
        // together with the maximum visible count, 100 by default, times the current x scale.
        if (!set.isDrawValuesEnabled() || set.getEntryCount() >= MAX_VISIBLE_VALUE_COUNT) return;
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(set.getValueTextSize());
        mLabelPaint.setColor(set.getValueTextColor());
        int valOffset = (int) (set.getCircleRadius() * 1.75f);
        if (!set.isDrawCirclesEnabled()) valOffset = valOffset / 2;
        for (int j = 0; j < visibleCount(set); j++) {
            Entry e = set.getEntryForIndex(j);
            float[] p = toPixel(e.getX(), e.getY() * mPhaseY);
            if (p[0] < mContentRect.left - 1f || p[0] > mContentRect.right + 1f) continue;
            canvas.drawText(set.getValueFormatter().getPointLabel(e), p[0], p[1] - valOffset, mLabelPaint);
        }
    }

    private void drawHighlightLines(Canvas canvas) {
        if (!valuesToHighlight()) return;
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setPathEffect(null);
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            // Sets with highlighting turned off still get indicator lines here, while
            // MPAndroidChart skips them.
            if (set == null || e == null) continue;
            float[] p = toPixel(e.getX(), e.getY() * mPhaseY);
            h.setDraw(p[0], p[1]);
            mAxisPaint.setColor(set.getHighLightColor());
            mAxisPaint.setStrokeWidth(set.getHighlightLineWidth());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(p[0], mContentRect.top, p[0], mContentRect.bottom, mAxisPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mContentRect.left, p[1], mContentRect.right, p[1], mAxisPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        // Form NONE hides the whole legend here. In MPAndroidChart it leaves out only the forms
        // and still draws the labels.
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) return;
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setColor(mLegend.getTextColor());
        mLegendPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = Utils.convertDpToPixel(mLegend.getFormSize());
        float formToText = Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        float entrySpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float lineHeight = Math.max(formSize, Utils.calcTextHeight(mLegendPaint, "ABC"));
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float maxWidth = getWidth() - 2 * mLegend.getXOffset();

        // each entry: its width; lines wrap when word wrap is on
        int n = mData.getDataSetCount();
        float[] widths = new float[n];
        for (int i = 0; i < n; i++) {
            String label = mData.getDataSetByIndex(i).getLabel();
            widths[i] = formSize + (label == null || label.isEmpty() ? 0f : formToText + mLegendPaint.measureText(label));
        }
        java.util.List<int[]> lines = new java.util.ArrayList<>();
        int start = 0;
        float width = 0f;
        for (int i = 0; i < n; i++) {
            float add = (i == start ? 0f : entrySpace) + widths[i];
            if (vertical || (mLegend.isWordWrapEnabled() && i > start && width + add > maxWidth)) {
                if (i > start) lines.add(new int[]{start, i});
                start = i;
                width = widths[i];
            } else {
                width += add;
            }
        }
        if (n > start) lines.add(new int[]{start, n});

        float totalHeight = lines.size() * lineHeight;
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = mLegend.getYOffset();
                break;
            case CENTER:
                y = (getHeight() - totalHeight) / 2f;
                break;
            default:
                y = getHeight() - mLegend.getYOffset() - totalHeight;
        }
        float textOffset = Utils.calcTextHeight(mLegendPaint, "ABC");
        for (int[] line : lines) {
            float lineWidth = 0f;
            for (int i = line[0]; i < line[1]; i++) lineWidth += widths[i] + (i > line[0] ? entrySpace : 0f);
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case LEFT:
                    x = mLegend.getXOffset();
                    break;
                case CENTER:
                    x = (getWidth() - lineWidth) / 2f;
                    break;
                default:
                    x = getWidth() - mLegend.getXOffset() - lineWidth;
            }
            for (int i = line[0]; i < line[1]; i++) {
                ILineDataSet set = mData.getDataSetByIndex(i);
                drawLegendForm(canvas, x, y + lineHeight / 2f, formSize, set.getColor());
                String label = set.getLabel();
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, x + formSize + formToText, y + (lineHeight + textOffset) / 2f, mLegendPaint);
                }
                x += widths[i] + entrySpace;
            }
            y += lineHeight;
        }
    }

    private void drawLegendForm(Canvas canvas, float x, float centerY, float formSize, int color) {
        mLinePaint.setColor(color);
        switch (mLegend.getForm()) {
            case EMPTY:
                break;
            case LINE:
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setStrokeWidth(Utils.convertDpToPixel(mLegend.getFormLineWidth()));
                canvas.drawLine(x, centerY, x + formSize, centerY, mLinePaint);
                break;
            case CIRCLE:
                mLinePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, mLinePaint);
                break;
            default:
                mLinePaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mLinePaint);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null) return;
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        canvas.drawText(mDescription.getText(),
                getWidth() - (getWidth() - mContentRect.right) - mDescription.getXOffset(),
                mContentRect.bottom - mDescription.getYOffset(), mDescPaint);
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null || set.getEntryIndex(e) >= visibleCount(set)) continue;
            float[] p = toPixel(e.getX(), e.getY() * mPhaseY);
            float x = p[0];
            float y = p[1];
            if (x < mContentRect.left - 1f || x > mContentRect.right + 1f
                    || y < mContentRect.top - 1f || y > mContentRect.bottom + 1f) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, x, y);
        }
    }

    // ---- touch: a tap toggles the nearest point's highlight, a drag follows the finger ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();
                mTouchMoved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mTouchMoved || Math.hypot(event.getX() - mTouchDownX, event.getY() - mTouchDownY) > slop) {
                    mTouchMoved = true;
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && !h.equalTo(mLastHighlighted)) {
                        highlightValue(h, true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mTouchMoved) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h == null || h.equalTo(mLastHighlighted)) {
                        highlightValue(null, true);
                    } else {
                        highlightValue(h, true);
                    }
                    performClick();
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The point nearest the touch: nearest x first, then nearest on screen among the sets. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // mData is read without a null check, so a call before setData throws. MPAndroidChart logs
        // an error and returns null instead.
        calculateOffsets();
        Matrix pixelToValue = new Matrix();
        mValueToPixel.invert(pixelToValue);
        float[] v = {x, y};
        pixelToValue.mapPoints(v);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        float bestDx = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Entry e = set.getEntryForXValue(v[0], v[1]);
            float[] p = toPixel(e.getX(), e.getY() * mPhaseY);
            float dx = Math.abs(e.getX() - v[0]);
            float distance = Math.abs(p[1] - y);
            // No maximum distance applies, so a touch picks a point whenever a visible set has
            // entries. MPAndroidChart returns null when the nearest point is farther than its
            // maximum highlight distance, 500 dp by default.
            if (dx < bestDx || (dx == bestDx && distance < bestDistance)) {
                bestDx = dx;
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }
}
