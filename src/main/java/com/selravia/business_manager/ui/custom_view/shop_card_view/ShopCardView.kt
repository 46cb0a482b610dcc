/*
 * Renders one shop card with a header name and status, a column of statistics rows, and two lists
 * of arrangement rows split into finished and unfinished. The constructor inflates the layout and
 * finds the containers. The host then passes in two ViewPool instances through setContainers and
 * only after that assigns mShopCardModel. The setter returns the old children to the pools, takes
 * row views out with obtain, fills in their texts and colors from the model, and adds them to the
 * containers.
 */
package com.selravia.business_manager.ui.custom_view.shop_card_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.business_manager.utils.DensityUtils

class ShopCardView : LinearLayout {
    /**
     * A null assignment is ignored, so the card keeps showing the previous model. The setter reads
     * both pools, so setContainers must have run first or the lateinit access throws.
     */
    var mShopCardModel: ShopCardModel? = null
        set(value) {
            if (value != null) {
                field = value
                mTvHeadName.text =value.shopName
                mTvStatus.text =value.desc
                // hand the previous child views back to their pools
                mStatisticsViewContainer.recycleChildren(mLLHeadStatisticsContainer)
                mResultViewContainer.recycleChildren(mLLFinishContainer)
                mResultViewContainer.recycleChildren(mLLUnFinishContainer)
                value.statisticsModels.forEach {
                    val statisticsView = mStatisticsViewContainer.obtain()
                    statisticsView.layoutParams = mMathParent
                    statisticsView.mTVStatisticsName.text =it.name
                    statisticsView.mTvStatisticsOne.text =it.first
                    statisticsView.mTvStatisticsTwo.text =it.second
                    mLLHeadStatisticsContainer.addView(statisticsView)
                }
                // The arrangement block and its divider are hidden only when both lists are empty;
                // one item in either list shows both. Example: 0 finished and 2 unfinished shows
                // the block with an empty finished container.
                if (value.finishedArranges.size==0&&value.unFinishArranges.size==0){
                    mLLArrangeContainer.visibility = View.GONE
                    mViewArrangeLine.visibility= View.GONE
                } else {
                    mLLArrangeContainer.visibility = View.VISIBLE
                    mViewArrangeLine.visibility= View.VISIBLE
                    value.finishedArranges.forEach {
                        val arrangeView = mResultViewContainer.obtain()
                        arrangeView.layoutParams = mMathParent
                        arrangeView.mTvResultDate.text = it.date
                        // dateStatus and nameStatue are passed straight to setTextColor, so they
                        // must hold color ints rather than resource ids.
                        arrangeView.mTvResultDate.setTextColor(it.dateStatus)
                        arrangeView.mTvResultName.text = it.name
                        arrangeView.mTvResultName.setTextColor(it.nameStatue)
                        mLLFinishContainer.addView(arrangeView)
                    }
                    value.unFinishArranges.forEach {
                        val arrangeView = mResultViewContainer.obtain()
                        arrangeView.layoutParams = mMathParent
                        arrangeView.mTvResultDate.text = it.date
                        arrangeView.mTvResultDate.setTextColor(it.dateStatus)
                        arrangeView.mTvResultName.text = it.name
                        arrangeView.mTvResultName.setTextColor(it.nameStatue)
                        mLLUnFinishContainer.addView(arrangeView)
                    }
                }
                requestLayout()
            }
        }
    /**
     * This one LayoutParams instance is given to every statistics and arrangement row, so any
     * change to it applies to all of them, including the 5dp topMargin set in the constructor.
     */
    val mMathParent = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)


    lateinit var mTvHeadName: TextView
    lateinit var mLLHeadStatisticsContainer: LinearLayout
    lateinit var mLLFinishContainer: LinearLayout
    lateinit var mLLUnFinishContainer: LinearLayout
    lateinit var mLLArrangeContainer: LinearLayout
    lateinit var mTvStatus: TextView
    lateinit var mViewArrangeLine: View

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // mMathParent already exists here, because Kotlin runs property initializers before the
        // body of a secondary constructor.
        mMathParent.topMargin = DensityUtils.dp2px(5f)
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With this as the parent and attachToRoot true, the inflated children are added to the
        // card and the card itself is returned, so the lookups below search the card.
        val rootView = inflater.inflate(R.layout.shop_card, this, true)
        mTvHeadName = rootView.findViewById(R.id.tv_head_name)
        mLLHeadStatisticsContainer = rootView.findViewById(R.id.ll_head_statistics_container)
        mLLFinishContainer = rootView.findViewById(R.id.ll_finish_container)
        mLLUnFinishContainer = rootView.findViewById(R.id.ll_unfinish_container)
        mLLArrangeContainer = rootView.findViewById(R.id.ll_arrange_container)
        mTvStatus = rootView.findViewById(R.id.tv_status)
        mViewArrangeLine = rootView.findViewById(R.id.view_arrange_line)
    }

    lateinit var mStatisticsViewContainer :ViewPool<StatisitcsView>
    lateinit var mResultViewContainer :ViewPool<ResultView>

    /**
     * Call this before the first model assignment; the setter has no fallback if the pools are
     * missing.
     */
    fun setContainers(staticsContainer:ViewPool<StatisitcsView>, arrangeContainer:ViewPool<ResultView>){
        this.mStatisticsViewContainer = staticsContainer
        this.mResultViewContainer = arrangeContainer
    }
}
