// Stand-in for MPAndroidChart 3.1.0's LineDataProvider (com.github.mikephil.charting.interfaces.dataprovider): a small replacement written from the app's callers.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();

    float getYChartMin();

    float getYChartMax();
}
