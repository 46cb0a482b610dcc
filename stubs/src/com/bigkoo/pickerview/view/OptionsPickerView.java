// Stand-in for Android-PickerView 4.x's OptionsPickerView (com.bigkoo.pickerview.view): a small replacement written from the app's callers; one wheel over the given items.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;
    private List<? extends T> items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel = newWheel();
        wheel.setMinValue(0);
        wheel.setMaxValue(0);
    }

    public void setPicker(List<? extends T> optionsItems) {
        items = optionsItems;
        int count = optionsItems == null ? 0 : optionsItems.size();
        // displayed values must be replaced before the range shrinks, and after it grows
        String[] labels = new String[Math.max(count, 1)];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = i < count ? String.valueOf(optionsItems.get(i)) : "";
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null && items != null && !items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, null);
        }
    }
}
