/*
 * Shows and edits one kind of a stored inspection table, then writes the whole table back.
 * onCreate reads the kind array from the file named by the table-name extra. It flattens the
 * chosen kind's problems and sub-problems into AuditInfo entries on a shared AuditLayoutManager
 * and hands the kind and that manager to a TableItemFragment2. On save, matching audit advice and
 * images are copied onto the fragment's selected items, the kind's problem list is rebuilt from
 * them, audit text is copied onto stored problems and the array is saved. In view mode the back
 * key leaves at once and the toolbar only folds or unfolds items.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selravia.App
import com.selravia.business_manager.R.id
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.ui.custom_view.AuditInfo
import com.selravia.business_manager.ui.custom_view.AuditLayoutManager
import com.selravia.business_manager.ui.table_xuanxiang.ProblemConverter
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.business_manager.ui.table_xuanxiang.model.currentStep
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.GridLayoutImageHelper
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.sumAndTruncate
import com.selravia.business_manager.utils.toExecuteImg
import com.selravia.outman.utils.HtmlUtils
import com.lzy.imagepicker.bean.ImageItem
import kotlinx.android.synthetic.main.activity_table_detail2.*
import org.jetbrains.anko.alert

class TableDetailActivity2 : BaseActivity() {
    private var leftPadding = 0
    /**
     * Holds the AuditInfo list that buildAuditInfoList fills, the fragment works on, and
     * applyItemsToKind and saveAndShowDialog read back; all of them match entries by id.
     */
    lateinit var mAuditLayoutDataManager: AuditLayoutManager
    /**
     * Every kind from the stored file; applyItemsToKind replaces only the entry at kindIndex, but
     * saveAndShowDialog writes the whole list back.
     */
    lateinit var kindModels: List<KindModel>
    /**
     * Overwritten in onCreate by the table-name extra, which also names the file that is read and
     * saved.
     */
    private var tableName = App.getInstance().getString(R.string.enter_description_text)
    lateinit var fragment: TableItemFragment2
    lateinit var viewContainer: ViewPool<TextView>
    lateinit var gridLayoutImageHelper: GridLayoutImageHelper<String>
    /**
     * Position of the edited kind in kindModels, taken from INDEX_KEY and defaulting to 0.
     */
    private var kindIndex = 0
    private val tag = "TableDetailActivity"
    lateinit var mRVRFileHelper: TableModelFileHelper

    /**
     * In edit mode the user must choose between saving and giving up; giving up leaves without
     * writing the file.
     */
    override fun onBackPressedSupport() {
        if (TableMainActivity.isViewMode) {
            super.onBackPressedSupport()
        } else {
            alert {
                title = getString(R.string.reminder)
                message = getString(R.string.operation_not_saved_need_to_save)
                positiveButton(getString(R.string.save)) {
                    it.dismiss()
                    // Saving does not close the activity here; it closes only from the cancel
                    // button of the saved dialog.
                    applyItemsToKind(kindIndex)
                }
                negativeButton(getString(R.string.give_up)) {
                    it.dismiss()
                    super.onBackPressedSupport()
                }
            }.show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_table_detail2)
        applyStatusBarDefaultColor(this)
        currentStep = 1
        mAuditLayoutDataManager = AuditLayoutManager(this)
        // Runs before any audits exist, and only when view mode is on.
        if (TableMainActivity.isViewMode) {
            configureAuditLayout()
        }
        mAuditLayoutDataManager.setChanged(true)
        val hint = getString(R.string.please_enter, "...")
        mAuditLayoutDataManager.setOpinion(hint)
        tableName = intent.getStringExtra(param_table_name)
        // A blank table name stops the activity at once, since the file helper below needs it to
        // find the stored table.
        if (tableName.isBlank()) {
            throw RuntimeException("must pass table name")
        }
        mRVRFileHelper = TableModelFileHelper(tableName)
        toolbar.setTitle(getString(R.string.check_details))
        toolbar.setLeftOnClickListener { onBackPressedSupport() }
        kindIndex = intent.getIntExtra(INDEX_KEY, 0)
        viewContainer = ViewPool(this, TextView::class.java)
        gridLayoutImageHelper = GridLayoutImageHelper(3, null)
        leftPadding = DensityUtils.getScreenWidth() / 2 - DensityUtils.dpToPx(105f)
        // The stored file must hold a TableModel or reading it throws. kindIndex must be a valid
        // index into kindArray, or the lookup below throws.
        kindModels = mRVRFileHelper.readFromFile().kindArray
        val kindModel = kindModels[kindIndex]
        // Audits are built before the fragment is created, so the fragment receives a manager that
        // already holds one entry per leaf problem.
        buildAuditInfoList(kindModel, mAuditLayoutDataManager)
        val kindModel2 = kindModels[kindIndex]
// start toolbar
        val tvRight: TextView = toolbar.findViewById(id.tv_right)
        tvRight.setMovementMethod(LinkMovementMethod.getInstance())
        // Captured by whichever click listener is set below, so each press flips the state left by
        // the previous one; it starts false, so the first press expands every item and relabels
        // the button fold_all.
        var isExpand = false
        if (TableMainActivity.isViewMode) {
            toolbar.mTvRight.setTextColor(ContextCompat.getColor(this, R.color.blue_tab_select))
            toolbar.mTvRight.text = getString(R.string.unfold_all)
            toolbar.mTvRight.setOnClickListener {
                if (isExpand) {
                    toolbar.findViewById<TextView>(id.tv_right).text = getString(R.string.unfold_all)
                } else {
                    toolbar.findViewById<TextView>(id.tv_right).text = getString(R.string.fold_all)
                }
                isExpand = !isExpand
                // fragment is assigned further down in onCreate; the listener reads it only when
                // clicked, which is after that assignment.
                for (item in fragment.getSelectItems()) {
                    item.isExpanded = isExpand
                    if (item.hasSubItems) {
                        for (child in item.subItems) {
                            child.isExpanded = isExpand
                        }
                    }
                }
                // Expansion flags alone do not change the list; the adapter must rebuild its
                // visible rows to show them.
                fragment.adapter?.rebuildVisibleItems()
            }
        } else {
            // In edit mode the fold toggle moves to a second toolbar text, because mTvRight
            // becomes the save button below.
            HtmlUtils.show(toolbar.findViewById<TextView>(id.tv_right_1))
            toolbar.findViewById<TextView>(id.tv_right_1)
                .setTextColor(ContextCompat.getColor(this, R.color.blue_tab_select))
            toolbar.findViewById<TextView>(id.tv_right_1).text = getString(R.string.unfold_all)
            toolbar.findViewById<TextView>(id.tv_right_1).setOnClickListener {
                if (isExpand) {
                    toolbar.findViewById<TextView>(id.tv_right_1).text = getString(R.string.unfold_all)
                } else {
                    toolbar.findViewById<TextView>(id.tv_right_1).text = getString(R.string.fold_all)
                }
                isExpand = !isExpand
                for (item in fragment.getSelectItems()) {
                    item.isExpanded = isExpand
                    if (item.hasSubItems) {
                        for (child in item.subItems) {
                            child.isExpanded = isExpand
                        }
                    }
                }
                fragment.adapter?.rebuildVisibleItems()
            }
            toolbar.mTvRight.setOnClickListener {
                applyItemsToKind(kindIndex)
            }
        }
        //end toolbar
        fragment = TableItemFragment2.newInstance(kindModel2)
        // The fragment shares this activity's audit manager, view pool and image grid helper, so
        // its edits land in the same audit list that saving reads.
        fragment.setAuditLayoutDataManager(
            mAuditLayoutDataManager,
            viewContainer,
            gridLayoutImageHelper
        )
        supportFragmentManager.beginTransaction()
            .add(R.id.fl, fragment)
            .commit()
    }

    /**
     * A problem without sub-problems gives one entry keyed by sumAndTruncate(problemID, 0); a
     * problem with sub-problems gives one entry per sub-problem keyed by sumAndTruncate(problemID,
     * subProblemID), and none for itself. optionalCount starts at 1000 and is raised before each
     * entry, so a kind with two plain problems and one problem with three sub-problems numbers its
     * five entries 1001 to 1005.
     */
    private fun buildAuditInfoList(
        kindModel: KindModel,
        auditLayoutDataManager: AuditLayoutManager
    ) {
        var optionalCount = 1000
        for (problemModel in kindModel.problemArray) {
            if (!problemModel.hasSubProblem) {
                val id = sumAndTruncate(problemModel.problemID, 0)
                val advice = problemModel.problemDescription
                val imgArr = problemModel.descImgArr
                val imageItems: ArrayList<ImageItem> = ArrayList()
                for (execute_img in imgArr) {
                    imageItems.add(execute_img.asImageItem())
                }
                optionalCount += 1
                val auditInfo = AuditInfo(
                    id,
                    advise = advice,
                    imageItems = imageItems,
                    optionalCount = optionalCount
                )
                auditLayoutDataManager.getAudits().add(auditInfo)
                // Skips the sub-problem loop, so a plain problem yields exactly one entry.
                continue
            }
            for (subProblemModel in problemModel.subProblemArray) {
                val id = sumAndTruncate(problemModel.problemID, subProblemModel.subProblemID)
                val advice = subProblemModel.problemDescription
                val imgArr = subProblemModel.descImgArr
                val imageItems: ArrayList<ImageItem> = ArrayList()
                for (execute_img in imgArr) {
                    imageItems.add(execute_img.asImageItem())
                }
                optionalCount += 1
                val auditInfo = AuditInfo(
                    id,
                    advise = advice,
                    imageItems = imageItems,
                    optionalCount = optionalCount
                )
                auditLayoutDataManager.getAudits().add(auditInfo)
            }
        }
    }

    /**
     * Uses the same sumAndTruncate keys as buildAuditInfoList, so an item finds its audit only
     * when both come from the same problem and sub-problem IDs. A match replaces the item's images
     * and advice; a matched audit must have non-null advice or the !! throws.
     */
    private fun applyItemsToKind(kindIndex: Int) {
        val selectItems = fragment.getSelectItems()
        for (viewHolder in selectItems) {
            if (viewHolder.hasSubItems) {
                // For items with sub-items only the sub-items are matched; the parent keeps its
                // own images and advice.
                for (selectItem in viewHolder.subItems) {
                    for (auditInfo in mAuditLayoutDataManager.getAudits()) {
                        if (sumAndTruncate(
                                selectItem.problemId,
                                selectItem.subProblemId
                            ) == auditInfo.id
                        ) {
                            selectItem.images.clear()
                            selectItem.images.addAll(auditInfo.imageItems)
                            selectItem.advise = auditInfo.advise!!
                        }
                    }
                }
            } else {
                for (auditInfo in mAuditLayoutDataManager.getAudits()) {
                    if (sumAndTruncate(
                            viewHolder.problemId,
                            viewHolder.subProblemId
                        ) == auditInfo.id
                    ) {
                        viewHolder.images.clear()
                        viewHolder.images.addAll(auditInfo.imageItems)
                        viewHolder.advise = auditInfo.advise!!
                    }
                }
            }
        }
        // The kind's new problem list holds only the selected items, converted in their current
        // order.
        val problemModels: MutableList<ProblemModel> = ArrayList(selectItems.size)
        for (viewHolder in selectItems) {
            problemModels.add(
                ProblemConverter.toProblemModel(
                    viewHolder
                )
            )
        }

        // carry over the sub-problem units of the stored models
        for (problemModel in problemModels) {
            // A rebuilt model takes subProblemUnitArray from the stored model with the same
            // problemID; with duplicate IDs the last stored match wins, and a model with no match
            // keeps what the converter gave it.
            for (oldModel in kindModels[kindIndex].problemArray) {
                if (problemModel.problemID == oldModel.problemID) {
                    problemModel.subProblemUnitArray = oldModel.subProblemUnitArray
                }
            }
        }
        kindModels[kindIndex].problemArray = problemModels
        // Marked done together with the new list, so the saved file records this kind as finished.
        kindModels[kindIndex].isDone = true
        saveAndShowDialog()
    }

    /**
     * Scans every kind and compares each top-level problemID directly with each audit id; a match
     * sets the description to the advice, or to an empty string when it is null, and replaces the
     * image list with the audit images converted by toExecuteImg. The file is written before the
     * dialog appears.
     */
    private fun saveAndShowDialog() {
        for (kindModel in kindModels) {
            for (problemModel in kindModel.problemArray) {
                for (auditInfo in mAuditLayoutDataManager.getAudits()) {
                    if (problemModel.problemID == auditInfo.id) {
                        val opinion: String = (auditInfo.advise ?: "")
                        problemModel.problemDescription = opinion
                        problemModel.descImgArr.clear()
                        problemModel.descImgArr.addAll(
                            auditInfo.imageItems.map { it.toExecuteImg() }
                        )
                    }
                }
            }
        }
        mRVRFileHelper.saveKindArray(kindModels)
        val alertDialogs = AlertDialogs(this)
        val s = alertDialogs.setTitle(getString(R.string.successfully_saved))
            .setMessage(getString(R.string.full_marks_by_default) + '\n' + getString(R.string.Return_to_the_previous_page))
            .setConfirmText(getString(R.string.yes))
            .setCancelText(getString(R.string.button_back))
        // Only the cancel button gets a handler here; it dismisses the dialog and finishes the
        // activity.
        s.setCancelClickListener(View.OnClickListener { v: View? ->
            s.dismiss()
            finish()
        })
        s.show()
    }

    /**
     * Called from onCreate only in view mode, so it turns editing, locking and draft on and
     * enabling off.
     */
    private fun configureAuditLayout() {
        mAuditLayoutDataManager.setEditable(TableMainActivity.isViewMode)
        mAuditLayoutDataManager.setLocked(TableMainActivity.isViewMode)
        mAuditLayoutDataManager.setDraft(TableMainActivity.isViewMode)
        mAuditLayoutDataManager.setEnabled(!TableMainActivity.isViewMode)
    }

    /**
     * Intent extra names; onCreate reads the table name and the kind index from them.
     */
    companion object {
        val INDEX_KEY = "TableDetailActivity_index"
        val KIND_MODEL_KEY = "TableDetailActivity_kind_model"
        val param_table_name = "TableDetailActivity_table_name"
    }
}
