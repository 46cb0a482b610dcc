/*
 * Builds one day tab of a date picker: a FrameLayout with a borderless touch background holding a
 * single centred TextView that shows the given week-day label. Selecting the tab swaps the text
 * view's background between a highlight image and none. setTabPosition selects the tab when it is
 * given index 0, the same pattern the bottom bar tab uses.
 */
package com.selravia.outman.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DensityUtils;

/**
 * 日期选择的单个TabItem
 */
public class DatePickTab extends FrameLayout {

    // 标签
    private TextView textView;

    private Context context;

    // Tab在Parent中的位置
    private int tabPosition = -1;

    public DatePickTab(Context context, String weekDay) {
        this(context, null, weekDay);
    }

    public DatePickTab(Context context, AttributeSet attrs, String weekDay) {
        this(context, attrs, 0, weekDay);
    }

    public DatePickTab(Context context, AttributeSet attrs, int defStyleAttr, String weekDay) {
        super(context, attrs, defStyleAttr);
        initView(context, weekDay);
    }

    /**
     * 初始化参数
     */
    private void initView(Context context, String weekDay) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(
                new int[]{android.R.attr.selectableItemBackgroundBorderless});
        setBackgroundDrawable(a.getDrawable(0));
        a.recycle();

        textView = new TextView(context);

        // The text view fills the tab's width and wraps its height. With centred gravity the label
        // sits in the middle of the tab, and the 5 dp value becomes padding on all four sides.
        LayoutParams childParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = DensityUtils.dpToPx(5f);
        childParams.gravity = Gravity.CENTER;

        textView.setGravity(Gravity.CENTER);
        // The single-argument setTextSize takes scaled pixels, so the size 11 follows the user's
        // font scale.
        textView.setTextSize(11);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_dark_main));
        textView.setLayoutParams(childParams);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(weekDay);
        addView(textView);
    }


    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * 此Tab被选中或取消选中的显示样式
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // Only the text view's background changes. The tab's own touch background set in
            // initView is left as it is.
            textView.setBackgroundResource(R.mipmap.icon_date_pick_bac);
        } else {
            textView.setBackground(null);
        }
    }

    public void setTabPosition(int position) {
        this.tabPosition = position;
        // Only index 0 selects the tab on assignment. Any other index leaves the current selection
        // untouched.
        if (tabPosition == 0) {
            setSelected(true);
        }
    }
}
