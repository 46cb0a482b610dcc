package com.selravia.outman.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DensityUtils;

import kotlin.Pair;

/**
 * 处理步骤的单个TabItem: an icon (first) over a label (second). The tab state marks a step as
 * reached; selection marks the step whose page is shown.
 */
public class StepBarTab extends FrameLayout {

    private final ImageView iconView;

    private final TextView textView;

    // Whether the step has been reached.
    private boolean tabState = false;

    public StepBarTab(Context context, Pair<Integer, String> step) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(5f);
        column.setPadding(padding, padding, padding, padding);

        iconView = new ImageView(context);
        iconView.setImageResource(step.getFirst());
        column.addView(iconView);

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);
        textView.setText(step.getSecond());
        column.addView(textView);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(column, params);
        updateColors();
    }

    /**
     * true: the step is reached and shows in the tab colour; false: it stays grey.
     */
    public void setTabState(boolean reached) {
        tabState = reached;
        updateColors();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateColors();
    }

    private void updateColors() {
        // The views are still null while the super constructor runs.
        if (iconView == null) return;
        int color;
        if (isSelected()) {
            color = ContextCompat.getColor(getContext(), R.color.blue_tab_select);
        } else if (tabState) {
            color = ContextCompat.getColor(getContext(), R.color.text_dark_main);
        } else {
            color = ContextCompat.getColor(getContext(), R.color.tab_unselect);
        }
        iconView.setColorFilter(color);
        textView.setTextColor(color);
        textView.getPaint().setFakeBoldText(isSelected());
        textView.invalidate();
    }
}
