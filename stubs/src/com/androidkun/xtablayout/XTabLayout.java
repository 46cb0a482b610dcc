// Stand-in for XTabLayout (com.androidkun.xtablayout): a small replacement written from the app's callers; a scrolling row of text tabs with an indicator line, kept in step with a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps a horizontally scrolling row of text tabs and a ViewPager in step: tapping a tab moves the
 * pager, a page change selects the matching tab, and a change in the adapter's data rebuilds the
 * row from the page titles. Tabs here hold only text, while the library's tabs also take icons and
 * custom views. Of the library's many xTab layout attributes, only the five names in ATTRS are
 * read, so others such as the tab mode have no effect. The indicator is drawn straight under the
 * selected tab and jumps there, whereas the library's indicator slides between tabs.
 */
public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its title and position in the row. */
    public static final class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private CharSequence text;
        private int position = -1;

        private Tab(XTabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setMaxLines(2);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.textSizePx);
            // 12 dp a side; under 360 dp of screen 4 dp, so four titles fit their tabs whole
            int w = parent.getResources().getConfiguration().screenWidthDp;
            int pad = (int) ((w > 0 && w < 360 ? 4 : 12) * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, 0, pad, 0);
            view.setOnClickListener(v -> parent.selectTab(this));
        }

        public Tab setText(@Nullable CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }

        public boolean isSelected() {
            return parent.selectedTab == this;
        }
    }

    // layout attributes read by name (declared by the app's attrs.xml)
    private static final String[] ATTRS = {"xTabIndicatorColor", "xTabIndicatorHeight",
            "xTabSelectedTextColor", "xTabTextColor", "xTabTextSize"};

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private Tab selectedTab;
    private int indicatorHeight;
    private int selectedTextColor;
    private int textColor = 0xFF666666;
    private float textSizePx;
    private int displayNum;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnTabSelectedListener pagerTabListener;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density + 0.5f);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        TypedValue accent = new TypedValue();
        selectedTextColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : 0xFF3C8FF1;
        indicatorPaint.setColor(selectedTextColor);
        if (attrs != null) {
            readAttrs(context, attrs);
        }
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
                    break;
                case 1:
                    indicatorHeight = ta.getDimensionPixelSize(index, indicatorHeight);
                    break;
                case 2:
                    selectedTextColor = ta.getColor(index, 0);
                    break;
                case 3:
                    textColor = ta.getColor(index, 0);
                    break;
                default:
                    textSizePx = ta.getDimension(index, textSizePx);
            }
        }
        ta.recycle();
    }

    /** Shows this many tabs across the width at once. */
    public void setxTabDisplayNum(int displayNum) {
        this.displayNum = displayNum;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (Tab tab : tabs) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
            int tabWidth = displayNum > 0 && width > 0 ? width / displayNum : LinearLayout.LayoutParams.WRAP_CONTENT;
            if (lp.width != tabWidth) lp.width = tabWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setTextColor(textColor);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        if (setSelected) selectTab(tab);
    }

    /**
     * Removed tabs keep the position they had, unlike the library, which sets each removed tab's
     * position to -1.
     */
    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) selectedListeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        List<OnTabSelectedListener> listeners = new ArrayList<>(selectedListeners);
        if (previous == tab) {
            if (tab != null) for (OnTabSelectedListener l : listeners) l.onTabReselected(tab);
            return;
        }
        selectedTab = tab;
        for (Tab t : tabs) t.view.setTextColor(t == tab ? selectedTextColor : textColor);
        if (tab != null) {
            post(() -> smoothScrollTo(Math.max(0, tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2), 0));
        }
        invalidate();
        if (previous != null) for (OnTabSelectedListener l : listeners) l.onTabUnselected(previous);
        if (tab != null) for (OnTabSelectedListener l : listeners) l.onTabSelected(tab);
    }

    /** Fills the tabs from the pager's titles and keeps tabs and pages in step. */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pagerTabListener != null) {
            removeOnTabSelectedListener(pagerTabListener);
            pagerTabListener = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
            pagerAdapter = null;
        }
        this.viewPager = viewPager;
        if (viewPager == null) {
            removeAllTabs();
            return;
        }
        // Only onPageSelected is handled, so the indicator stays still while a page is being
        // dragged; the library's page listener also follows onPageScrolled to move the indicator
        // with the swipe.
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getSelectedTabPosition() != position) selectTab(getTabAt(position));
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        pagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(pagerTabListener);
        pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter != null) pagerAdapter.registerDataSetObserver(adapterObserver);
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null) return;
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        if (viewPager != null && !tabs.isEmpty()) {
            selectTab(getTabAt(Math.min(viewPager.getCurrentItem(), tabs.size() - 1)));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedTab == null) return;
        View v = selectedTab.view;
        canvas.drawRect(v.getLeft(), getHeight() - indicatorHeight, v.getRight(), getHeight(), indicatorPaint);
    }
}
