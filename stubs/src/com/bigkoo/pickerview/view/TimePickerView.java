// Stand-in for Android-PickerView 4.x's TimePickerView (com.bigkoo.pickerview.view): a small replacement written from the app's callers; wheels for the chosen date and time fields, starting at now, within 1900..2100.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * Drives one NumberPicker for each field enabled in type, always starting at the current time,
 * with years fixed at 1900..2100. The library's picker also lets callers set the start date and
 * the range, and this stub has no methods for either.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    // fields that have no wheel keep the values of this starting date
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        date.set(Calendar.MILLISECOND, 0);
        int[][] ranges = {{START_YEAR, END_YEAR}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!pickerOptions.type[i]) continue;
            final int field = i;
            NumberPicker wheel = newWheel();
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setFormatter(v -> (field == 0 ? String.valueOf(v) : String.format(Locale.US, "%02d", v)) + LABELS[field]);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(field, newVal));
            wheels[i] = wheel;
        }
        updateDayRange();
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) wheels[i].setValue(value(i));
        }
    }

    private int value(int i) {
        return date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    private void onWheel(int i, int newVal) {
        if (i == 2) {
            date.set(Calendar.DAY_OF_MONTH, newVal);
            return;
        }
        // moving year or month keeps the day within that month
        int day = date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(FIELDS[i], i == 1 ? newVal - 1 : newVal);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        updateDayRange();
    }

    private void updateDayRange() {
        if (wheels[2] == null) return;
        wheels[2].setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), null);
        }
    }
}
