// Stand-in for XMarqueeView (com.stx.xmarqueeview): a small replacement written from the app's callers; a ViewFlipper that scrolls the adapter's items upwards, one page every few seconds.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

public class XMarqueeView extends ViewFlipper implements XMarqueeViewAdapter.OnDataChangedListener {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 1000;

    private XMarqueeViewAdapter<?> mMarqueeViewAdapter;
    private static final int ITEMS_PER_PAGE = 1;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        mMarqueeViewAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        setData();
    }

    @Override
    public void onChanged() {
        setData();
    }

    // each page holds ITEMS_PER_PAGE item views stacked vertically
    private void setData() {
        stopFlipping();
        removeAllViews();
        int count = mMarqueeViewAdapter.getItemCount();
        int pages = (count + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE;
        for (int page = 0; page < pages; page++) {
            LinearLayout parent = new LinearLayout(getContext());
            parent.setOrientation(LinearLayout.VERTICAL);
            for (int i = page * ITEMS_PER_PAGE; i < Math.min(count, (page + 1) * ITEMS_PER_PAGE); i++) {
                View view = mMarqueeViewAdapter.onCreateView(this);
                parent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        0, 1f));
                mMarqueeViewAdapter.onBindView(parent, view, i);
            }
            addView(parent);
        }
        if (pages > 1) {
            startFlipping();
        }
    }
}
