/*
 * Builds a tab as a FrameLayout holding one centred vertical column of two text views. The
 * setSelected override recolours both texts together, and BottomBar calls setSelected as taps move
 * the selection between tabs, so this colour is the only sign of which tab is current.
 */
package com.selravia.outman.view;

import android.content.Context;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DensityUtils;

/**
 * 两行文字的单个TabItem: the first text above the second (e.g. a date and its weekday).
 */
public class BarTab extends FrameLayout {

    private final TextView firstView;

    private final TextView secondView;

    public BarTab(Context context, Pair<String, String> texts) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        // 5 dp converted to pixels for this screen's density, used on all four sides.
        int padding = DensityUtils.dpToPx(5f);
        column.setPadding(padding, padding, padding, padding);

        firstView = new TextView(context);
        firstView.setGravity(Gravity.CENTER);
        // The upper text is 12sp, one step larger than the 11sp lower text.
        firstView.setTextSize(12);
        firstView.setText(texts.first);
        column.addView(firstView);

        secondView = new TextView(context);
        secondView.setGravity(Gravity.CENTER);
        secondView.setTextSize(11);
        secondView.setText(texts.second);
        column.addView(secondView);

        // The column fills the tab's width, wraps its height and sits centred in the tab.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(column, params);
        // Gives both texts the unselected colour now that the views exist; BottomBar later marks
        // the first tab selected.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The views are still null while the super constructor runs.
        if (firstView == null) return;
        // One colour is chosen from the flag and applied to both lines.
        int color = ContextCompat.getColor(getContext(),
                selected ? R.color.blue_tab_select : R.color.tab_unselect);
        firstView.setTextColor(color);
        secondView.setTextColor(color);
    }
}
