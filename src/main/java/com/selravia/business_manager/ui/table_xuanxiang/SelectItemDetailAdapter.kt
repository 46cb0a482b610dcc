/*
 * Shows a checklist of SelectItem rows in a RecyclerView, where group headers expand and collapse
 * their rows and summary rows offer single-choice buttons. setData builds indexedItems, the full
 * ordered table of (view type, second value, item) triples, then fills the base adapter's
 * getItemMap with only the visible rows, keyed by display position. refresh and header title
 * clicks rebuild that visible map from indexedItems by the same rule plus each item's expanded
 * flag. onCreateViewHolder, getItemViewType and onBindViewHolder all read getItemMap, so it must
 * hold a key for every position below getItemCount. Summary-row clicks write the chosen option
 * back into the item and, for synced headers, into the header item too.
 */
package com.selravia.business_manager.ui.table_xuanxiang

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
import com.selravia.business_manager.ui.table_xuanxiang.view.SelectItemView
import com.selravia.business_manager.utils.GridLayoutImageHelper
import com.selravia.business_manager.utils.dp2px
import com.selravia.outman.utils.HtmlUtils
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

class SelectItemDetailAdapter(
    private val auditLayoutDataManager: AuditLayoutManager,
    val viewContainer: ViewPool<TextView>,
    val gridLayoutImageHelper: GridLayoutImageHelper<String>
) : BaseListAdapter<SelectItem>() {

    /**
     * Keyed as ProblemConverter.buildItemMap returns it; mutableMapOf keeps insertion order, so
     * iterating it gives the display order that every rebuild of getItemMap uses.
     */
    val indexedItems = mutableMapOf<Int, Triple<Int, Int, SelectItem?>>()

    override fun setData(mList: List<SelectItem>?, isHoverHeaderEnable: Boolean) {
        super.setData(mList, isHoverHeaderEnable)
        mList?.let { list ->
            getItemMap().clear()
            var index = 0
            // Rows from earlier calls are dropped before putAll, and indexedItems feeds
            // refresh and header clicks.
            indexedItems.clear()
            indexedItems.putAll(ProblemConverter.buildItemMap(list))

            // initially only headers (type 0) and child rows (second == -1) are listed
            indexedItems.forEach {
                if (it.value.first == 0 || it.value.second == -1) {
                    getItemMap()[index] = it.value
                    index++
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view types: 0 = group header, 1 = check item, anything else = sum result
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.check_header, parent, false)
                HeaderViewHolder(view)
            }
            1 -> {
                val selectItemView = SelectItemView(parent.context)
                selectItemView.setAuditManager(auditLayoutDataManager)
                selectItemView.setViewContainer(viewContainer)
                selectItemView.setGridLayoutImage(gridLayoutImageHelper)
                SelectItemViewHolder(selectItemView)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_form_check_result2, parent, false)
                SumResultViewHolder(view)
            }
        }
    }

    /**
     * Each bind reads the triple at position with !!, so getItemMap needs an entry there with a
     * non-null item; for check rows, second == -1 is passed on as isChild = true.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectItemViewHolder -> {
                val itemData = getItemMap()[position]!!.third!!
                if (getItemMap()[position]!!.second == -1)
                    holder.bind(itemData, true)
                else holder.bind(itemData, false)
            }
            is HeaderViewHolder -> {
                holder.bindData(getItemMap()[position]!!.third!!)
            }
            is SumResultViewHolder -> {
                holder.bindData(getItemMap()[position]!!.third!!, getItemMap()[position]!!.second)
            }
        }
    }

    override fun getItemCount() = getItemMap().size

    /**
     * The triple's first value doubles as the view type that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int) = getItemMap()[position]!!.first

    /**
     * Rebuilds visible positions from 0 upward without toggling any flag: headers and second == -1
     * rows always stay, any other row only while its item is expanded. Call it after expanded
     * flags change elsewhere; notifyDataSetChanged then redraws the whole list.
     */
    fun refresh() {
        getItemMap().clear()
        var index = 0

        indexedItems.forEach {
            if (it.value.first == 0 || it.value.second == -1 || it.value.third!!.isExpanded()) {
                getItemMap()[index] = it.value
                index++
            }

        }
        notifyDataSetChanged()
    }

    inner class SelectItemViewHolder(private val mSItemView: SelectItemView) :
        RecyclerView.ViewHolder(mSItemView) {

        fun bind(model: SelectItem, isChild: Boolean) {

            mSItemView.set(model, isChild)

        }

    }

    inner class HeaderViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        private val tvTitle: TextView = mView.findViewById(R.id.tv_title)
        private val tvStatus: TextView = mView.findViewById(R.id.tv_status)
        private val tvExplain: TextView = mView.findViewById(R.id.tv_explain)
        private val gridLayout: GridLayout = mView.findViewById(R.id.gridlayout)
        private val ivStar: ImageView = mView.findViewById(R.id.iv_star)

        fun bindData(model: SelectItem) {
            tvTitle.text = model.getTitle()
            // Selected choice texts joined by commas, e.g. choices A and C selected gives "A,C";
            // with none selected the status is empty.
            tvStatus.text = model.chanceModels.filter { it.isSelected() }.joinToString(",") { it.text }

            if (model.isRequired()) {
                ivStar.visibility = View.VISIBLE
            } else {
                ivStar.visibility = View.INVISIBLE
            }


            if (model.getExplain().isBlank()) {
                tvExplain.visibility = View.GONE
            } else {
                tvExplain.visibility = View.VISIBLE
                // The custom tag is renamed to a so Html.fromHtml treats it as a link, and
                // newlines become <br /> because HTML parsing drops plain line breaks.
                if (model.getExplain().contains("<selravia-attach")) {
                    val clickString = model.getExplain().replace("selravia-attach", "a").replace("\n", "<br />")
                    val textView = Html.fromHtml(clickString)
                    HtmlUtils.setHtmlText(textView, tvExplain)

                } else {
                    tvExplain.text = model.getExplain()

                }
            }

            if (model.getImages().size == 0) {
                gridLayout.visibility = View.GONE
            } else {
                gridLayout.visibility = View.VISIBLE
                gridLayoutImageHelper.fillImages(mView.context, gridLayout, model.getImages().map { it.url }, "OK")
            }


            // Set again on every bind, replacing the previous listener, so the click always works
            // on the currently bound model.
            tvTitle.setOnClickListener {
                getItemMap().clear()

                var index = 0
                indexedItems.forEach {
                    // toggle every non-summary row of the clicked group
                    if (it.value.first != 2 && model.groupId == it.value.third!!.groupId) {
                        it.value.third!!.setExpanded(!it.value.third!!.isExpanded())
                    }
                    // The flag is toggled before this test in the same pass, so a row that just
                    // expanded is listed at once. Example: a header whose group has two collapsed
                    // rows with second not -1 shows one row; one click lists all three, a second
                    // click collapses back to one.
                    if (it.value.first == 0 || it.value.second == -1 || it.value.third!!.isExpanded()) {
                        getItemMap()[index] = it.value

                        index++
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    inner class SumResultViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        private val tvTitle: TextView = mView.findViewById(R.id.tv_title)
        val container: ViewGroup = mView.findViewById(R.id.ll_result_container)

        fun bindData(model: SelectItem, headIndex: Int) {
            // Returns the previous chip views to the pool before adding new ones, so a rebound
            // holder does not keep the last item's chips on top of the new ones.
            viewContainer.recycleChildren(container)
            model.chanceModels.forEach { chance ->
                val view = viewContainer.obtain()
                view.setPadding(18f.dp2px(), 5f.dp2px(), 18f.dp2px(), 5f.dp2px())
                if (chance.isSelected()) view.backgroundResource =
                    R.drawable.rect_blue_fill_round else view.backgroundResource =
                    R.drawable.rect_gray
                view.textColor = 0xff202235.toInt()

                view.text = chance.text

                // Makes the choice single-select: every chip in the container turns gray and then
                // this one blue, and the model's selected flags follow the same rule.
                view.onClick {
                    for (i in 0..container.childCount - 1) {
                        container.getChildAt(i).setBackgroundResource(R.drawable.rect_gray)
                    }
                    view.setBackgroundResource(R.drawable.rect_blue_fill_round)
                    model.chanceModels.forEach { it.setSelected(false) }
                    chance.setSelected(true)

                    // Marks the model answered when dataList holds any item with the same groupId.
                    dataList.forEach { audit ->
                        if (model.groupId == audit.groupId) {
                            model.setAnswered(true)
                        }
                    }

                    if (model.isSyncHeader()) {
                        // headIndex is the row's second value, the header's key in indexedItems.
                        val item = indexedItems[headIndex]
                        item?.let { pair ->
                            pair.third?.chanceModels?.forEach { chance1: ItemChanceModel ->
                                chance1.setSelected(false)

                                // Selection is matched by id, so after the loop only header
                                // choices sharing the clicked choice's id stay selected.
                                if (chance1.getId() == chance.getId()) {
                                    chance1.setSelected(true)
                                }
                            }
                        }
                        // The header row is found by identity among the visible triples; when it
                        // is not currently listed, no change is notified and its status text
                        // updates on its next bind.
                        val position = getItemMap().entries.firstOrNull { it.value === item }?.key
                        if (position != null) notifyItemChanged(position)
                    }


                }
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Adds a 5 dp gap above each chip in the result container.
                lp.topMargin = 5f.dp2px()
                container.addView(view, lp)

            }

        }
    }

}
