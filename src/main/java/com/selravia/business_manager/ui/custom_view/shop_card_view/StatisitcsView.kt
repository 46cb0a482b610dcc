/*
 * Builds one three-column row by inflating layout_staticstis into itself and keeping its name
 * TextView and its two value TextViews. Callers set the text, colors, backgrounds and layout
 * params of those views directly.
 */
package com.selravia.business_manager.ui.custom_view.shop_card_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selravia.business_manager.food_safty.R

class StatisitcsView : LinearLayout {

    lateinit var mTVStatisticsName: TextView
    lateinit var mTvStatisticsOne: TextView
    lateinit var mTvStatisticsTwo: TextView


    constructor(context: Context) : this(context, null)
    /**
     * The three fields are filled here, so callers can use them as soon as construction returns.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.layout_staticstis, this, true)
        mTVStatisticsName = rootView.findViewById(R.id.tv_statistics_name)
        mTvStatisticsOne = rootView.findViewById(R.id.tv_statistics_one)
        mTvStatisticsTwo = rootView.findViewById(R.id.tv_statistics_two)
    }


}
