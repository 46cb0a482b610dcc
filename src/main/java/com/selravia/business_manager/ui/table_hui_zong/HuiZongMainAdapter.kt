/*
 * Shows a list of related forms in a RecyclerView, with an optional header row before them that
 * holds selectable result options and an audit layout. getItemCount rebuilds the position map from
 * mData and options each time it is called. getItemViewType and onBindViewHolder then read that
 * map, so they depend on getItemCount having run after the latest data change. updateResult
 * replaces the header state but does not notify the adapter itself. Item rows open the form when
 * it is unfinished and open its report otherwise.
 */
package com.selravia.business_manager.ui.table_hui_zong

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.ui.custom_view.AuditLayout
import com.selravia.business_manager.ui.custom_view.AuditLayoutManager
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.table_hui_zong.model.CHECKLIST_STATUS
import com.selravia.business_manager.ui.table_hui_zong.model.RelationForm
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.selravia.business_manager.utils.createColoredText
import com.selravia.business_manager.utils.dp
import com.selravia.data.user.UserManager
import com.selravia.outman.utils.HtmlUtils

import kotlin.math.roundToInt

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

/**
 * The constructor ids are passed on when forms are opened. mCheckListId is parsed with toLong in
 * the header, so it must be a decimal number string whenever the header is bound.
 */
class HuiZongMainAdapter(
    val mViewContainer: ViewPool<TextView>,
    val mArrangeId: String,
    val mShopId: String,
    val mCheckListId: String,
    val mParentId: String,
    private val mAuditLayoutDataManager: AuditLayoutManager
) : BaseListAdapter<RelationForm>() {
    /**
     * When true, the header shows the result input area and the audit layout. When false, both are
     * GONE. It is only set through updateResult.
     */
    var showResultInput: Boolean = false
        private set
    /**
     * A non-empty list adds the header row at position 0 and shifts every form down by one.
     */
    val options = mutableListOf<OptionModel>()
    /**
     * Used as the header title. A blank value falls back to the Final_Results string.
     */
    var tip: String = ""
        private set

    /**
     * View type 0 comes from the header entry in the map and every other value is a form row. The
     * audit layout receives its manager once, at inflate time, so a recycled header keeps it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val headerView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_hui_zong_header, parent, false)
            headerView.findViewById<AuditLayout>(R.id.auditLayout).setAuditDataManager(mAuditLayoutDataManager)
            return HeaderViewHolder(headerView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_hui_zong, parent, false)
            return ItemViewHolder(itemView)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bindData(getItemMap()[position]!!.third!!)
            is HeaderViewHolder -> holder.bindData(options, position)
        }
    }

    /**
     * Each map entry holds the view type, the index into mData and the row data. For example, 3
     * forms and 2 options give {0: header, 1..3: forms 0..2} and a count of 4. With no options the
     * same forms give {0..2} and a count of 3.
     */
    override fun getItemCount(): Int {
        getItemMap().clear()
        // With result options present, row 0 is the header and the items shift down by one.
        if (options.size == 0) {
            mData.forEachIndexed { index, any -> getItemMap().put(index, Triple(1, index, mData[index])) }
        } else {
            getItemMap().put(0, Triple(0, 0, null))
            mData.forEachIndexed { index, any -> getItemMap().put(index + 1, Triple(1, index, mData[index])) }
        }

        return getItemMap().size
    }


    override fun getItemViewType(position: Int): Int {
        return getItemMap()[position]!!.first
    }

    /**
     * The list is cleared and refilled in place rather than replaced, so the same instance is what
     * the header binds and what its click handlers capture.
     */
    fun updateResult(options: List<OptionModel>, showResultInput: Boolean, tip: String) {
        this.options.clear()
        this.options.addAll(options)
        this.showResultInput = showResultInput
        this.tip = tip
    }

    inner class HeaderViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val headerView = mView
        val resultContainer = mView.findViewById<LinearLayout>(R.id.ll_result_container)
        private val resultInput = mView.findViewById<LinearLayout>(R.id.ll_result_input)
        private val resultTitleView = mView.findViewById<TextView>(R.id.tv_result_title)
        private val auditLayout = mView.findViewById<AuditLayout>(R.id.auditLayout)

        fun bindData(models: List<OptionModel>, position: Int) {
            // This runs before the loop adds one view per model, because the click handler's
            // getChildAt(i) assumes that child i belongs to models[i].
            mViewContainer.recycleChildren(resultContainer)

            if (showResultInput) {
                resultInput.visibility = View.VISIBLE
                auditLayout.visibility = View.VISIBLE
                if (tip.isBlank()) {
                    resultTitleView.text = headerView.context.getString(R.string.Final_Results)
                } else {
                    resultTitleView.text = tip
                }
            } else {
                auditLayout.visibility = View.GONE
                resultInput.visibility = View.GONE
            }
            // The header only ever sits at map position 0, so position is always 0 here.
            auditLayout.setModel(mCheckListId.toLong(), position)
            models.forEach { model ->
                val resultView = mViewContainer.obtain()
                resultView.setPadding(dp(18f), dp(5f), dp(18f), dp(5f))
                // The initial background mirrors the stored isPick, so a rebind shows the current
                // selection.
                if (model.isPick) {
                    resultView.backgroundResource = R.drawable.rect_blue_fill_round
                } else {
                    resultView.backgroundResource = R.drawable.rect_gray
                }
                resultView.textColor = 0xFF202235.toInt()
                resultView.text = model.optionName
                // This keeps a single selection. The tapped option becomes picked, and every
                // option with a different optionID is unpicked and turned gray. For example, with
                // A, B and C where B is picked, tapping C leaves only C blue.
                resultView.onClick {
                    model.isPick = true
                    if (model.isPick) {
                        resultView.backgroundResource = R.drawable.rect_blue_fill_round
                    } else {
                        resultView.backgroundResource = R.drawable.rect_gray
                    }
                    for (i in 0..models.size - 1) {
                        if (model.optionID != models[i].optionID) {
                            models[i].isPick = false
                            resultContainer.getChildAt(i).setBackgroundResource(R.drawable.rect_gray)
                        }
                    }
                }
                // Each option wraps its text and sits 5dp below the previous one in the container.
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = dp(5f)
                resultContainer.addView(resultView, params)
            }
        }
    }

    inner class ItemViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val titleView = mView.findViewById<TextView>(R.id.tv_title)
        private val subTitleView = mView.findViewById<TextView>(R.id.tv_sub_title)
        private val resultView = mView.findViewById<TextView>(R.id.tv_result)

        fun bindData(model: RelationForm) {
            titleView.text = model.formName
            resultView.visibility = View.VISIBLE
            // For an unfinished form the timestamp is hidden and tapping opens the form itself. It
            // uses the adapter's ids plus this form's own checklistID.
            if (model.checklistStatus == CHECKLIST_STATUS.notFinish.code) {
                subTitleView.visibility = View.GONE
                resultView.text = itemView.context.getString(R.string.not_completed)
                itemView.onClick {
                    val formType = FormType.lookup.fromCode(model.formType)
                    formType.openForm(itemView.context, mArrangeId, mShopId, model.checklistID.toString(), mParentId, model.formName)
                }
            } else {
                // For a finished form the check time is shown and the result text depends on
                // formType.
                subTitleView.visibility = View.VISIBLE
                subTitleView.text = model.checkFormTime.toString()
                when (model.formType) {
                    FormType.XUAN_XIANG_TYPE.code -> {
                        // Each option is rendered as its name followed by mPickCount, with "、" as
                        // the separator.
                        resultView.text = OptionModel.joinOptions(model.kindOptionArray, separator = "、", transform = { "${it.optionName} ${it.mPickCount}" })
                    }
                    FormType.COMMON_TYPE.code -> {
                        resultView.text = itemView.context.getString(R.string.completed).createColoredText(color = 0xFF0AA70B.toInt())
                    }
                    else -> {
                        // For any other type a score is shown unless the user has isHideScore set.
                        // scoreRate is scaled to a rounded percent, so 0.856 shows as 86%.
                        if (UserManager.getUser().isHideScore) {
                            HtmlUtils.hide(resultView)
                        } else {
                            resultView.text = itemView.context.getString(
                                R.string.score_f,
                                "：${model.score} (${(model.scoreRate * 100).roundToInt()}%)"
                            )
                        }
                    }
                }
                // A finished form opens its report by reportID instead of the editable form.
                itemView.onClick {
                    val formType = FormType.lookup.fromCode(model.formType)
                    formType.openReport(itemView.context, model.reportID.toString())
                }
            }
        }

    }


}
