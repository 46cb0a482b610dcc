// Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout): a small replacement written from the app's callers; a row of equal segments with a rounded indicator behind the selected one.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Arrays;

public class SegmentTabLayout extends FrameLayout {

    // layout attributes read by name (declared by the app's attrs.xml)
    private static final String[] ATTRS = {"tl_indicator_color", "tl_bar_stroke_color",
            "tl_textSelectColor", "tl_textUnselectColor", "tl_textsize", "tl_indicator_corner_radius"};

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String[] titles = new String[0];
    private int currentTab;
    private OnTabSelectListener listener;
    private int textSelectColor = 0xFFFFFFFF;
    private int textUnselectColor = 0xFF222831;
    private float textSizePx;
    private float cornerRadius = -1;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        indicatorPaint.setColor(0xFF222831);
        strokePaint.setColor(0xFF222831);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        if (attrs != null) {
            readAttrs(context, attrs);
        }
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        int first = 0;
        while (first < sorted.length && sorted[first] == 0) first++;
        if (first == sorted.length) return;
        int[] styleable = Arrays.copyOfRange(sorted, first, sorted.length);
        TypedArray ta = context.obtainStyledAttributes(attrs, styleable);
        for (int i = 0; i < ATTRS.length; i++) {
            int index = ids[i] == 0 ? -1 : Arrays.binarySearch(styleable, ids[i]);
            if (index < 0 || !ta.hasValue(index)) continue;
            switch (i) {
                case 0:
                    indicatorPaint.setColor(ta.getColor(index, 0));
                    strokePaint.setColor(indicatorPaint.getColor());
                    textUnselectColor = indicatorPaint.getColor();
                    break;
                case 1:
                    strokePaint.setColor(ta.getColor(index, 0));
                    break;
                case 2:
                    textSelectColor = ta.getColor(index, 0);
                    break;
                case 3:
                    textUnselectColor = ta.getColor(index, 0);
                    break;
                case 4:
                    textSizePx = ta.getDimension(index, textSizePx);
                    break;
                default:
                    cornerRadius = ta.getDimension(index, -1);
            }
        }
        ta.recycle();
    }

    public void setTabData(String[] titles) {
        // An empty array here just leaves the bar without tabs, whereas FlycoTabLayout throws
        // IllegalStateException for a null or empty array.
        this.titles = titles;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            tab.setSingleLine(true);
            tab.setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokePaint.getStrokeWidth() / 2;
        float radius = cornerRadius >= 0 ? cornerRadius : getHeight() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        if (titles.length == 0 || currentTab < 0 || currentTab >= titles.length) return;
        float tabWidth = (float) getWidth() / titles.length;
        rect.set(tabWidth * currentTab, 0, tabWidth * (currentTab + 1), getHeight());
        canvas.drawRoundRect(rect, radius, radius, indicatorPaint);
        // dividers between segments
        for (int i = 1; i < titles.length; i++) {
            canvas.drawLine(tabWidth * i, 0, tabWidth * i, getHeight(), strokePaint);
        }
    }
}
