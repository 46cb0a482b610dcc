// Stand-in for MPAndroidChart 3.1.0's DataSet (com.github.mikephil.charting.data): a small replacement written from the app's callers; a labelled list of entries sorted by x, with colour and value-label settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    // one decimal, as the library's default value formatter
    private static final ValueFormatter DEFAULT_VALUE_FORMATTER = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("###,###,###,##0.0");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };

    protected List<T> mEntries;
    /**
     * Only the first colour is read; the library's setColors and getColor(index), which cycle
     * through a list of colours, are absent here.
     */
    protected List<Integer> mColors = new ArrayList<>();
    /**
     * Final with no setLabel, unlike the library.
     */
    private final String mLabel;
    private ValueFormatter mValueFormatter;
    private int mValueColor = Color.BLACK;
    private float mValueTextSize = 17f;
    private boolean mDrawValues = true;
    /**
     * With no setVisible in this stub, unlike the library, every set reports visible.
     */
    private boolean mVisible = true;

    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> entries, String label) {
        mColors.add(Color.rgb(140, 234, 255));
        mLabel = label;
        mEntries = entries != null ? entries : new ArrayList<>();
        calcMinMax();
    }

    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mEntries) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    public List<T> getEntries() {
        return mEntries;
    }

    /** Takes the list itself (not a copy); a list of a subclass of T fits too. */
    @SuppressWarnings("unchecked")
    public void setValues(List<? extends T> entries) {
        mEntries = (List<T>) entries;
        notifyDataSetChanged();
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        T closest = null;
        // Scans every entry, where the library binary-searches and so needs entries sorted by x;
        // here an unsorted list still gives the nearest entry.
        for (T e : mEntries) {
            if (closest == null) {
                closest = e;
                continue;
            }
            float dx = Math.abs(e.getX() - xValue);
            float best = Math.abs(closest.getX() - xValue);
            if (dx < best || (dx == best && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(closest.getY() - closestToY))) {
                closest = e;
            }
        }
        return closest;
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> entries = new ArrayList<>();
        for (T e : mEntries) {
            if (e.getX() == xValue) entries.add(e);
        }
        return entries;
    }

    @Override
    public int getEntryIndex(T e) {
        return mEntries.indexOf(e);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : DEFAULT_VALUE_FORMATTER;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueColor;
    }

    /** Size in dp. */
    @Override
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }
}
