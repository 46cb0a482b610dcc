/*
 * Flattens a list of ProblemModel into RecyclerView rows: a header row for every problem, then
 * either one content row or, for a problem with sub problems, one content row per sub problem
 * followed by a sum-result row. getItemCount rebuilds rowMap (position to view type, sub index and
 * model), and getItemViewType and onBindViewHolder read it back by position. The yes, no and N/A
 * buttons change the models, and applyToProblem finds the rows to refresh. Pressing no opens
 * ChanceSelectActivity with requestCode, and the result listener registered in init writes the
 * returned chances into the matching problem or sub problem. Sub-list rows instead show a link
 * that opens FromOneActivity.
 */
package com.selravia.business_manager.ui.table_ability

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.AuditLayout
import com.selravia.business_manager.ui.custom_view.AuditLayoutManager
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.table_rvr_dre.ChanceModel
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.splitIntoPair
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivityForResult

/**
 * mActivity receives every click-launched activity and the result listener, and
 * mAuditLayoutDataManager is handed to each content row's AuditLayout when the row is created.
 */
class FormOneAdapter(val mActivity: BaseActivity, private val mAuditLayoutDataManager: AuditLayoutManager) : BaseListAdapter<ProblemModel>() {

    val tag = "FormOneAdapter"
    /**
     * Sent with every ChanceSelectActivity launch; the result listener drops any result with a
     * different request code. The problem the result belongs to is then chosen by comparing the
     * result code with each problem's resultCode, which is the value passed as the request id
     * extra.
     */
    val requestCode = 231
    /**
     * Converted once to pixels; used as the grid padding on content rows that show their own
     * title.
     */
    val itemPadding = DensityUtils.dpToPx(5f)

    init {
        // Registered once, at construction, so it runs for every activity result delivered to
        // mActivity for as long as the listener stays registered.
        mActivity.addActivityResultListener { requestCode, resultCode, data ->
            // replaces the chance containers with the returned selection
            fun chanceUpdate(list: ArrayList<ChanceModel>?, chanceContainer: MutableList<ChanceModel>,
                             model: ChanceModel?, otherChanceContainer: MutableList<ChanceModel>) {
                // An empty or null list leaves the old chances in place, and a null other model
                // leaves the other chances untouched.
                if (list != null && list.size > 0) {
                    chanceContainer.clear()
                    chanceContainer.addAll(list)
                }
                if (model != null) {
                    otherChanceContainer.clear()
                    otherChanceContainer.add(model)
                }
            }

            // A result with no intent data is ignored.
            if (requestCode == this.requestCode && data != null) {
                this.dataList.forEach { problem ->
                    if (problem.isSubProblem || problem.isSubList) {
                        if (problem.isSubProblem) {
                            // Only the first sub problem with a matching resultCode is updated
                            // because of the break, but the outer forEach still goes on to the
                            // remaining problems.
                            for (subProblem in problem.subProblemArray) {
                                if (subProblem.resultCode == resultCode) {

                                    val result = data.getParcelableArrayListExtra<ChanceModel>("ChanceSelectActivity_result_models")
                                    val other = data.getParcelableExtra<ChanceModel>("ChanceSelectActivity_result_other_model")
                                    // When nothing in the returned list is picked and the other
                                    // model is not picked, reviseLastState is called before the
                                    // chances are copied in.
                                    if (result.count { it.isPick } == 0 && other?.isPick != true) {
                                        subProblem.reviseLastState()
                                    }
                                    chanceUpdate(result, subProblem.subProblemChanceArray, other, subProblem.subProblemOtherChanceArray)
                                    // The sub problem's row is found by matching both problemID
                                    // and problemName of its ProblemModel form; the row is
                                    // refreshed only when exactly one row matches.
                                    val map = rowMap.filter { it.value.third.problemID == subProblem.asProblemModel().problemID &&
                                            it.value.third.problemName== subProblem.asProblemModel().problemName
                                    }
                                    if(map.size== 1) {
                                        val key = map.keys.first()
                                        LogUtils.d(tag, "notifyItemChanged($key)")
                                        notifyItemChanged(key)

                                    }

                                    break
                                }
                            }
                        }
                    } else {
                        if (problem.resultCode == resultCode) {
                            val result = data.getParcelableArrayListExtra<ChanceModel>("ChanceSelectActivity_result_models")
                            val other = data.getParcelableExtra<ChanceModel>("ChanceSelectActivity_result_other_model")
                            if (result.count { it.isPick } == 0 && other?.isPick != true) {
                                LogUtils.d(tag, "reviseLastState()")
                                problem.reviseLastState()
                            }
                            chanceUpdate(result, problem.chanceArray, other, problem.otherChanceArray)
                            // Every row holding this problemID is refreshed, which here is the
                            // header and the content row.
                            applyToProblem(problem.problemID) { problemMap ->
                                problemMap.forEach {
                                    notifyItemChanged(it.key)
                                    LogUtils.d(tag, "notifyItemChanged(${it.key}  ${it.value.third})")
                                }
                            }
                            // Leaves the whole listener after the first matching top-level
                            // problem, so later problems are not checked.
                            return@addActivityResultListener
                        }

                    }
                }
            }
        }
    }


    /**
     * Keyed by adapter position and rebuilt from dataList on every getItemCount call; insertion
     * order equals position order.
     */
    val rowMap: MutableMap<Int, Triple<Int, Int, ProblemModel>> = linkedMapOf()
    /**
     * Running position counter used only while rowMap is rebuilt.
     */
    private var count = 0
    /**
     * Assigned in onAttachedToRecyclerView; invalidateItems posts through it, so the adapter must
     * be attached before any button can trigger a refresh.
     */
    lateinit var mRecyclerView: RecyclerView

    override fun onCreateLoadMoreViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view types come from rowMap: 0 is a header, 1 is a content row, and any other value
        // (2) is a sum-result row.
        return when (viewType) {
            1 -> {
                ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.abliity_check_item, parent,
                        false).apply { findViewById<AuditLayout>(R.id.auditLayout).setAuditDataManager(mAuditLayoutDataManager) })
            }
            0 -> {
                HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ability_check_header, parent, false))
            }
            else -> {
                // The total buttons are wired once, when the holder is created. Inside apply, tag
                // is the row view's tag, which SumResultViewHolder.bind sets to the bound problem,
                // so a click acts on whichever problem the reused holder currently shows.
                SumResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_form_check_result, parent, false).apply {
                    val rbYes = findViewById<TextView>(R.id.rb_total_yes)
                    val rbNo = findViewById<TextView>(R.id.rb_total_no)
                    val rbNa = findViewById<TextView>(R.id.rb_total_na)


                    // Runs the strategy on the first top-level problem in dataList with this ID
                    // and stops there; with no match nothing happens.
                    fun findOutsideProblemInData(problemID:Long,strategy: (ProblemModel) -> Unit) {
                        for (problem in dataList) {
                            if (problem.problemID == problemID) {
                                LogUtils.d(this@FormOneAdapter.tag,"findOutsideProblemInData --> ${problem.problemName}")
                                strategy(problem)
                                break
                            }
                        }
                    }


                    rbYes.onClick {
                        val model = tag  as ProblemModel
                        findOutsideProblemInData(model.problemID) { problem ->
                            problem.setYes()
                           applyToProblem(problem.problemID) {
                               invalidateItems(it)
                            }

                        }
                    }

                    rbNo.onClick {
                        val model = tag as ProblemModel
                        findOutsideProblemInData(model.problemID){ problem ->
                            problem.setNo()
                            applyToProblem(problem.problemID) {
                                invalidateItems(it)
                            }
                        }
                    }

                    rbNa.onClick {
                        val model = tag as ProblemModel
                        findOutsideProblemInData(model.problemID) { problem ->
                            problem.setNA()
                            applyToProblem(problem.problemID) {
                                invalidateItems(it)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                // This relies on getItemCount() having filled rowMap for this position. A missing
                // position throws here.
                val triple = rowMap[position]!!
                // A second value of -1 marks a top-level content row: its title and status are
                // hidden because the header above already shows them. Sub problem rows carry their
                // index and keep their own title.
                holder.bindData(triple.third,triple.second == -1)
            }
            is HeaderViewHolder -> {
                val triple = rowMap[position]!!
                holder.bind(triple.third)
            }
            is SumResultViewHolder -> {
                val triple = rowMap[position]!!
                holder.bind(triple.third)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position missing from rowMap is treated as a header.
        return rowMap[position]?.first?:0
    }

    // each entry is Triple(view type, index among the sub problems or -1, model)
    override fun getItemCount(): Int {
        // Example: A plain, B with two sub problems, C a sub list gives 0:(0,0,A) 1:(1,-1,A)
        // 2:(0,0,B) 3:(1,0,B.sub0) 4:(1,1,B.sub1) 5:(2,-1,B) 6:(0,0,C) 7:(1,-1,C), so the count is
        // 8.
        count = 0
        rowMap.clear()
        dataList.forEach {
            rowMap[count++] = Triple(0,0,it)
            // A problem with both flags set takes the isSubProblem branch, because when picks the
            // first true condition.
            when {
                !it.isSubProblem && !it.isSubList -> {
                    rowMap[count++] = Triple(1,-1,it)
                }
                it.isSubProblem -> {
                    it.subProblemArray.forEachIndexed { index, subProblemModel ->
                        rowMap[count++] = Triple(1, index,subProblemModel.asProblemModel())
                    }

                    rowMap[count++] =  Triple(2,-1,it)
                }
                it.isSubList -> {
                    rowMap[count++] = Triple(1,-1,it)
                }
            }
        }
        return count
    }

    /**
     * Plain problems are matched by problemID, and sub problems by subProblemID against the given
     * model's problemID; sub-list problems never match. The boolean is true only for a sub problem
     * match. The strategy can run more than once if IDs repeat, and a null model does nothing.
     */
    fun findProblemModel(model: ProblemModel?, strategy: (ProblemModel?, SubProblemModel?, Boolean) -> Unit) {
        LogUtils.d(tag, "findProblemModelInData --> $model")
        model?.let {
            dataList.forEach { problem ->
                if (!problem.isSubProblem && !problem.isSubList) {
                    if (problem.problemID == model.problemID) strategy(problem, null, false)
                } else {
                    if (problem.isSubProblem) {
                        problem.subProblemArray.forEach { subProblemModel ->
                            if (subProblemModel.subProblemID == model.problemID) {
                                strategy(problem, subProblemModel, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects, in position order, every row whose model has this problemID and passes them to the
     * strategy; an empty map is passed when nothing matches.
     */
    fun applyToProblem(problemID: Long, strategy: (Map<Int, Triple<Int, Int, ProblemModel>>) -> Unit){
        val map = linkedMapOf<Int,Triple<Int,Int,ProblemModel>>()
        rowMap.forEach {
            if (it.value.third.problemID == problemID) {
                map[it.key] = it.value
            }
        }
        strategy(map)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.mRecyclerView = recyclerView
    }


    /**
     * Not done makes all three gray. When done, N/A takes priority over pass or fail, and exactly
     * one button gets the filled background.
     */
    fun updateRadioButtonStatus(problemModel: ProblemModel,rbYes:TextView,rbNo:TextView,rbNa:TextView) {
        LogUtils.d(tag, "radioButtonStatus " + problemModel + " ")
        if (problemModel.isDone) {
            if (problemModel.isNa) {
                LogUtils.d(tag, "radioButtonStatus isNa ---<")
                rbNa.setBackgroundResource(R.drawable.rect_blue_fill_round)
                rbNo.setBackgroundResource(R.drawable.rect_gray)
                rbYes.setBackgroundResource(R.drawable.rect_gray)
            } else {
                LogUtils.d(tag, "radioButtonStatus is Pass ${problemModel.isPass} ---<")
                if (problemModel.isPass) {
                    rbYes.setBackgroundResource(R.drawable.rect_blue_fill_round)
                    rbNo.setBackgroundResource(R.drawable.rect_gray)
                    rbNa.setBackgroundResource(R.drawable.rect_gray)
                } else {
                    rbNo.setBackgroundResource(R.drawable.rect_blue_fill_round)
                    rbNa.setBackgroundResource(R.drawable.rect_gray)
                    rbYes.setBackgroundResource(R.drawable.rect_gray)
                }
            }
        } else {
            rbNa.setBackgroundResource(R.drawable.rect_gray)
            rbNo.setBackgroundResource(R.drawable.rect_gray)
            rbYes.setBackgroundResource(R.drawable.rect_gray)
        }
    }


    /**
     * Shows the problem name with a status icon: not selected until done(), then N/A, yes or no.
     */
    inner class HeaderViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        private val statusView = itemView.findViewById<ImageView>(R.id.iv_status)

        fun bind(model: ProblemModel) {
            titleView.text =model.problemName
            if (!model.done()) {
                statusView.setImageResource(R.drawable.icon_ability_not_selected)
            } else {
                if (model.isNa) {
                    statusView.setImageResource(R.drawable.icon_na)
                } else {
                    if (model.pass()) {
                        statusView.setImageResource(R.drawable.icon_ability_yes)
                    } else {
                        statusView.setImageResource(R.drawable.icon_ability_no)
                    }
                }
            }
        }
    }

    inner class ContentViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        val statusView = itemView.findViewById<ImageView>(R.id.iv_status)
        private val gridLayout = itemView.findViewById<GridLayout>(R.id.gridlayout)
        private val rbYes = itemView.findViewById<TextView>(R.id.rb_yes)
        private val rbNo = itemView.findViewById<TextView>(R.id.rb_no)
        private val rbNa = itemView.findViewById<TextView>(R.id.rb_na)
        private val rgCheckResult = itemView.findViewById<View>(R.id.rg_check_result)
        private val rgTitleView = itemView.findViewById<TextView>(R.id.tv_rg_title)
        private val methodResultView = itemView.findViewById<TextView>(R.id.tv_method_result)
        private val chancePointsView = itemView.findViewById<TextView>(R.id.tv_chance_points)
        private val chancePointsTitleView = itemView.findViewById<TextView>(R.id.tv_chance_points_title)
        private val auditLayout = itemView.findViewById<AuditLayout>(R.id.auditLayout)
        private val auditLayoutTitleView = itemView.findViewById<TextView>(R.id.tv_audit_layout)


        /**
         * Holders are reused, so each branch sets every visibility, padding and background both
         * ways instead of relying on the layout defaults.
         */
        fun bindData(model: ProblemModel,hidden:Boolean) {
            if(hidden) {
                titleView.visibility = View.GONE
                statusView.visibility = View.GONE
                gridLayout.setPadding(0,0,0,0)
                gridLayout.setBackgroundResource(0)
            }else {
                titleView.visibility = View.VISIBLE
                statusView.visibility = View.VISIBLE
                gridLayout.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
                gridLayout.backgroundResource = R.drawable.rect_gray
            }

            auditLayout.setModel(model.problemID)
            // Stored on the row view so the row can be linked back to its model.
            itemView.tag = model
            if (model.isSubList) {

                rgCheckResult.visibility = View.GONE
                rgTitleView.visibility = View.GONE
                auditLayoutTitleView.visibility = View.GONE
                auditLayout.visibility = View.GONE


                // The whole checkMode text becomes one link that opens FromOneActivity with
                // request code 2088. The listener in init only acts on requestCode, so it ignores
                // results for 2088.
                val ssb = SpannableStringBuilder(model.checkMode)
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        mActivity.startActivityForResult<FromOneActivity>(2088,
                                "AbilityCheckFromOneActivity_problem_models" to model.subListObject?.subFormKindArray,
                                "AbilityCheckFromOneActivity_problem_id" to model.problemID)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Colour written as an ARGB int, fully opaque.
                        ds.color = 0xFF22A2E4.toInt()
                        ds.linkColor = 0xFF22A2E4.toInt()
                        ds.isUnderlineText = true
                    }
                }, 0, ssb.length, 0)

                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                methodResultView.movementMethod = LinkMovementMethod.getInstance()
                methodResultView.text = ssb
                // isSubList
                chancePointsView.visibility = View.GONE
                chancePointsTitleView.visibility = View.GONE
            } else {
                // no subList
                auditLayoutTitleView.visibility = View.VISIBLE
                auditLayout.visibility = View.VISIBLE

                rgCheckResult.visibility = View.VISIBLE
                rgTitleView.visibility = View.VISIBLE
                // Plain text replaces any span left on a reused holder.
                methodResultView.text = model.checkMode
                chancePointsView.visibility = View.VISIBLE
                chancePointsTitleView.visibility = View.VISIBLE
            }
            updateRadioButtonStatus(model,rbYes,rbNo,rbNa)

            // Picked chance names are joined with commas, then picked other chances are appended,
            // each with a leading comma; for example picked a and b plus other c give "a,b,c".
            val text1 = model.chanceArray.filter { it.isPick }.joinToString(separator = ",") { it.chanceName }
            val text2 = model.otherChanceArray.filter { it.isPick }.joinToString { ",${it.chanceName}" }
            chancePointsView.text = text1 + text2

            titleView.text = model.problemName
            if (!model.done()) {
                statusView.setImageResource(R.drawable.icon_ability_not_selected)
            } else {
                if (model.isNa) {
                    statusView.setImageResource(R.drawable.icon_na)
                } else {
                    if (model.pass()) {
                        statusView.setImageResource(R.drawable.icon_ability_yes)
                    } else {
                        statusView.setImageResource(R.drawable.icon_ability_no)
                    }
                }
            }
            // The click listeners are replaced on every bind, so each one captures the model of
            // the current binding.
            rbYes.onClick {
                // 如果点击合格
                findProblemModel(model) { problem, subProblem, isSubListModeChanged ->
                    LogUtils.d(tag, "onCreateLoadMoreViewHolder  set to yes ~~~~~~~~~~~~~~~~")
                    // For a plain problem the found problem is set to yes and all its picks and
                    // other chances are cleared. The same is done to every row model with its ID,
                    // and those rows are then refreshed.
                    if (!isSubListModeChanged) {
                        problem?.setYes()
                        problem?.chanceArray?.forEach {
                                it.isPick = false
                        }
                        problem?.otherChanceArray?.clear()
                        applyToProblem(model.problemID) {
                            it.forEach { item ->
                                item.value.third.setYes()
                                item.value.third.chanceArray.forEach {
                                    it.isPick = false
                                }
                                item.value.third.otherChanceArray.clear()
                            }
                            invalidateItems(it)
                        }

                    } else {
                        if (subProblem != null) {
                            subProblem.setYes()
                            subProblem.run {
                                this.subProblemChanceArray.forEach {
                                    it.isPick = false
                                }
                                this.subProblemOtherChanceArray.clear()
                            }
                            applyToProblem(model.problemID) {
                                invalidateItems(it)
                            }

                            // the parent problem passes once none of its sub problems is N/A or failed
                            val subListFailCount = problem?.subProblemArray?.count { it.isNa || !it.isPass } ?: 1
                            if (subListFailCount == 0) {
                                problem?.setYes()

                                applyToProblem(problem?.problemID ?: 0L){
                                    invalidateItems(it)
                                }


                            }
                        }

                        }
                    }
                // The icon changes at once, before the posted refresh rebinds the row.
                statusView.setImageResource(R.drawable.icon_ability_pass)

            }
            rbNo.onClick {
                findProblemModel(model) { problem, subProblem, isSubListModeChanged ->
                    LogUtils.d(tag, "onCreateLoadMoreViewHolder setNo to --> ${model.problemName}")
                    if (!isSubListModeChanged) {
                        problem?.apply {
                            val firstPassItem = if (this.otherChanceArray != null && model.otherChanceArray.size == 1) {
                                model.otherChanceArray[0]
                            } else {
                                null
                            }
                            // The current chances and the problem's resultCode are sent. setNo
                            // runs right after the launch, before any result comes back; the
                            // result listener later fills in the chosen chances.
                            mActivity.startActivityForResult<ChanceSelectActivity>(requestCode,
                                    "ChanceSelectActivity_chance_models" to this.chanceArray,
                                    "ChanceSelectActivity_other_chance_model" to firstPassItem,
                                    "ChanceSelectActivity_request_id" to this.resultCode)

                            this.setNo()
                        }

                    } else {
                        // 子表没有通过
                      if(subProblem != null)  {
                          // The sub problem's resultCode is sent so that the result listener can
                          // find this sub problem among the parent's sub problems.
                          val firstPassItem = if (model.otherChanceArray != null && model.otherChanceArray.size == 1) model.otherChanceArray[0] else null
                          mActivity.startActivityForResult<ChanceSelectActivity>(requestCode,
                                  "ChanceSelectActivity_chance_models" to model.chanceArray,
                                  "ChanceSelectActivity_other_chance_model" to firstPassItem,
                                  "ChanceSelectActivity_request_id" to subProblem.resultCode)


                          subProblem.setNo()

                      }
                    }
                }

                // Set at once, independent of the selection screen's outcome.
                statusView.setImageResource(R.drawable.icon_ability_fail)
            }
            rbNa.onClick {
                findProblemModel(model) { problem, subProblem,isSubListModeChanged ->
                    LogUtils.d(tag, "onCreateLoadMoreViewHolder set to na -~~~~~")
                    if (!isSubListModeChanged) {
                        // As with yes, but here only the found problem's picks are cleared before
                        // its rows are refreshed.
                        problem?.setNA()
                        problem?.chanceArray?.forEach {
                                it.isPick = false
                        }
                        problem?.otherChanceArray?.clear()
                        applyToProblem(model.problemID) {
                            invalidateItems(it)
                        }

                    } else {
                        if(subProblem != null) {
                            subProblem.subProblemChanceArray.forEach {
                                it.isPick = false
                            }
                            subProblem.subProblemOtherChanceArray.clear()
                            // invalidateItems posts the refresh, so the setNA below still takes
                            // effect before the rows rebind.
                            applyToProblem(model.problemID) {
                                invalidateItems(it)
                            }
                            subProblem.setNA()
                        }


                    }
                }

                statusView.setImageResource(R.drawable.icon_ability_not_selected)
            }
        }

    }

    /**
     * Sum row for a problem with sub problems: the title is built from the problem name and the
     * total buttons are highlighted from its state; the buttons' clicks are wired in
     * onCreateLoadMoreViewHolder.
     */
    inner class SumResultViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        private val titleView = itemView.findViewById<TextView>(R.id.tv_rg_title)

        private val yesView = itemView.findViewById<TextView>(R.id.rb_total_yes)

        private val noView = itemView.findViewById<TextView>(R.id.rb_total_no)

        private val naView = itemView.findViewById<TextView>(R.id.rb_total_na)

        fun bind(model: ProblemModel) {
            // Read by the total buttons' click handlers to find the problem this holder shows.
            itemView.tag = model

            LogUtils.d(tag, "SumResultViewHolder bindData:${model.problemName}")
            // Only the first part returned by splitIntoPair is kept, followed by the check-result
            // string resource.
            titleView.text = splitIntoPair( model.problemName).first + itemView.context.getString(R.string.question_check_result)
            updateRadioButtonStatus(model,yesView,noView,naView)
        }

    }


    /**
     * The iterator is created now but consumed in a runnable posted to the RecyclerView, so the
     * refresh happens after the current click or result handling. The map is a fresh one from
     * applyToProblem, so later changes to rowMap do not affect it, and an empty map posts nothing.
     */
    private fun invalidateItems(map: Map<Int, Triple<Int, Int, ProblemModel>> ) {
        if (map.isNotEmpty()) {
            map.entries.iterator().apply {
                mRecyclerView.post {
                    while (hasNext()) {
                        val key = next().key
                        notifyItemChanged(key)
                        LogUtils.d(this@FormOneAdapter.tag, "invaldateItemsIn $key")
                    }
                }
            }
        }
    }




}
