// Stand-in for MPAndroidChart 3.1.0's Description (com.github.mikephil.charting.components): a small replacement written from the app's callers; the text in the chart's bottom-right corner.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        mTextSize = Utils.convertDpToPixel(8f);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
