/*
 * Lets the user pick non-compliance problems of one report and returns the picks to the caller.
 * onCreate seeds selectedProblems from the incoming "sellect_list" extra, then initView registers
 * the card binder and initData loads the report's problems into items through RetrofitClient. Both
 * the binder and the loader read selectedProblems, so it must be filled before either runs. The
 * toolbar's right button sends selectedProblems back under "sellect_issue" with result code 11.
 */
package com.selravia.outman.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.ProblemListItemBinding
import com.selravia.business_manager.databinding.RectifyWorkItemBinding
import com.selravia.business_manager.databinding.SubProblemItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.adapter.SetImageLoad
import com.selravia.outman.models.ProblemListItem
import com.selravia.outman.models.ProblemListOfReportModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_create_rectif.*

class RectificationIssueActivity : BaseActivity() {
    // Backing list handed to mLastAdapterManager on every refresh; it holds the loaded
    // ProblemListItem objects after already-chosen ones are filtered out.
    private lateinit var items: ArrayList<Any>
    private lateinit var mLastAdapterManager: LastAdapterManager

    // Shared by the binder, the click handlers and the toolbar result; it starts as the caller's
    // earlier picks and later holds the picks made on this screen.
    private val selectedProblems = ArrayList<ProblemListItem>()
    private var reportId = ""

    private fun initData() {
        // The id arrives as a string extra and is sent to the server as a Long.
        reportId = intent.getStringExtra("reportId")
        RetrofitClient.api.findProblemListOfReport(mapOf("reportId" to reportId.toLong()))
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : ErrorObserver<ProblemListOfReportModel>(this) {
                override fun onNext(t: ProblemListOfReportModel) {
                    super.onNext(t)
                    if (t.problemList != null){
                        // The loaded problems are appended to items, and problemList is never
                        // shown directly.
                        items.addAll(t.problemList!!)
                        // already selected problems are not offered again
                        selectedProblems.forEach { osp ->
                        items.removeAll { pb -> pb is ProblemListItem && pb.problemID == osp.problemID  }
                        }
                        // After filtering, the earlier picks are dropped, so the result only
                        // carries problems chosen on this screen. A caller that passed three picks
                        // gets back only the new ones.
                        selectedProblems.clear()
                    }
                    // This also runs when problemList is null, so the list is redrawn with
                    // whatever items already holds.
                    mLastAdapterManager.notifyDataChange(items)
                }
            })
    }


    private fun initView() {
        toolbar.setTitle(getString(R.string.select_non_compliance_item))
        toolbar.setRightOnClickListener {
            val intent = Intent()
            // The whole selectedProblems list goes into the result, so the caller gets every
            // problem still selected when the button is pressed.
            intent.putExtra("sellect_issue", selectedProblems)
            setResult(11, intent)
            finish()
        }
        mLastAdapterManager.registerType(
            ProblemListItem::class.java,
            Type<ProblemListItemBinding>(R.layout.rectif_item_issue_card).onBind { holder ->
                val c = holder.binding.item!!
                // Selection comes from selectedProblems rather than from the view, so a recycled
                // holder shows the right state for its new item.
                holder.binding.rlCard.isSelected = selectedProblems.contains(c)
                // The expand icon is kept in step with the card, and the issue body is hidden
                // while the card is selected.
                holder.binding.ivExp.isSelected = holder.binding.rlCard.isSelected
                holder.binding.llIssue.visibility = if (holder.binding.rlCard.isSelected) View.GONE else View.VISIBLE
                holder.binding.rlCard.setOnClickListener {
                    // Toggling the card also updates selectedProblems, so the state survives
                    // rebinding.
                    holder.binding.rlCard.isSelected = !holder.binding.rlCard.isSelected
                    if (holder.binding.rlCard.isSelected){
                        selectedProblems.add(c)
                    }
                    else{
                        selectedProblems.remove(c)
                    }
                    // This flips the expand icon and the issue body together with the card. When
                    // the icon matched the card before the click, a newly selected card collapses
                    // and a deselected one expands again.
                    holder.binding.ivExp.apply {
                        if (isSelected) {
                            isSelected = false
                            holder.binding.llIssue.visibility = View.VISIBLE
                        } else {
                            isSelected = true
                            holder.binding.llIssue.visibility = View.GONE
                        }
                    }
                }
                holder.binding.ivExp.setOnClickListener(ExpandIssueClickListener(holder))
                val subProblemArray = c.subProblemArray
                // A problem with no sub-problems shows its own images in rvGrid, and one with
                // sub-problems gets one inflated card per sub-problem.
                if (subProblemArray.isNullOrEmpty()) {
                    // A recycled holder may still hold sub-problem cards from an earlier item, so
                    // they are cleared first.
                    holder.binding.llSubIssue.removeAllViews()
                    val tag = holder.binding.rvGrid.tag
                    // The SetImageLoad is cached in the rvGrid tag, so later binds of this holder
                    // reuse it instead of making a new loader each time.
                    val setImageLoad =
                        (tag as? SetImageLoad) ?: SetImageLoad(
                            holder.layoutPosition,
                            holder.binding.rvGrid,
                            this@RectificationIssueActivity
                        ).also { holder.binding.rvGrid.tag = it }

                    setImageLoad.setImages(c.asImageItemList())
                } else {
                    holder.binding.llSubIssue.removeAllViews()
                    // Each sub-problem card is stacked under the previous one with a 15dp top
                    // margin and gets its own SetImageLoad for its images.
                    subProblemArray.forEach {
                        val u = DataBindingUtil.inflate<SubProblemItemBinding>(
                            LayoutInflater.from(this@RectificationIssueActivity),
                            R.layout.rectif_item_sub_issue_card,
                            null,
                            false
                        )
                        u.subProblemItem = it
                        holder.binding.llSubIssue.addView(
                            u.root,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DensityUtils.dp(15f)
                            })

                        SetImageLoad(
                            holder.layoutPosition,
                            u.rvGrid,
                            this@RectificationIssueActivity
                        ).setImages(it.asImageItemList())
                    }
                    holder.binding.llSubIssue.tag = holder.layoutPosition
                }
                val rectifyWorkArray = c.rectifyWorkArray
                // Cleared before every bind, so rectify-work cards from a recycled item never pile
                // up.
                holder.binding.llProblemContainer1.removeAllViews()
                if (! rectifyWorkArray.isNullOrEmpty()){
                    rectifyWorkArray.forEach {
                        val w = DataBindingUtil.inflate<RectifyWorkItemBinding>(
                            LayoutInflater.from(this@RectificationIssueActivity),
                            R.layout.rectify_card_item,
                            null,
                            false
                        )
                        w.rectifyWorkItem = it
                        holder.binding.llProblemContainer1.addView(
                            w.root,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DensityUtils.dp(15f)
                            })
                    }
                }

            }
        )
    }

    // The lateinit mLastAdapterManager and items must both be set before initView and initData,
    // because the binder and onNext use them.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_rectif)
        applyStatusBarDefaultColor()
        val selectList = intent.getSerializableExtra("sellect_list") as? ArrayList<ProblemListItem>
        if (!selectList.isNullOrEmpty()) {
            selectedProblems.addAll(selectList)
        }
        mLastAdapterManager = LastAdapterManager(list)
        items = ArrayList()
        initView()
        initData()

    }

}
