package com.selravia.outman.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: a row of equal-width tabs (BottomBarTab, DatePickTab, BarTab, BarTextTab, StepBarTab).
 * One tab is selected at a time; a tap on another tab selects it and tells the listener.
 */
public class BottomBar extends LinearLayout {

    private final List<View> mTabs = new ArrayList<>();

    private OnTabSelectedListener mListener;

    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a tab at the end; its position is its index. The first tab starts selected.
     */
    public BottomBar addItem(final View tab) {
        final int position = mTabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentPosition == position) {
                    if (mListener != null) mListener.onTabReselected(position);
                    return;
                }
                int prePosition = mCurrentPosition;
                select(position);
                if (mListener != null) {
                    mListener.onTabSelected(position, prePosition);
                    mListener.onTabUnselected(prePosition);
                }
            }
        });
        if (tab instanceof BottomBarTab) {
            ((BottomBarTab) tab).setTabPosition(position);
        } else if (tab instanceof DatePickTab) {
            ((DatePickTab) tab).setTabPosition(position);
        }
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(tab, params);
        mTabs.add(tab);
        tab.setSelected(position == mCurrentPosition);
        return this;
    }

    public void addTab(View tab) {
        addItem(tab);
    }

    /**
     * Removes every tab; the next tab added is position 0 and selected.
     */
    public void clearTabs() {
        removeAllViews();
        mTabs.clear();
        mCurrentPosition = 0;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selects a tab without calling the listener; an index outside the tabs is ignored.
     */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= mTabs.size()) return;
        select(position);
    }

    public int getCurrentItem() {
        return mCurrentPosition;
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    public int getItemCount() {
        return mTabs.size();
    }

    private void select(int position) {
        if (mCurrentPosition < mTabs.size()) {
            mTabs.get(mCurrentPosition).setSelected(false);
        }
        mCurrentPosition = position;
        mTabs.get(position).setSelected(true);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
