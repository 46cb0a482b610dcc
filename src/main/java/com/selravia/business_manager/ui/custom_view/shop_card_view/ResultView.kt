/*
 * Lays out two 13sp texts side by side in code. The date keeps its natural width. The name gets
 * 12dp of left padding and, through weight 1, the remaining width.
 */
package com.selravia.business_manager.ui.custom_view.shop_card_view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One visit row of ShopCardView: its date, then its name.
 */
class ResultView : LinearLayout {

    val mTvResultDate: TextView
    val mTvResultName: TextView

    /**
     * Delegates to the two-argument constructor, so both creation paths build the same two
     * children.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        mTvResultDate = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f) }
        mTvResultName = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setPadding((12 * resources.displayMetrics.density).toInt(), 0, 0, 0)
        }
        addView(mTvResultDate)
        // Width 0 with weight 1 gives the name text whatever the date leaves over.
        addView(mTvResultName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
