/*
 * Shows one dispose-list report and lets the user mark it or move to the next one. loadDetail
 * fetches a ReportFormData through RetrofitClient and flattens it into displayItems, which
 * LastAdapterManager renders by the layout registered for each model class. The rows are a header,
 * the form rows, the handling option and an optional evaluation. formItems keeps the form rows
 * apart so that an IndexTitle expand icon can remove them or put them back as a block. submitModel
 * carries the report id that every later request uses. The editing flag makes back and next ask
 * for confirmation first, and a ReportRefreshEvent posted on EventBus reloads the current report.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.AcciRepBaseBinding
import com.selravia.business_manager.databinding.AcciRepImageBinding
import com.selravia.business_manager.databinding.AcciRepOptionBaseBinding
import com.selravia.business_manager.databinding.HandleOptionBinding
import com.selravia.business_manager.databinding.IndexTitleBinding
import com.selravia.business_manager.databinding.ReportEvalBinding
import com.selravia.business_manager.databinding.WidgetCommentBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.comment.CommentUnionType
import com.selravia.business_manager.ui.comment.ParamCommentSelectIn
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.adapter.SetImageLoad
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.RCLDividerItem
import com.selravia.outman.models.acci_rep.AcciRepImage
import com.selravia.outman.models.acci_rep.AcciRepInput
import com.selravia.outman.models.acci_rep.AcciRepOption
import com.selravia.outman.models.acci_rep.AcciRepSelect
import com.selravia.outman.models.acci_rep.AcciRepTitle
import com.selravia.outman.models.report_form_list.DisposeListSubmitModel
import com.selravia.outman.models.report_form_list.HandleOption
import com.selravia.outman.models.report_form_list.HandleStatusSubmit
import com.selravia.outman.models.report_form_list.ItemTextView
import com.selravia.outman.models.report_form_list.ReportEvalModel
import com.selravia.outman.models.report_form_list.ReportFormData
import com.selravia.outman.models.report_form_list.ReportFormUserBasic
import com.selravia.outman.models.report_form_list.getStatusDesStr
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.view.AlertIssueDialog
import com.selravia.outman.view.BarTextTab
import com.github.nitrico.lastadapter.Type
import com.lzy.imagepicker.bean.ImageItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast

/**
 * Implements View.OnClickListener so that the back, next, confirm, cancel and toolbar-right clicks
 * all go through onClick.
 */
class DisposeReportActivity : BaseActivity(), View.OnClickListener {
    companion object {

    }

    /**
     * loadDetail clears this on every successful load; while it is true, back and next open
     * dialogs instead of acting at once.
     */
    internal var editing = false
    /**
     * loadDetail resets this to 0 only when it has loaded the next report.
     */
    internal var pageIndex = 0
    // True while a handleStatus request is on its way.
    internal var submitting = false
    /**
     * Holds every row shown in the list, in display order; it is rebuilt from scratch on each load
     * and handed whole to the adapter.
     */
    private val displayItems = ArrayList<Any>()
    /**
     * Holds only the form rows (titles, options and content items, never the dividers), so the
     * same objects can be removed from displayItems and inserted again.
     */
    private val formItems = ArrayList<Any>()
    /**
     * A non-null value marks that the evaluation bottom bar already has its tabs; loadDetail
     * resets it to null so the tabs are built once per load.
     */
    private var operateLabelMark: Any? = null
    internal var reportFormData: ReportFormData? = null
    /**
     * loadDetail clears this whenever a new report arrives.
     */
    internal var handleStatusSubmit: HandleStatusSubmit? = null
    /**
     * Created in initView, which onCreate calls before loadDetail, so the adapter exists before
     * any response is bound.
     */
    internal lateinit var mLastAdapterManager: LastAdapterManager
    /**
     * Built in onCreate from the intent extras; its id is replaced by each loaded report's id, so
     * the mark and next requests refer to the report on screen.
     */
    private lateinit var submitModel: DisposeListSubmitModel
    private lateinit var mBinding: WidgetCommentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<WidgetCommentBinding>(
            this,
            R.layout.activity_accident_report
        )
        mBinding.clickListener = this
        applyStatusBarDefaultColor()
        // Registers before the first load so that a ReportRefreshEvent can reach refresh.
        EventBus.getDefault().register(this)

        // Falls back to id 0 when the extra is absent.
        val disposeListItemID = intent.getLongExtra("DisposeListItemID", 0)
        // A value of 0 means no union menu and becomes null; any other value is kept and also
        // shows llButton. For example, an extra of 12 gives unionMenuId 12 and visible buttons.
        val unionMenuId: Long? = intent.getLongExtra("unionMenuId", 0).let {
            if (it == 0L) {
                null
            } else {
                mBinding.llButton.visibility = View.VISIBLE
                it
            }
        }
        // The same mapping applies here: 0 becomes null and any other status is passed through.
        val completeStatus = intent.getIntExtra("completeStatus", 0).let {
            if (it == 0) null else it
        }
        submitModel = DisposeListSubmitModel(
            id = disposeListItemID,
            unionMenuId = unionMenuId,
            completeStatus = completeStatus
        )
        initView()
        loadDetail()
        // The comment widget counts comments under the RECORD_VERIFICATION union type, keyed by
        // the item id as a string.
        mBinding.mReportComment.visibility = View.VISIBLE
        mBinding.mReportComment
            .setCommentNum(
                ParamCommentSelectIn(
                    CommentUnionType.RECORD_VERIFICATION.getUnionType(),
                    disposeListItemID.toString()
                )
            )
    }

    override fun onDestroy() {
        // Unregisters so that a destroyed activity no longer receives refresh events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * While editing, the back action goes through DisposeExitDialogBuilder instead of leaving.
     */
    override fun onBackPressedSupport() {
        if (editing) {
            alert(DisposeExitDialogBuilder(this)).show()
        } else {
            super.onBackPressedSupport()
        }
    }

    // Leaves the screen without the editing check (the exit dialog's confirm).
    fun callSuperBack() {
        super.onBackPressedSupport()
    }

    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id, and every id other than tv_bac and tv_next falls
        // through to the mark toggle.
        when (v!!.id) {
            R.id.tv_bac -> onBackPressedSupport()
            R.id.tv_next -> {
                if (editing) {
                    alert(ConfirmDialogBuilder(this)).show()
                } else {
                    loadDetail(true)
                }
            }
            else -> {
                // Flips the icon first, then copies the new state into submitModel.isMark and
                // sends it, so the UI changes before the server replies.
                mBinding.toolBar.setRightIVSelect(!mBinding.toolBar.getRigthIVSelect())
                submitModel.isMark = mBinding.toolBar.getRigthIVSelect()
                RetrofitClient.api.updateIsMark(submitModel)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(object : ErrorObserver<String>(this) {
                        override fun onNext(t: String) {
                            super.onNext(t)
                            // Picks the toast from the state that was just sent.
                            val mark = if (submitModel.isMark == true) {
                                R.string.mark_success
                            } else {
                                R.string.mark_cancelled
                            }
                            toast(getString(mark))
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // Rolls back the optimistic toggle. If true was sent and the call
                            // fails, restored is false and the icon is unselected again.
                            val restored = submitModel.isMark != true
                            submitModel.isMark = restored
                            mBinding.toolBar.setRightIVSelect(restored)
                        }
                    })
            }
        }

    }

    private fun initView() {
        // This one-element list is only passed to HandleItemBinder.
        var isShowDisposeIcon = arrayListOf(1)
        mBinding.toolBar.setLeftOnClickListener {
            onBackPressedSupport()
        }

        mBinding.confirmButton.setOnClickListener(this)
        mBinding.cancelButton.setOnClickListener(this)

        mBinding.toolBar.setRightOnClickListener(this)

        // Each registration maps a model class to its row layout; the onBind hooks add behaviour
        // that the layout binding alone does not give.
        mLastAdapterManager = LastAdapterManager(mBinding.rclReportList).apply {
            registerType(AcciRepTitle::class.java, Type<AcciRepBaseBinding>(R.layout.acci_rep_item_title)
                .onBind { holder ->
                    val bSetListener = View.OnClickListener {
                        // Both the right icon and the delete icon open AlertIssueDialog for the
                        // bound title item.
                        AlertIssueDialog(this@DisposeReportActivity, holder.binding.item!!).show()
                    }
                    holder.binding.rightIcon.setOnClickListener(bSetListener)
                    holder.binding.deleteIcon.setOnClickListener(bSetListener)
                })
                .registerType(AcciRepInput::class.java, Type<ViewDataBinding>(R.layout.acci_rep_item_input))
                .registerType(
                    ReportFormUserBasic::class.java,
                    Type<ViewDataBinding>(R.layout.acci_rep_item_header)
                )
                .registerType(IndexDividerItem::class.java, Type<ViewDataBinding>(R.layout.index_item_divider))
                .registerType(IndexTitle::class.java,
                    Type<IndexTitleBinding>(R.layout.item_index_title)
                        .onBind {
                            // A selected ivExp means the form rows are collapsed. This handler is
                            // on every IndexTitle row, so any section title toggles the same
                            // formItems block.
                            it.binding.ivExp.setOnClickListener { _ ->
                                if (it.binding.ivExp.isSelected) {
                                    it.binding.ivExp.isSelected = false
                                    // Index 4 is the slot right after the four header rows
                                    // (basic-info title, user basic, divider, record-details
                                    // title) that loadDetail adds when the status is not 0. The
                                    // form rows are re-inserted there when the section is
                                    // expanded.
                                    // Without those rows (status 0) the form rows start at 0.
                                    displayItems.addAll(if (reportFormData?.userBasic?.status == 0) 0 else 4, formItems)
                                } else {
                                    it.binding.ivExp.isSelected = true
                                    // removeAll drops each row that equals one in formItems, and
                                    // all other rows stay where they are.
                                    displayItems.removeAll(formItems)
                                }
                                // Pushes the changed list to the adapter after each expand or
                                // collapse.
                                mLastAdapterManager.notifyDataChange(displayItems)
                            }
                        })
                .registerType(AcciRepOption::class.java,
                    Type<AcciRepOptionBaseBinding>(R.layout.acci_rep_item_option).onBind(DisposeReportOptionBinder))
                .registerType(AcciRepSelect::class.java,
                    Type<ViewDataBinding>(R.layout.acci_rep_item_select))
                .registerType(AcciRepImage::class.java,
                    Type<AcciRepImageBinding>(R.layout.acci_rep_image)
                        .onBind {
                            // Caches a SetImageLoad in the grid's tag, so a recycled view reuses
                            // the handler it got at its first bind, along with the position it had
                            // then.
                            val image = it.binding.item!!
                            val imageHandler = it.binding.rvGrid.tag as? SetImageLoad
                                ?: SetImageLoad(it.layoutPosition, it.binding.rvGrid, this@DisposeReportActivity).also { han ->
                                    it.binding.rvGrid.tag = han
                                }
                            imageHandler.setImages(image.image)
                        })
                .registerType(ReportEvalModel::class.java,
                    Type<ReportEvalBinding>(R.layout.acci_rep_item_eval).onBind { vhHolder ->
                        val model = vhHolder.binding.item!!
                        // Builds the tabs only on the first bind after a load, so rebinding while
                        // scrolling does not add the labels again.
                        if (operateLabelMark == null) {
                            vhHolder.binding.bottomBar.clearTabs()
                            model.operateLabelList?.forEach {
                                vhHolder.binding.bottomBar.addTab(BarTextTab(this@DisposeReportActivity, it.labelName))
                            }
                            operateLabelMark = Any()
                        }

                        // Hides the grid when there are no image URLs; otherwise it loads the
                        // paths through the handler cached in the tag.
                        if (model.imgUrls.isNullOrEmpty()) {
                            vhHolder.binding.rvGrid.visibility = View.GONE
                        } else {
                            vhHolder.binding.rvGrid.visibility = View.VISIBLE
                            val rvTag = vhHolder.binding.rvGrid.tag as? SetImageLoad
                            (rvTag ?: SetImageLoad(vhHolder.layoutPosition,
                                vhHolder.binding.rvGrid,
                                this@DisposeReportActivity).also { vhHolder.binding.rvGrid.tag = it })
                                .apply {
                                    setImagePaths(model.imgUrls)
                                }
                        }
                        if (!model.operateLabelList.isNullOrEmpty()) {
                            vhHolder.binding.bottomBar.visibility = View.VISIBLE
                            // Selects the tab whose label id equals labelId, or the first tab if
                            // none matches. With label ids [5, 9], a labelId of 9 selects tab 1
                            // and a labelId of 3 selects tab 0.
                            val selectPosition = model.operateLabelList!!.indexOfFirst {
                                it.id == model.labelId
                            }
                            vhHolder.binding.bottomBar.setCurrentItem(if (selectPosition >= 0) selectPosition else 0)
                        } else {
                            vhHolder.binding.bottomBar.visibility = View.GONE
                        }

                    })
                .registerType(RCLDividerItem::class.java, Type<ViewDataBinding>(R.layout.rcl_item_divider))
                .registerType(HandleOption::class.java,
                    Type<HandleOptionBinding>(R.layout.acci_report_dispose)
                        .onBind(HandleItemBinder(this@DisposeReportActivity, isShowDisposeIcon)))
                .registerType(ItemTextView::class.java, Type<ViewDataBinding>(R.layout.text_view_item))

        }

        // Turns off item animations, so list changes are applied without animating.
        mBinding.rclReportList.itemAnimator = null
    }

    /**检测图片是否上传完成**/
    internal fun validateImages(list: List<ImageItem>): Boolean {
        if (list.count { it.url.isNullOrBlank() } != 0) {
            toast(getString(R.string.image_uploading))
            return false
        }
        if (list.count {
                if (it.url.isNullOrBlank()) {
                    return@count true
                } else {
                    var path = it.url.toLowerCase()
                    return@count !(path.startsWith("http://") || path.startsWith("https://"))
                }
            } > 0) {
            toast(getString(R.string.image_uploading))
            return false
        }
        return true
    }

    /**
     * With isNext the whole submitModel goes to nextDetail; otherwise only the id is sent to
     * reportingHandelDetail, so the current report is reloaded.
     */
    internal fun loadDetail(isNext: Boolean = false) {
        if (isNext) {
            RetrofitClient.api.nextDetail(submitModel)
        } else {
            RetrofitClient.api.reportingHandelDetail(mapOf("id" to submitModel.id))
        }.compose(RxSchedulers.ioMain())
            .subscribe(object : ErrorObserver<ReportFormData>(this) {
                override fun onNext(t: ReportFormData) {
                    super.onNext(t)
                    // A response without formDetail only shows the no-next toast and leaves the
                    // current page and its state as they were.
                    if (t.formDetail == null) {
                        toast(getString(R.string.no_next))
                    } else {
                        // Resets the per-report state before rebuilding, so flags from the
                        // previous report do not carry over.
                        reportFormData = t
                        handleStatusSubmit = null
                        operateLabelMark = null
                        editing = false
                        if (isNext) {
                            pageIndex = 0
                        }
                        displayItems.clear()
                        formItems.clear()
                        bindHeader(t)
                        // Status 0 marks an uncompleted report. Such a report gets no
                        // basic-information header, and its items are flagged
                        // statusUnComplete.
                        if (t.userBasic.status != 0) {
                            // Adds the basic-information title with its status text, the user
                            // basic row, a divider and the record-details title, which are the
                            // four rows that the expand handler counts.
                            displayItems.add(
                                IndexTitle(
                                    getString(R.string.basic_information), 666,
                                    status = getStatusDesStr(t.userBasic.status, t.userBasic.operateType)
                                )
                            )
                            displayItems.add(t.userBasic)
                            displayItems.add(IndexDividerItem())
                            displayItems.add(
                                IndexTitle(
                                    getString(R.string.record_details),
                                    777
                                )
                            )
                        }
                        // A missing userBasic id becomes 0.
                        submitModel.id = t.userBasic.id ?: 0
                        val factory = ReportContentItemFactory()
                        // Each detail adds a title row (except componentType 8), then its content,
                        // then an RCLDividerItem.
                        t.formDetail?.forEach { reportFormDetailItem ->
                            when (reportFormDetailItem.componentType) {
                                8 -> {
                                }
                                else -> {
                                    displayItems.add(reportFormDetailItem.let {
                                        AcciRepTitle(it.title!!,
                                            1,
                                            it.isValidate ?: false,
                                            if (TextUtils.isEmpty(it.prompt)) {
                                                null
                                            } else {
                                                getString(R.string.question,
                                                    it.title!!,
                                                    it.prompt)
                                            })
                                    }.also { formItems.add(it) })
                                }
                            }
                            // The factory builds the content row, and statusUnComplete follows the
                            // report status: status 0 gives true.
                            val item = factory.createContentItem(reportFormDetailItem)
                            item.statusUnComplete = t.userBasic.status == 0
                            //内容
                            when (reportFormDetailItem.componentType) {
                                // For types 3 and 4, the item built above is not added; each
                                // option becomes its own row instead, cast to AcciRepOption. Its
                                // checked state is copied from selected only when the report is
                                // complete.
                                3, 4 ->
                                    reportFormDetailItem.options?.forEach {
                                        factory.createContentItem(it).also { option ->
                                            option.statusUnComplete = t.userBasic.status == 0

                                            if (!option.statusUnComplete) {
                                                (option as AcciRepOption).isChecked.set(it.selected!!
                                                )
                                            }
                                            displayItems.add(option)
                                            formItems.add(option)
                                        }

                                    }
                                // Type 5 adds the detail's options to the select row's list.
                                5 -> {
                                    (item as AcciRepSelect).t.addAll(reportFormDetailItem.options!!)
                                    displayItems.add(item)
                                    formItems.add(item)
                                }
                                // Type 7 passes componentValue to the image row.
                                7 -> {
                                    (item as AcciRepImage).contentValue = reportFormDetailItem.componentValue
                                    displayItems.add(item)
                                    formItems.add(item)
                                }
                                else -> {
                                    displayItems.add(item)
                                    formItems.add(item)
                                }
                            }
                            displayItems.add(RCLDividerItem())

                        }
                        // Removes the divider that follows the last detail, so the section ends
                        // without a trailing RCLDividerItem.
                        if (displayItems.lastOrNull() is RCLDividerItem) {
                            displayItems.removeAt(displayItems.size - 1)
                        }
                        // Appends the verification section: a divider, its title and the handling
                        // option row.
                        displayItems.add(IndexDividerItem())
                        displayItems.add(
                            IndexTitle(
                                getString(R.string.record_verification),
                                888
                            )
                        )
                        displayItems.add(t.handleOption)
                        // The rating section appears only when hasEvaluation is set. An existing
                        // evaluation is flagged inRlV and shown; otherwise a not-verified text row
                        // takes its place.
                        if (t.userBasic.hasEvaluation) {
                            displayItems.add(IndexDividerItem())
                            displayItems.add(IndexTitle(getString(R.string.satisfication_rating), 771))
                            if (t.handleOption.reportEval != null) {
                                t.handleOption.reportEval!!.inRlV = true
                                displayItems.add(t.handleOption.reportEval!!)
                            } else {
                                displayItems.add(ItemTextView(getString(R.string.not_verified), 1))
                            }
                        }
                        // Hands the rebuilt list to the adapter; after a next load the list also
                        // scrolls back to the top.
                        mLastAdapterManager.notifyDataChange(displayItems)
                        if (isNext) {
                            mBinding.rclReportList.scrollToPosition(0)
                        }
                    }
                }
            })

    }

    /**
     * Sets the toolbar title from the user name and the mark icon's selection from
     * userBasic.isMark, so the toggle starts from the server's state.
     */
    private fun bindHeader(data: ReportFormData) {
        mBinding.toolBar.setTitle(data.userBasic.name)
        mBinding.toolBar.setRightIcon(R.drawable.danju_biaoji_selector)
        mBinding.toolBar.setRightIVSelect(data.userBasic.isMark)
    }

    /**
     * Reloads the current report (not the next one) whenever a ReportRefreshEvent is posted.
     */
    @Subscribe
    fun refresh(e: ReportRefreshEvent) {
        loadDetail()
    }


}
