/*
 * Shows a list of problem items, each card with an expandable issue section, an optional image
 * grid, and rows built on the fly for sub-issues and rectification work. Callers deliver data
 * through updateTaskList. It copies the data into the shared items list and hands it to the
 * adapter. The adapter exists only after onLazyInitView. Data delivered earlier waits in items
 * until initView pushes it. The bind callback rebuilds or resets every part of a card on each
 * bind, because holders are recycled.
 */
package com.selravia.outman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.ProblemListItemBinding
import com.selravia.business_manager.databinding.RectifyWorkItemBinding
import com.selravia.business_manager.databinding.SubProblemItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.data.user.UserManager
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.adapter.SetImageLoad
import com.selravia.outman.models.ProblemListItem
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.fragment_work_task_list.*

class RectifyIssueFragment : BaseFragment() {

    // Backing list, refilled in place by updateTaskList and passed to the adapter by initView, so
    // data that arrives before the adapter exists still appears.
    private val items = ArrayList<Any>()
    // Null until onLazyInitView, so the adapter?. calls before then do nothing.
    private var adapter: LastAdapterManager? = null

    companion object {
        fun newInstance(): RectifyIssueFragment {
            return RectifyIssueFragment().apply {
                this.arguments = Bundle()
            }
        }
    }

    private fun initView() {
        // Runs for every bind, including recycled holders, so each view state below is set in both
        // branches rather than assumed fresh.
        adapter?.registerType(ProblemListItem::class.java, Type<ProblemListItemBinding>(R.layout.rectif_item_issue_card).onBind { holder ->
            with(holder) {
                val item = binding.item!!
                // the expand button is selected while the issue details are collapsed
                val isHidden = this.binding.llIssue.visibility == View.GONE
                this.binding.ivExp.isSelected = isHidden

                // A new listener on every bind, so the tap acts on the holder now showing this
                // item.
                this.binding.ivExp.setOnClickListener(ExpandToggleListener(this))

                if (!item.descImgArr.isNullOrEmpty()) {
                    binding.rvGrid.visibility = View.VISIBLE
                    // The grid's SetImageLoad is cached in the view's tag, so a recycled grid
                    // reuses its loader and only its images change. The layout position is
                    // captured only when the loader is first created.
                    binding.rvGrid.run {
                        (this.tag as? SetImageLoad ?: SetImageLoad(this@with.layoutPosition, binding.rvGrid, baseActivity!!).also {
                            this.tag = it
                        }).setImages(item.asImageItemList())
                    }
                } else {
                    binding.rvGrid.visibility = View.GONE
                }

                // Sub-issue rows are rebuilt from scratch, so rows left from the item this holder
                // showed before are cleared first.
                binding.llSubIssue.removeAllViews()
                if (!item.subProblemArray.isNullOrEmpty()) {
                    for (subItem in item.subProblemArray!!) {

                        // Inflated with no parent and not attached, so the layout params are
                        // supplied in addView below.
                        val binding1 = DataBindingUtil.inflate<SubProblemItemBinding>(LayoutInflater.from(baseActivity), R.layout.rectif_item_sub_issue_card, null, false)
                        binding1.subProblemItem = subItem

                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, its own height,
                        // with a 5dp gap above each row.
                        val params = LinearLayout.LayoutParams(-1, -2)
                        params.topMargin = DensityUtils.dp(5f)

                        this.binding.llSubIssue.addView(binding1.root, params)

                        // Each sub-issue row is freshly inflated, so it gets its own loader rather
                        // than one cached in a tag.
                        SetImageLoad(this.layoutPosition, binding1.rvGrid, baseActivity!!).setImages(subItem.asImageItemList())
                    }
                }

                // Cleared for the same reason as the sub-issue rows.
                this.binding.llProblemContainer1.removeAllViews()
                if (!item.rectifyWorkArray.isNullOrEmpty()) {

                    for (subItem in item.rectifyWorkArray!!) {

                        val binding1 = DataBindingUtil.inflate<RectifyWorkItemBinding>(LayoutInflater.from(baseActivity), R.layout.rectify_card_item, null, false)
                        binding1.rectifyWorkItem = subItem
                        val params = LinearLayout.LayoutParams(-1, -2)
                        params.topMargin = DensityUtils.dp(5f)
                        this.binding.llProblemContainer1.addView(binding1.root, params)
                    }
                }

                // INVISIBLE keeps the name's space in the layout. The else branch restores
                // visibility on recycled cards.
                if(item.formType == FormType.RVR_TYPE.code && UserManager.getUser().isHideScore){
                    this.binding.tvName.visibility = View.INVISIBLE
                } else {
                    this.binding.tvName.visibility = View.VISIBLE
                }
            }
        })
        adapter?.replaceData(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_work_task_list, container, false)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        rlv_work_list.animation = null
        adapter = LastAdapterManager(rlv_work_list)
        initView()
    }

    // Reads iv_empty, so it must be called after the view exists. The list's elements are copied,
    // so later changes to taskList don't reach the adapter.
    fun updateTaskList(taskList: List<Any>) {
        items.clear()
        items.addAll(taskList)
        adapter?.replaceData(items)

        if (items.isEmpty()) {
            iv_empty.visibility = View.VISIBLE
            iv_empty.text = getString(R.string.none, getString(R.string.non_compliance_item))
        } else {
            iv_empty.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
