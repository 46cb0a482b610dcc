/*
 * Draws a small table from a CommonStatisticsModel. Assigning model clears the view, optionally
 * adds a fixed header row, then cuts the flat data list into rows of dataInterval strings and adds
 * one StatisitcsView for each full row. DataConsumer only adapts a Kotlin lambda to RxJava's
 * Consumer so the subscription can call it. All of this runs synchronously inside the setter.
 */
package com.selravia.business_manager.ui.custom_view.shop_card_view

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DensityUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class StatisticsViewWithHeader : LinearLayout {

    private class DataConsumer(
        private val action: (dataList: List<String>) -> Unit
    ) : Consumer<List<String>> {
        override fun accept(t: List<String>) {
            action(t)
        }
    }

    /**
     * A null model leaves the existing rows in place and only requests layout and a redraw.
     * validateData runs before the model is stored or any view is removed.
     */
    var model: CommonStatisticsModel? = null
        set(value) {
            if (value != null) {
                value.validateData()
                field = value
                // This removes the children without starting a layout pass of its own; the
                // requestLayout at the end of the setter takes care of that.
                removeAllViewsInLayout();

                // The header row appears only when header has exactly three entries, and its texts
                // are fixed here rather than read from header.
                if (value.header.size==3){
                    val statisticsView = StatisitcsView(context)
                    val h = DensityUtils.dp2px(52f)
                    statisticsView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, h)
                    // A single width-0, weight-1 params object is shared by all three cells, so
                    // they divide the 52dp row into equal thirds.
                    val itemLayoutParams = LayoutParams(0,h)
                    itemLayoutParams.weight = 1f
                    statisticsView.mTVStatisticsName.layoutParams = itemLayoutParams
                    statisticsView.mTVStatisticsName.text = "统计"
                    statisticsView.mTVStatisticsName.gravity = Gravity.CENTER
                    statisticsView.mTVStatisticsName.setTextColor(context.resources.getColor(R.color.point_seven_base_color))

                    val firstHeader1 = "个人"
                    val firstHeader2 = "(完成|安排)"

                    // No spans are applied; the newline only puts the bracketed part on a second
                    // line.
                    val span = SpannableString("$firstHeader1\n$firstHeader2" )

                    statisticsView.mTvStatisticsOne.text =span
                    statisticsView.mTvStatisticsOne.layoutParams = itemLayoutParams
                    statisticsView.mTvStatisticsOne.gravity = Gravity.CENTER

                    statisticsView.mTvStatisticsTwo.layoutParams = itemLayoutParams
                    val secondHeader1 = "部门"
                    val secondHeader2 = "(完成|安排)"
                    val span1 = SpannableString("$secondHeader1\n$secondHeader2" )
                    statisticsView.mTvStatisticsTwo.setText(span1)
                    statisticsView.mTvStatisticsTwo.setTextColor(context.resources.getColor(R.color.point_seven_base_color))
                    statisticsView.mTvStatisticsTwo.gravity = Gravity.CENTER
                    statisticsView.mTvStatisticsOne.setTextColor(context.resources.getColor(R.color.point_seven_base_color))

                    // Cell backgrounds are set only on API 23 and above; older devices keep
                    // whatever the inflated layout provides.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        statisticsView.mTVStatisticsName.setBackgroundResource(R.drawable.table_top_left)
                        statisticsView.mTvStatisticsOne.setBackgroundResource(R.drawable.table_top_middle)
                        statisticsView.mTvStatisticsTwo.setBackgroundResource(R.drawable.table_top_right)
                    }
                    addView(statisticsView)
                }
                
                // split the data into rows of dataInterval cells, one row view each
                Observable.fromIterable(value.data)
                    .buffer(value.dataInterval)
                    .subscribe(DataConsumer { dataList->
                        if(dataList.size == value.dataInterval) {
                            // buffer emits chunks in order on the calling thread, and the last
                            // chunk may be shorter; the size check drops that short chunk.
                            // Example: seven strings with dataInterval 3 give two rows, and the
                            // seventh string is not shown. Cells read indices 0 to 2, so
                            // dataInterval must be at least 3, and any entries beyond the third in
                            // a chunk are ignored.
                            val statisticsView = StatisitcsView(context)
                            statisticsView.mTVStatisticsName.text = dataList[0]
                            statisticsView.mTvStatisticsOne.text = dataList[1]
                            statisticsView.mTvStatisticsTwo.text = dataList[2]
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                statisticsView.mTVStatisticsName.setBackgroundResource(R.drawable.table_mid_left)
                                statisticsView.mTvStatisticsOne.setBackgroundResource(R.drawable.table_mid_mid)
                                statisticsView.mTvStatisticsTwo.setBackgroundResource(R.drawable.table_mid_right)
                            }
                            // No layout params are set, so the row gets this LinearLayout's
                            // defaults of full width and content height.
                            addView(statisticsView)
                        }
                    })
            }
            requestLayout()
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Vertical orientation stacks the header and each data row from top to bottom.
        orientation = VERTICAL
    }


}
