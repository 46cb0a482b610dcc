/*
 * Builds a one-label tab: a centred, padded text view inside a FrameLayout whose setSelected
 * override recolours the label. BottomBar calls setSelected as the selection moves, so the colour
 * tracks the current tab.
 */
package com.selravia.outman.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DensityUtils;

/**
 * 文字标签的单个TabItem: one label; the selected tab shows it in the tab colour.
 */
public class BarTextTab extends FrameLayout {

    private final TextView textView;

    public BarTextTab(Context context, String label) {
        super(context);
        textView = new TextView(context);
        LayoutParams childParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        childParams.gravity = Gravity.CENTER;
        // 8 dp in pixels on every side, which widens the tappable area around the label.
        int padding = DensityUtils.dpToPx(8f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(label);
        addView(textView, childParams);
        // Gives the label its unselected colour now that the text view exists; BottomBar may
        // select it when added.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The field is still null while the super constructor runs.
        if (textView == null) return;
        // The colour is chosen from the flag, one of two colour resources.
        textView.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.blue_tab_select : R.color.tab_unselect));
    }
}
