// Stand-in for MPAndroidChart 3.1.0's MPPointF (com.github.mikephil.charting.utils): a small replacement written from the app's callers.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
