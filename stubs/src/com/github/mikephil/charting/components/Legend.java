// Stand-in for MPAndroidChart 3.1.0's Legend (com.github.mikephil.charting.components): a small replacement written from the app's callers; a row of colour forms with the data set labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Legend extends ComponentBase {

    public enum LegendForm {NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE}

    public enum LegendHorizontalAlignment {LEFT, CENTER, RIGHT}

    public enum LegendVerticalAlignment {TOP, CENTER, BOTTOM}

    public enum LegendOrientation {HORIZONTAL, VERTICAL}

    private LegendForm mShape = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mWordWrapEnabled = false;
    /**
     * Fixed here, while the library's Legend has setters for form size, form line width, both
     * entry spaces and the form-to-text space.
     */
    private final float mFormSize = 8f;
    private final float mFormLineWidth = 3f;
    private final float mXEntrySpace = 6f;
    private final float mYEntrySpace = 0f;
    private final float mFormToTextSpace = 5f;

    public Legend() {
        mTextSize = Utils.convertDpToPixel(10f);
        mXOffset = Utils.convertDpToPixel(5f);
        mYOffset = Utils.convertDpToPixel(3f);
    }

    public LegendForm getForm() {
        return mShape;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    /** Entries that do not fit in the width go on to the next line. */
    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }

    /** In dp. */
    public float getFormSize() {
        return mFormSize;
    }

    /** In dp. */
    public float getFormLineWidth() {
        return mFormLineWidth;
    }

    /** In dp. */
    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    /** In dp. */
    public float getYEntrySpace() {
        return mYEntrySpace;
    }

    /** In dp. */
    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }
}
