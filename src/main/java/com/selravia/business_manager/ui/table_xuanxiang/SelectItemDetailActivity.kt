/*
 * Opens one kind of problems from a stored table so they can be viewed or edited as audits, then
 * writes the edits back. onCreate takes a table name and kind index from the intent and loads that
 * kind through SelectFileHelper. It turns each problem into a SelectItem and registers one
 * AuditInfo per item and sub-item in the AuditLayoutManager. SelectItemDetailAdapter then shows
 * them. On save, each audit's images and advise are copied onto the item with the same id, and the
 * items are written back as Problems. The static SelectItemMainActivity.isViewMode flag decides
 * read-only display, the toolbar layout and whether leaving asks to save.
 */
package com.selravia.business_manager.ui.table_xuanxiang

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.ui.custom_view.AuditInfo
import com.selravia.business_manager.ui.custom_view.AuditLayoutManager
import com.selravia.business_manager.ui.table_xuanxiang.model.KindArray
import com.selravia.business_manager.ui.table_xuanxiang.model.currentStep
import com.selravia.business_manager.ui.table_xuanxiang.model.Problem
import com.selravia.business_manager.ui.table_xuanxiang.model.SelectModel
import com.selravia.business_manager.utils.GridLayoutImageHelper
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.sumAndTruncate
import com.selravia.outman.utils.HtmlUtils
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewDeletActivity
import kotlinx.android.synthetic.main.activity_select_item_detail.*

class SelectItemDetailActivity : BaseActivity() {

    // The kind picked by kindIndex from the table file; its kindID is the key used when saving.
    lateinit var mKindModel: KindArray
    lateinit var mAdapter: SelectItemDetailAdapter
    // Holds the audits created in onCreate; saveTableContent reads user edits back from these same
    // objects.
    lateinit var mAuditLayoutDataManager: AuditLayoutManager
    private var kindIndex: Int = 0
    lateinit var mTableName: String
    lateinit var dialog: AlertDialogs
    val tag = "SelectItemDetailActivity"
    lateinit var mFileHelper: SelectFileHelper
    lateinit var mGridLayoutImageHelper: GridLayoutImageHelper<String>
    // Pool of TextViews shared with the adapter and emptied in onDestroy.
    lateinit var mViewContainer: ViewPool<TextView>

    // Each item gets its own audit, keyed by problemId and subProblemId. The audit starts with an empty
    // image list, which replaceImageItems then fills from the item.
    private fun addAuditInfo(problem: SelectItem) {
        // The id is built with the same sumAndTruncate call that saveTableContent uses to match
        // audits to items, so both must stay identical.
        val audit = AuditInfo(
            sumAndTruncate(problem.problemId, problem.subProblemId),
            false,
            problem.advise,
            ArrayList(),
            optionalCount = problem.optionalCount
        ).apply {
            replaceImageItems(problem.images)
        }
        mAuditLayoutDataManager.getAudits().add(audit)
    }

    // Copies audit edits into the items, converts and writes them. With isBack true it finishes at
    // once. Otherwise it shows a dialog where confirm leaves and cancel stays on the page.
    private fun saveTableContent(isBack: Boolean = false) {

        fun updateAuditInfo(problemDetail: SelectItem, audit: AuditInfo) {
            // Items whose ids collide all receive the data of every matching audit, and the last
            // match wins.
            if (sumAndTruncate(problemDetail.problemId, problemDetail.subProblemId) == audit.id) {
                LogUtils.log(
                    tag,
                    "find audit info~~ ${problemDetail.title}  auditInfo-->${audit.toString()} \n"
                )
                problemDetail.run {
                    // Clearing first makes the audit's image list replace the item's list instead
                    // of being appended; a null advise is stored as an empty string.
                    images.clear()
                    images.addAll(audit.imageItems)
                    advise = audit.advise ?: ""
                }
            }
        }

        // Every audit is compared with every item, so the work grows as audits times items. For an
        // item with sub-items, only the sub-items are matched here; the parent's own images and
        // advise stay as loaded.
        mAuditLayoutDataManager.getAudits().forEach { auditInfo ->
            mAdapter.dataList.forEach { problemDetail ->
                if (problemDetail.hasSubItems) {
                    problemDetail.subItems.forEach { problemDetail1 ->
                        updateAuditInfo(problemDetail1, auditInfo)
                    }
                } else {
                    updateAuditInfo(problemDetail, auditInfo)
                }
            }
        }
        // One Problem per top-level item, in list order, handed with the kind's ID to
        // updateKindProblems.
        val itemSubmitList = ArrayList<Problem>()
        mAdapter.dataList.forEach { selectItem ->
            itemSubmitList.add(ProblemConverter.toProblem(selectItem))
        }
        mFileHelper.updateKindProblems(mKindModel.kindID, itemSubmitList)
        if (isBack) {
            finish()
        } else {
            val alertDialog = AlertDialogs(this).setTitle(
                getString(R.string.successfully_saved)
            )
                .setMessage(getString(R.string.Return_to_the_previous_page))
                .setCancelText(getString(R.string.no))
                .setConfirmText(getString(R.string.button_back))
            alertDialog.setConfirmClickListener(View.OnClickListener {
                alertDialog.dismiss()
                finish()
            })
            alertDialog.show()
        }

    }

    // Only called in view mode, so editable, locked and draft end up true and enabled ends up
    // false.
    private fun configureAuditLayout() {
        mAuditLayoutDataManager.setEditable(SelectItemMainActivity.isViewMode)
        mAuditLayoutDataManager.setLocked(SelectItemMainActivity.isViewMode)
        mAuditLayoutDataManager.setDraft(SelectItemMainActivity.isViewMode)
        mAuditLayoutDataManager.setEnabled(!SelectItemMainActivity.isViewMode)
    }

    // In view mode back leaves directly. In edit mode a dialog asks first: confirm saves and then
    // finishes through saveTableContent(true), and cancel leaves without saving.
    override fun onBackPressedSupport() {
        if (SelectItemMainActivity.isViewMode) {
            super.onBackPressedSupport()
        } else {
            dialog.setMessage(getString(R.string.operation_not_saved_need_to_save))
                .setOnConfirmListener { _, _ ->
                    dialog.dismiss()
                    saveTableContent(true)
                }
                .setOnCancelListener { _, _ ->
                    dialog.dismiss()
                    super.onBackPressedSupport()
                }
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_item_detail)
        applyStatusBarDefaultColor(this)
        currentStep = 1
        toolbar.setLeftOnClickListener(
            View.OnClickListener {
                onBackPressedSupport()
            }
        )

        dialog = AlertDialogs(this)

        mViewContainer = ViewPool(this, TextView::class.java)
        // A missing extra falls back to kind 0; an index beyond kindArray makes get throw.
        kindIndex = intent.getIntExtra("SelectItemDetailActivity_index", 0)
        mTableName = intent.getStringExtra("SelectItemDetailActivity_table_name")
        mFileHelper = SelectFileHelper(mTableName)
        mKindModel =
            mFileHelper.readFromFile().kindArray.get(kindIndex)
        val problems = mKindModel.problems.map { problem -> problem.asSelectItem() }

        mAuditLayoutDataManager = AuditLayoutManager(this)
        mAuditLayoutDataManager.setChanged(true)
        // Shared fold state for the toggle below; false means the button offers "unfold all".
        // Example: the first tap sees false, shows "fold all", sets flag to true and expands every
        // item and sub-item before refresh.
        var flag = false
        if (SelectItemMainActivity.isViewMode) {
            configureAuditLayout()
            // In view mode the fold toggle sits on the right text, because edit mode needs that
            // slot for saving.
            toolbar.mTvRight.setTextColor(ContextCompat.getColor(this, R.color.blue_tab_select))
            toolbar.mTvRight.setText(getString(R.string.unfold_all))
            toolbar.mTvRight.setOnClickListener {
                if (flag) {
                    toolbar.findViewById<TextView>(com.selravia.business_manager.R.id.tv_right).setText(getString(R.string.unfold_all))
                } else {
                    toolbar.findViewById<TextView>(com.selravia.business_manager.R.id.tv_right).setText(getString(R.string.fold_all))
                }
                flag = !flag
                mAdapter.dataList.forEach { problemDetail ->
                    problemDetail.isExpanded = flag
                    if (problemDetail.hasSubItems) {
                        problemDetail.subItems.forEach { problemDetail1 ->
                            problemDetail1.isExpanded = flag
                        }
                    }
                }
                mAdapter.refresh()
            }
        } else {
            // The opinion prompt is set only in edit mode, where audits accept input.
            mAuditLayoutDataManager.setOpinion(
                getString(
                    R.string.please_enter_descriptions_f, "..."
                )
            )

            // In edit mode the fold toggle moves to the second right text view and repeats the
            // view-mode toggle logic on it.
            HtmlUtils.show(toolbar.findViewById<TextView>(com.selravia.business_manager.R.id.tv_right_1))
            toolbar.findViewById<TextView>(com.selravia.business_manager.R.id.tv_right_1).setTextColor(
                ContextCompat.getColor(
                    this@SelectItemDetailActivity,
                    R.color.blue_tab_select
                )
            )
            toolbar.findViewById<TextView>(com.selravia.business_manager.R.id.tv_right_1)
                .setText(getString(R.string.unfold_all))
            toolbar.findViewById<TextView>(com.selravia.business_manager.R.id.tv_right_1).setOnClickListener {
                if (flag) {
                    toolbar.findViewById<TextView>(com.selravia.business_manager.R.id.tv_right_1).setText(getString(R.string.unfold_all))
                } else {
                    toolbar.findViewById<TextView>(com.selravia.business_manager.R.id.tv_right_1).setText(getString(R.string.fold_all))
                }
                flag = !flag
                mAdapter.dataList.forEach { problemDetail ->
                    problemDetail.isExpanded = flag
                    if (problemDetail.hasSubItems) {
                        problemDetail.subItems.forEach { problemDetail1 ->
                            problemDetail1.isExpanded = flag
                        }
                    }
                }
                mAdapter.refresh()
            }

            // Saving from the toolbar keeps the page open and asks whether to go back.
            toolbar.setRightOnClickListener(
                View.OnClickListener {
                    saveTableContent()
                }
            )
        }
        // The click handler opens a full-screen preview of an audit's image URLs with deletion
        // disabled.
        mGridLayoutImageHelper = GridLayoutImageHelper<String>(
            3,
            View.OnClickListener {
                // The clicked view must carry its index and URL list as tags; a tag that does not
                // parse as an Int throws.
                val position = Integer.parseInt(it.getTag(R.id.task_image_index).toString())
                val imageUrls = it.getTag(R.id.urls) as List<String>
                val images =
                    ArrayList<ImageItem>()

                // Each URL becomes an ImageItem path, keeping the order so the index still points
                // at the tapped image.
                imageUrls.map {
                    ImageItem().apply {
                        path = it
                    }
                }.apply {
                    images.addAll(this)
                }

                val intent = Intent(
                    this@SelectItemDetailActivity,
                    ImagePreviewDeletActivity::class.java
                )
                intent.putExtra(
                    "extra_image_items",
                    images
                )
                intent.putExtra("PARAM_CAN_DEL", false)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                startActivity(intent)
            }
        )

        // Audits are registered in display order, each parent before its sub-items, and every item
        // takes its read-only state from view mode.
        problems.forEach {
            // 设置外层样式
            it.isReadOnly = SelectItemMainActivity.isViewMode
            addAuditInfo(it)
            if (it.hasSubItems) {
                // 设置内层样式
                it.subItems.forEach { detail ->
                    detail.isReadOnly = SelectItemMainActivity.isViewMode
                    addAuditInfo(detail)
                }
            }
        }

        mAdapter = SelectItemDetailAdapter(
            mAuditLayoutDataManager,
            mViewContainer,
            mGridLayoutImageHelper
        ).apply {
            setData(problems, false)
        }

        // The adapter is attached only after all audits exist, since it is built around the same
        // AuditLayoutManager.
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
    }

    override fun onDestroy() {
        // The pool is cleared before the base class tears down the activity.
        mViewContainer.clear()
        super.onDestroy()
    }

    companion object
}
