/*
 * Binds a problem row. It shows either the problem's own images or, when sub-problems exist, one
 * inflated card per sub-problem, then adds one card per rectify work entry. It also sets a
 * long-click that deletes the problem after confirmation. Child cards go into LinearLayouts with
 * match-parent width and a 15dp top margin, and each container is emptied before cards are added
 * so a rebind does not duplicate them. Deletion edits activity.items and activity.selectedIssues,
 * then refreshes the list through mLastAdapterManager.
 */
package com.selravia.outman.activity

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.selravia.business_manager.databinding.ProblemListItemBinding
import com.selravia.business_manager.databinding.RectifyWorkItemBinding
import com.selravia.business_manager.databinding.SubProblemItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.outman.adapter.SetImageLoad
import com.github.nitrico.lastadapter.Holder
import org.jetbrains.anko.alert

class ProblemItemBinder(private val activity: RectificationActivity) : (Holder<ProblemListItemBinding>) -> Unit {
    override fun invoke(p1: Holder<ProblemListItemBinding>) {
        p1.bindItem()
    }

    private fun Holder<ProblemListItemBinding>.bindItem() {
        binding.apply {
            // item!! throws if no item is set on the binding; itemTag is also the object removed
            // when the row is deleted.
            val itemTag = item!!
            itemTag.apply {
                // With a null or empty sub-problem list, the images go into the row's own grid,
                // and the sub-issue container is cleared of cards from an earlier bind.
                if (this.subProblemArray.isNullOrEmpty()) {
                    // The loader is cached in the grid's tag so a rebind reuses it.
                    val issueImageAdapter = binding.rvGrid.tag as? SetImageLoad
                            ?: SetImageLoad(layoutPosition, binding.rvGrid, activity).also {
                                binding.rvGrid.tag = it
                            }
                    issueImageAdapter.setImages(this.asImageItemList())
                    binding.llSubIssue.removeAllViews()
                } else {
                    activity.run {
                        llSubIssue.removeAllViews()
                        this@apply.subProblemArray?.forEach {
                            // Inflated with a null parent and attachToParent set to false; the
                            // card is attached below with explicit layout params.
                            val binding: SubProblemItemBinding = DataBindingUtil.inflate<SubProblemItemBinding>(LayoutInflater.from(this),
                                    R.layout.rectif_item_sub_issue_card, null, false).apply {
                                subProblemItem = it
                            }
                            val layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DensityUtils.dpToPx(15f)
                            }
                            llSubIssue.addView(binding.root, layoutParams)
                            // Each sub-problem card gets a fresh SetImageLoad on its own grid and
                            // is not cached, because the cards are rebuilt on every bind.
                            val subIssueImageAdapter = SetImageLoad(layoutPosition, binding.rvGrid, this)
                            subIssueImageAdapter.setImages(it.asImageItemList())
                        }
                    }

                }
                // Cleared before the null check, so a row without rectify work never shows cards
                // left from a previous item.
                activity.run { llProblemContainer1.removeAllViews() }
                rectifyWorkArray?.run {
                    // An empty or null rectify list skips this block, so the container stays
                    // empty.
                    if (isNotEmpty()) {
                        activity.run {
                            llProblemContainer1.removeAllViews()
                            this@apply.rectifyWorkArray?.forEach {
                                val binding: RectifyWorkItemBinding = DataBindingUtil.inflate<RectifyWorkItemBinding>(LayoutInflater.from(this),
                                        R.layout.rectify_card_item, null, false).apply {
                                    rectifyWorkItem = it
                                }
                                val layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topMargin = DensityUtils.dpToPx(15f)
                                }
                                llProblemContainer1.addView(binding.root, layoutParams)
                            }
                        }
                    }
                }
                // long click to delete an issue
                binding.root.setOnLongClickListener {
                    // Only the positive button deletes; the negative button just dismisses the
                    // dialog.
                    activity.alert {
                        title = activity.getString(R.string.reminder)
                        message = activity.getString(R.string.to_delete_question_item)
                        negativeButton(activity.getString(R.string.no)) {
                            it.dismiss()
                        }
                        positiveButton(activity.getString(R.string.yes)) {
                            it.dismiss()
                            // The item is removed by reference from both lists, then the whole
                            // items list is passed to the adapter manager to redraw.
                            activity.items.remove(itemTag)
                            activity.selectedIssues.remove(itemTag)
                            activity.mLastAdapterManager.notifyDataChange(activity.items)
                        }
                    }.show()
                    // Returning true consumes the long click.
                    true
                }

            }
        }
    }
}
