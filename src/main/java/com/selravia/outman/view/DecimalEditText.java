package com.selravia.outman.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 小数输入框: takes a non-negative decimal number with at most two digits after the point.
 */
public class DecimalEditText extends AppCompatEditText {

    private static final int DECIMAL_DIGITS = 2;

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new DecimalFilter()});
    }

    /**
     * Rejects an edit whose result is not digits with one optional point and two decimals.
     */
    private static class DecimalFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
                return null;
            }
            // Keeps the replaced text as it was.
            return dest.subSequence(dstart, dend);
        }
    }
}
