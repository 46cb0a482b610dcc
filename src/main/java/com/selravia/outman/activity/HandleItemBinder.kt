/*
 * Binds one handling-option row of the report screen and keeps the draft submission on
 * DisposeReportActivity in step with it. Each bind first picks a stage (1 review, 2 handling, 3
 * handle result) from the option's operateType and the activity's pageIndex, and stores it in
 * currentItem[0]. The first bind, while activity.handleStatusSubmit is still null, creates that
 * draft and builds the step tabs from the report status. Every bind then seeds the chosen stage's
 * opinion from server data, fills the text and label views, and points the shared image grid
 * adapter at that stage's image list. The tab listener, text watcher and click helpers all receive
 * this binder, so they work on the same activity state and the same currentItem cell.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.business_manager.databinding.HandleOptionBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.adapter.SetImagePickAdapter
import com.selravia.outman.models.report_form_list.HandleResultOpinion
import com.selravia.outman.models.report_form_list.HandleStatusSubmit
import com.selravia.outman.models.report_form_list.HandlingOpinion
import com.selravia.outman.models.report_form_list.ReviewOpinion
import com.selravia.outman.view.StepBarTab
import com.github.nitrico.lastadapter.Holder

/**
 * Acts as the bind callback for a LastAdapter Holder. currentItem is used as a shared one-slot
 * mutable cell, so it must hold at least one element before invoke runs, or the writes to index 0
 * throw.
 */
class HandleItemBinder constructor(
    val activity: DisposeReportActivity,
    val currentItem: ArrayList<Int>
) :
    Function1<Holder<HandleOptionBinding>, Unit> {

    override fun invoke(holder: Holder<HandleOptionBinding>) {
        // The binding must already have its item set; a null item throws here.
        val handleOption = holder.binding.item!!
//        获取 setonTabselect position
        when (handleOption.operateType) {
            1 -> {
                currentItem[0] = 1

            }
            2 -> {
                when (activity.pageIndex) {
                    0 -> {
                        currentItem[0] = 2
                    }
                    1 -> {
                        currentItem[0] = 3
                    }
                }
            }
            3 -> {
                when (activity.pageIndex) {
                    0 -> {
                        currentItem[0] = 1
                    }
                    1 -> {
                        currentItem[0] = 2
                    }
                    2 -> {
                        currentItem[0] = 3
                    }

                }
            }

        }

        // Runs only on the first bind, while the draft is still null. Because of this, the tab
        // listener and the text watcher are attached once. addTextChangedListener adds a watcher
        // rather than replacing one, so attaching it on every bind would stack duplicate watchers.
        if (activity.handleStatusSubmit == null) {
            activity.handleStatusSubmit = HandleStatusSubmit(
                id = handleOption.id
            )
            holder.binding.tabStep.clearTabs()
            holder.binding.ivIn.isSelected = false
            holder.binding.ivIn2.isSelected = false
            holder.binding.ivIn3.isSelected = false
            val tabCheck =
                StepBarTab(
                    activity,
                    Pair(R.drawable.step_check_black, activity.getString(R.string.checking))
                )
            val tabRech = StepBarTab(
                activity,
                Pair(R.drawable.step_disposing_black, activity.getString(R.string.in_process))
            )

            val tabOk =
                StepBarTab(
                    activity,
                    Pair(R.drawable.step_dispose_black, activity.getString(R.string.Processed))
                )
            // All tabs start disabled. Only report statuses 2, 3 and 4 enable them and mark
            // progress. Any other status leaves every tab disabled, with its default state and no
            // step icon selected.
            tabCheck.isEnabled = false
            tabRech.isEnabled = false
            tabOk.isEnabled = false

            // The report status decides how far the step bar looks complete. With status 2 only
            // "checking" is marked done and the "processed" tab stays disabled. With status 4 all
            // three are marked done.
            when (activity.reportFormData!!.userBasic.status) {
                2 -> {
                    tabCheck.setTabState(true)
                    tabRech.setTabState(false)
                    tabOk.setTabState(false)
                    holder.binding.ivIn.isSelected = true
                    tabCheck.isEnabled = true
                    tabRech.isEnabled = true
                    tabOk.isEnabled = false
                }
                3 -> {
                    tabCheck.setTabState(true)
                    tabRech.setTabState(true)
                    tabOk.setTabState(false)
                    holder.binding.ivIn.isSelected = true
                    holder.binding.ivIn2.isSelected = true
                    holder.binding.ivIn3.isSelected = true
                    tabCheck.isEnabled = true
                    tabRech.isEnabled = true
                    tabOk.isEnabled = true
                }
                4 -> {
                    tabCheck.setTabState(true)
                    tabRech.setTabState(true)
                    tabOk.setTabState(true)
                    holder.binding.ivIn.isSelected = true
                    holder.binding.ivIn2.isSelected = true
                    holder.binding.ivIn3.isSelected = true
                    tabCheck.isEnabled = true
                    tabRech.isEnabled = true
                    tabOk.isEnabled = true
                }
            }
            // The tab layout follows operateType: type 1 hides the tab row entirely, type 2 adds
            // two tabs and type 3 adds three. This matches the page offsets used for currentItem
            // above.
            when (handleOption.operateType) {
                1 -> {
                    holder.binding.rlTab.visibility = View.GONE
                }
                2 -> {
                    holder.binding.rlTab.visibility = View.VISIBLE
                    holder.binding.ivIn2.visibility = View.VISIBLE
                    holder.binding.ivIn.visibility = View.GONE
                    holder.binding.ivIn3.visibility = View.GONE
                    holder.binding.tabStep.addTab(tabRech)
                    holder.binding.tabStep.addTab(tabOk)
                }
                3 -> {
                    holder.binding.rlTab.visibility = View.VISIBLE
                    holder.binding.ivIn2.visibility = View.GONE
                    holder.binding.ivIn.visibility = View.VISIBLE
                    holder.binding.ivIn3.visibility = View.VISIBLE
                    holder.binding.tabStep.addTab(tabCheck)
                    holder.binding.tabStep.addTab(tabRech)
                    holder.binding.tabStep.addTab(tabOk)
                }
            }

            // Selects the tab matching the activity's current page before the listener is
            // attached.
            holder.binding.tabStep.setCurrentItem(activity.pageIndex)
            holder.binding.tabStep.setOnTabSelectedListener(HandleItemTabListener(this, holder))
            LogUtils.debug("ddd", "------" + currentItem[0])
            holder.binding.etDocument.addTextChangedListener(OpinionTextWatcher(this, holder))
        }
        var listLable = arrayListOf<String>()
        // Clears the click handler left by an earlier bind. If the stage is outside 1 to 3, the
        // label view stays unclickable.
        holder.binding.tvDisposeName.setOnClickListener(null)
        when (currentItem[0]) {
            1 -> {
                // The review opinion is created once, from the option's server text and images.
                // Later binds reuse it, so edits the user has already made survive rebinding.
                if (activity.handleStatusSubmit?.reviewOpinion == null) {
                    activity.handleStatusSubmit?.reviewOpinion =
                        ReviewOpinion(handleOption.reviewOpinion)
                    handleOption.reviewImgId?.forEach {
                        activity.handleStatusSubmit?.reviewOpinion!!.images.add(it.asImageItem())
                    }
                }
                holder.binding.tvDisposeName.setDest(activity.getString(R.string.verified_as))
                // Sets the submit type by comparing the report status with this stage. A status of
                // 2 or more means the review step is already reached, so type becomes 1 with the
                // "refresh" caption. Otherwise type is 2 with the "refresh as reviewed" caption. A
                // null reportFormData or userBasic throws here because of the !!.
                holder.binding.tvDispose.text = if (activity.reportFormData?.userBasic?.status!! >= 2) {
                    activity.handleStatusSubmit?.type = 1
                    activity.getString(R.string.refresh)
                } else {
                    activity.handleStatusSubmit?.type = 2
                    activity.getString(R.string.refresh_as_reviewed)
                }
                holder.binding.etDocument.hint =
                    activity.getString(R.string.please_input_your_comment)
                // Each elvis keeps a value already on the draft and falls back to the server value
                // only when the draft field is null. Clearing a draft field to null therefore
                // restores the server value on the next bind.
                activity.handleStatusSubmit?.reviewOpinion?.lableId =
                    activity.handleStatusSubmit?.reviewOpinion?.lableId ?: handleOption.reviewLabelId?.toLong()
                activity.handleStatusSubmit?.reviewOpinion?.reviewOpinion =
                    activity.handleStatusSubmit?.reviewOpinion?.reviewOpinion
                        ?: handleOption.reviewOpinion
                activity.handleStatusSubmit?.reviewOpinion?.lableName =
                    activity.handleStatusSubmit?.reviewOpinion?.lableName
                        ?: handleOption.reviewLabelName
                holder.binding.etDocument.setText(activity.handleStatusSubmit?.reviewOpinion?.reviewOpinion)
                holder.binding.tvDisposeName.setResult(activity.handleStatusSubmit?.reviewOpinion?.lableName.orEmpty())
                // Collects the review label names for the picker. listLable is rebuilt on each
                // bind, so the list matches the current stage.
                handleOption.reviewLableList?.forEach {
                    listLable.add(it.labelName)
                }
                holder.binding.tvDisposeName.setOnClickListener(
                    HandleItemReviewLabelClick(
                        this,
                        listLable,
                        holder,
                        handleOption
                    )
                )

            }
            2 -> {
                // Same seeding as the review branch, for the handling opinion and its images.
                if (activity.handleStatusSubmit?.handlingOpinion == null) {
                    activity.handleStatusSubmit?.handlingOpinion =
                        HandlingOpinion(handleOption.handlingOpinion)
                    handleOption.handlingImgId?.forEach {
                        activity.handleStatusSubmit?.handlingOpinion!!.images.add(it.asImageItem())
                    }
                }
                holder.binding.tvDisposeName.setDest(activity.getString(R.string.processed_as))
                // For the handling stage the threshold is status 3: status 3 or higher gives type
                // 1 ("refresh"), a lower status gives type 2. For example, status 2 gives type 2.
                holder.binding.tvDispose.text =
                    if (activity.reportFormData?.userBasic?.status!! >= 3) {
                        activity.handleStatusSubmit?.type = 1
                        activity.getString(R.string.refresh)
                    } else {
                        activity.handleStatusSubmit?.type = 2
                        activity.getString(R.string.refreshed_as_in_process)
                    }
                holder.binding.etDocument.hint =
                    activity.getString(R.string.plese_input_your_xxx_comment, activity.getString(R.string.process))
                // Draft values win over server values, as in the review branch.
                activity.handleStatusSubmit?.handlingOpinion?.lableId =
                    activity.handleStatusSubmit?.handlingOpinion?.lableId ?: handleOption.handlingLabelId?.toLong()

                activity.handleStatusSubmit?.handlingOpinion?.handlingOpinion =
                    activity.handleStatusSubmit?.handlingOpinion?.handlingOpinion
                        ?: handleOption.handlingOpinion

                activity.handleStatusSubmit?.handlingOpinion?.lableName =
                    activity.handleStatusSubmit?.handlingOpinion?.lableName
                        ?: handleOption.handlingLabelName
                holder.binding.etDocument.setText(activity.handleStatusSubmit?.handlingOpinion?.handlingOpinion)
                holder.binding.tvDisposeName.setResult(activity.handleStatusSubmit?.handlingOpinion?.lableName.orEmpty())
                handleOption.handlingLableList?.forEach {
                    listLable.add(it.labelName)
                }
                holder.binding.tvDisposeName.setOnClickListener(
                    HandleItemHandlingLabelClick(
                        this,
                        listLable,
                        holder,
                        handleOption
                    )
                )
            }
            3 -> {
                // Same seeding as the other branches, for the handle-result opinion and its
                // images.
                if (activity.handleStatusSubmit?.handleResultOpinion == null) {
                    activity.handleStatusSubmit?.handleResultOpinion =
                        HandleResultOpinion(handleOption.handleResultOpinion)

                    handleOption.handleResultImgId?.forEach {
                        activity.handleStatusSubmit?.handleResultOpinion!!.images.add(it.asImageItem())
                    }
                }
                holder.binding.etDocument.hint =
                    activity.getString(R.string.plese_enter_the_processed_result)
                // For the result stage the threshold is status 4. Across the three branches, stage
                // n compares against status n + 1.
                holder.binding.tvDispose.text =
                    if (activity.reportFormData?.userBasic?.status!! >= 4) {
                        activity.handleStatusSubmit?.type = 1
                        activity.getString(R.string.refresh)
                    } else {
                        activity.handleStatusSubmit?.type = 2
                        activity.getString(R.string.refreshed_as_processed)
                    }
                // Draft values win over server values, as in the other branches.
                activity.handleStatusSubmit?.handleResultOpinion?.lableId =
                    activity.handleStatusSubmit?.handleResultOpinion?.lableId ?: handleOption.handleResultLabelId?.toLong()
                activity.handleStatusSubmit?.handleResultOpinion?.handleResultOpinion =
                    activity.handleStatusSubmit?.handleResultOpinion?.handleResultOpinion
                        ?: handleOption.handleResultOpinion

                activity.handleStatusSubmit?.handleResultOpinion?.lableName =
                    activity.handleStatusSubmit?.handleResultOpinion?.lableName
                        ?: handleOption.handleResultLabelName
                holder.binding.etDocument.setText(
                    activity.handleStatusSubmit?.handleResultOpinion?.handleResultOpinion
                )
                holder.binding.tvDisposeName.setResult(activity.handleStatusSubmit?.handleResultOpinion?.lableName.orEmpty())
                holder.binding.tvDisposeName.setDest(activity.getString(R.string.processed_result))
                handleOption.handledLableList?.forEach {
                    listLable.add(it.labelName)
                }
                holder.binding.tvDisposeName.setOnClickListener(
                    HandleItemHandleResultLabelClick(
                        this,
                        listLable,
                        holder,
                        handleOption
                    )
                )
            }
        }
        // The image adapter is cached in the RecyclerView's tag, so a recycled row reuses it
        // instead of creating a new one. The safe cast yields null when the tag holds something
        // else, and the adapter is then rebuilt and stored.
        var tagAdapter = holder.binding.rvGrid.tag as? SetImagePickAdapter
        if (tagAdapter == null) {
            tagAdapter =
                SetImagePickAdapter(holder.binding.rvGrid, activity, activity.mLastAdapterManager)
            holder.binding.rvGrid.tag = tagAdapter
        }
        // Both counts come from the stage number. For example, a row at layout position 0 bound to
        // stage 3 gets selectedCount 3 and initialCount 3.
        tagAdapter.selectedCount = holder.layoutPosition + currentItem[0]
        tagAdapter.initialCount = currentItem[0]
        // The !! relies on the branch above having created the matching opinion for this stage. If
        // currentItem[0] is outside 1 to 3, no images are bound and the adapter keeps its previous
        // list.
        when (currentItem[0]) {
            1 -> tagAdapter.bindImages(
                activity.handleStatusSubmit?.reviewOpinion!!.images,
                HandleItemSetReviewImages(this)
            )
            2 -> tagAdapter.bindImages(
                activity.handleStatusSubmit?.handlingOpinion!!.images,
                HandleItemSetHandlingImages(this)
            )
            3 -> tagAdapter.bindImages(
                activity.handleStatusSubmit?.handleResultOpinion!!.images,
                HandleItemSetHandleResultImages(this)
            )
        }

        // Replaces any submit handler from an earlier bind with one tied to this holder.
        holder.binding.tvDispose.setOnClickListener(null)
        holder.binding.tvDispose.setOnClickListener(
            SubmitClickListener(
                this,
                holder
            )
        )
    }

}
