/*
 * Drives a RecyclerView of checklist rows built from SelectItem data: header rows that total the
 * scores of their sub-items, item rows drawn by SelectItemView, and result rows that offer
 * single-choice chances. setData expands the list into indexedItems, a map of (view type, second
 * value, item) triples, and copies the rows to show into getItemMap(). That map is keyed by
 * adapter position and backs the item count, the view type and every bind. Tapping a header title
 * flips isExpanded for its group and rebuilds the visible map, and rebuildVisibleItems redoes that
 * rebuild without toggling.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.AuditLayoutManager
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.table_xuanxiang.ProblemConverter
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.business_manager.ui.table_xuanxiang.view.SelectItemView
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.GridLayoutImageHelper
import com.selravia.data.user.UserManager
import com.selravia.outman.utils.HtmlUtils
import com.yuyang.stickyheaders.AdapterDataProvider
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

/**
 * The three constructor helpers are shared by every row this adapter creates; the pool and the
 * image helper are also used directly by result and header rows.
 */
class RVR_DRE_DetailAdapter(
    private val auditLayoutDataManager: AuditLayoutManager,
    val viewContainer: ViewPool<TextView>,
    val gridLayoutImageHelper: GridLayoutImageHelper<String>
) : BaseListAdapter<SelectItem>(), AdapterDataProvider {
    /**
     * Holds every row from ProblemConverter.buildItemMap, shown or hidden. In each triple, first
     * is the view type (0 header, 1 item, anything else result). A second of -1 keeps the row
     * always visible, and for result rows second is a key back into this map. mutableMapOf keeps
     * insertion order, and that order sets the row order on screen.
     */
    val indexedItems = mutableMapOf<Int, Triple<Int, Int, SelectItem?>>()

    override fun setData(data: List<SelectItem>?, isRefresh: Boolean) {
        super.setData(data, isRefresh)

        data?.let {
            // Both maps are cleared only when data is non-null, so a null list leaves the previous
            // rows in place.
            getItemMap().clear()
            indexedItems.clear()
            var index = 0

            indexedItems.putAll(ProblemConverter.buildItemMap(it))

            // The initial visible set is every type-0 row plus every row whose second is -1, and
            // isExpanded is not consulted. index packs the kept rows into positions 0..n-1 with no
            // gaps.
            indexedItems.forEach {
                if (it.value.first == 0 || it.value.second == -1) {
                    getItemMap()[index] = it.value
                    index++
                }
            }
        }
    }

    /**
     * Gives the sticky-header library the full dataList, not the visible rows in getItemMap().
     */
    override fun getAdapterData(): List<*> = dataList

    /**
     * i is the view type returned by getItemViewType, which is the first value of the triple.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder = when (i) {
        0 -> {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.check_header, parent, false)
            )
        }

        1 -> {
            var itemview = SelectItemView(parent.context)
            itemview.setAuditManager(auditLayoutDataManager)
            itemview.setViewContainer(viewContainer)
            itemview.setGridLayoutImage(gridLayoutImageHelper)
            ItemViewHolder(itemview)
        }

        else -> {
            SumResultViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_form_check_result2, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // The cast is unchecked, and third!! throws if a visible row carries a null item.
                var item = getItemMap()[i] as Triple<Int, Int, SelectItem?>
                // The row is drawn in header mode when its second value is -1.
                holder.bind(
                    item.third!!, item.second == -1
                )
            }
            is HeaderViewHolder -> {
                var item = getItemMap()[i] as Triple<Int, Int, SelectItem?>
                holder.bind(item.third!!)
            }
            is SumResultViewHolder -> {
                var item = getItemMap()[i] as Triple<Int, Int, SelectItem?>
                // For result rows, second is passed on as the key of the header row in
                // indexedItems.
                holder.bind(item.third!!, item.second)
            }
        }
    }

    override fun getItemCount() = getItemMap().count()

    override fun getItemViewType(i: Int): Int  = (getItemMap().get(i) as Triple<Int, Int, SelectItem?>).first

    // 按展开状态重建可见项
    fun rebuildVisibleItems() {
        getItemMap().clear()
        var index = 0
        indexedItems.forEach {
            // third!! is reached only for rows that neither of the first two tests kept.
            if (it.value.first == 0 || it.value.second == -1 || it.value.third!!.isExpanded) {
                getItemMap()[index] = it.value
                index++
            }
        }
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(private val selectItemView: SelectItemView) : RecyclerView.ViewHolder(selectItemView) {
        fun bind(model: SelectItem, isHeader : Boolean) {
            // Any change reported by the view rebinds every row, so header totals are recomputed
            // from the new selections.
            selectItemView.set(model, isHeader) {
                notifyDataSetChanged()
            }
        }
    }

    inner class SumResultViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val titleView = rootView.findViewById<TextView>(R.id.tv_title)
        val container = rootView.findViewById<ViewGroup>(R.id.ll_result_container)

        fun bind(model: SelectItem, headIndex: Int) {
            // Returns the previous chips to the pool before adding new ones, so a recycled holder
            // does not pile up TextViews.
            viewContainer.recycleChildren(container)
            model.chanceModels.forEach { chanceModel ->
                viewContainer.obtain().run {
                    setPadding(DensityUtils.dp2px(18f), DensityUtils.dp2px(5f), DensityUtils.dp2px(18f), DensityUtils.dp2px(5f))
                    if (chanceModel.isSelected) {
                        setBackgroundResource(R.drawable.rect_blue_fill_round)
                    } else {
                        setBackgroundResource(R.drawable.rect_gray)
                    }
                    textColor = 0xFF202235.toInt()
                    text = chanceModel.text

                    onClick {
                        // Greys every chip in the container before highlighting this one, which
                        // gives a single-choice look that matches the model update below.
                        for(i in 0.rangeTo(container.childCount-1)){
                            container.getChildAt(i).setBackgroundResource(R.drawable.rect_gray)
                        }
                        setBackgroundResource(R.drawable.rect_blue_fill_round)

                        // Leaves exactly one chance selected in the model.
                        model.chanceModels.forEach { it.isSelected = false }
                        chanceModel.isSelected = true

                        // model.isAnswered is set as soon as any item in dataList shares the
                        // model's groupId.
                        dataList.forEach { item ->
                            if(model.groupId == item.groupId)
                            model.isAnswered = true
                        }
                        // headIndex is used as a key into indexedItems. Refreshing that row makes the
                        // header redraw with the same chance selected.
                        if (model.isSyncHeader){
                            // The header's chances are matched by id rather than by reference,
                            // because the header holds its own chance objects.
                            val item = indexedItems[headIndex]
                            item?.third?.run {
                                chanceModels.forEach { chance ->
                                    chance.isSelected = false
                                    if (chance.id == chanceModel.id){
                                        chance.isSelected = true
                                    }
                                }
                            }
                            // The header row is found by reference equality. If it is collapsed
                            // out of the visible map, no refresh happens, and the header shows the
                            // selection at its next bind.
                            val position = getItemMap().entries.firstOrNull { it.value === item }?.key
                            if (position != null) notifyItemChanged(position)
                        }
                    }

                    container.addView(
                        this, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = DensityUtils.dp2px(5f)
                        }
                    )
                }

            }
        }
    }

    inner class HeaderViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val titleView = rootView.findViewById<TextView>(R.id.tv_title)
        private val statusView = rootView.findViewById<TextView>(R.id.tv_status)
        private val explainView = rootView.findViewById<TextView>(R.id.tv_explain)
        private val gridLayout = rootView.findViewById<GridLayout>(R.id.gridlayout)
        private val starView = rootView.findViewById<ImageView>(R.id.iv_star)

        fun bind(model: SelectItem) {
            titleView.text = model.title

            if(model.isRequired){
                starView.visibility = View.VISIBLE
            }else{
                starView.visibility = View.GONE

            }

            // 累计各子项的扣分
            var rvr = 0
            // Each sub-item adds a deduction to rvr. Unanswered: maxScore minus the points of its
            // default chances. An N/A chance selected: the full maxScore. Otherwise: maxScore
            // minus its score. Example: a header with maxScore 10 and two sub-items of maxScore 5,
            // one unanswered whose default chance is worth 5 (deducts 0) and one scored 3 (deducts
            // 2), gets a score of 8.
            model.subItems.forEach {
                val expChancesNum = it.chanceModels.count{it.isSelected}
                if(expChancesNum==0){
                    val  expPoint = it.maxScore;
                    val chancesPoint = it.chanceModels.filter { it.isDefault }.sumOf { it.points }
                    rvr += expPoint - chancesPoint;
                }else{
                    val  naChancesNum = it.chanceModels.count{it.isSelected&&it.isNa}
                    if(naChancesNum > 0){
                        rvr += it.maxScore
                        // Answering any sub-item marks the header itself as answered during bind.
                        model.isAnswered = true
                    }else{
                        rvr += it.maxScore - it.score
                        model.isAnswered = true
                    }

                }
            }

            model.score = model.maxScore - rvr;

            if(model.score == 0){
                // Tallies selected N/A chances and all N/A chances across sub-items, and these are
                // compared only when the score has fallen to 0.
                var expChancesNum : Int = 0
                model.subItems.forEach {
                    expChancesNum += it.chanceModels.count{it.isNa&&it.isSelected}
                }
                var chancesNum : Int = 0
                model.subItems.forEach {
                    chancesNum += it.chanceModels.count{it.isNa}
                }
                // N/A is shown only when there are N/A chances and every one is selected.
                if(chancesNum > 0 && expChancesNum == chancesNum){
                    statusView.text = "N/A"
                }else{
                    statusView.text = "${model.score}分"
                }
            }else{
                statusView.text = "${model.score}分"
            }
            if (model.explain.isBlank()) {
                explainView.visibility = View.GONE
            } else {
                explainView.visibility = View.VISIBLE
                // Replaces every occurrence of the tag name, closing tags included, so the markup
                // becomes anchor links, and turns newlines into line breaks before the HTML is
                // parsed.
                if (model.explain.startsWith("<selravia-attach"))  {
                    HtmlUtils.setHtml(Html.fromHtml(model.explain.replace("selravia-attach", "a").replace("\n", "<br />")), explainView)
                } else {
                    explainView.text = model.explain
                }
            }

            if (model.images.size == 0) {
                gridLayout.visibility = View.GONE
            } else {
                gridLayout.visibility = View.VISIBLE
                // Only the image URLs are passed to the grid helper.
                gridLayoutImageHelper.fillImages(rootView.context, gridLayout, model.images.map { it.url }, "OK")
            }

            // The listener is replaced on each bind, so it always captures the model currently
            // bound.
            titleView.setOnClickListener {
                getItemMap().clear()
                var index = 0
                indexedItems.forEach {
                    // Flips isExpanded on every row sharing the header's groupId, the header's own
                    // entry included if it is in indexedItems.
                    if(it.value.third!!.groupId == model.groupId){
                        it.value.third!!.isExpanded = !it.value.third!!.isExpanded
                    }
                    // Unlike rebuildVisibleItems, third!! is evaluated for every row on the line
                    // above, so any entry with a null item throws here.
                    if (it.value.first == 0 || it.value.second == -1 || it.value.third!!.isExpanded) {
                        getItemMap()[index] = it.value
                        index++
                    }
                }
                notifyDataSetChanged()
            }
            // 用户设置为隐藏分数时，不显示分数
            if(UserManager.getInstance().isHideScore){
                // INVISIBLE keeps the score's layout space, so the header does not shift when
                // scores are hidden.
                statusView.visibility = View.INVISIBLE
            }
        }
    }
}
