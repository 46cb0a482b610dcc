/*
 * Shows one dynamic form screen, filled from whichever source object the intent carries. The
 * possible sources are a fill-in report, a submitted report's detail, a common form with a local
 * ObjectBox draft, a read-only common report, or a certificate form. onCreate reads every extra,
 * initView registers a row type per model class, and loadForm takes the first source present and
 * rebuilds two parallel collections. requestData keeps the raw components for sending back, and
 * list holds the display rows (titles, content rows, dividers, headers, opinion sections, bottom
 * button). submitOrSave copies each row's state back into requestData by componentId, validates
 * according to its type and then saves, submits or opens a dialog. foldContent is shared with the
 * expand/collapse title, and an EventBus ReportRefreshEvent re-runs loadForm.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selravia.App
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.AcciRepImageBinding
import com.selravia.business_manager.databinding.ReportEvalBinding
import com.selravia.business_manager.databinding.AcciRepInputBinding
import com.selravia.business_manager.databinding.OpinionsModelBinding
import com.selravia.business_manager.databinding.AcciRepOptionBaseBinding
import com.selravia.business_manager.databinding.AcciRepSelectBinding
import com.selravia.business_manager.databinding.AcciRepBaseBinding
import com.selravia.business_manager.databinding.WidgetCommentBinding
import com.selravia.business_manager.databinding.IndexTitleBinding
import com.selravia.business_manager.databinding.TaskProcessButtonBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.comment.CommentUnionType
import com.selravia.business_manager.ui.comment.ParamCommentSelectIn
import com.selravia.business_manager.ui.table_rvr_dre.PlanLogListItem
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.createColoredText
import com.selravia.business_manager.utils.isValidIdCard
import com.selravia.business_manager.utils.isValidPhone
import com.selravia.data.user.UserManager
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.adapter.SetImageLoad
import com.selravia.outman.adapter.SetImagePickAdapter
import com.selravia.outman.models.CertFormDataSubmit
import com.selravia.outman.models.CertTypeListItem
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.IndexTitleType
import com.selravia.outman.models.RCLDividerItem
import com.selravia.outman.models.SaveData
import com.selravia.outman.models.TaskProcessButtonModel
import com.selravia.outman.models.acci_rep.ARSData
import com.selravia.outman.models.acci_rep.AcciRepImage
import com.selravia.outman.models.acci_rep.AcciRepInput
import com.selravia.outman.models.acci_rep.AcciRepOption
import com.selravia.outman.models.acci_rep.AcciRepSelect
import com.selravia.outman.models.acci_rep.AcciRepTitle
import com.selravia.outman.models.acci_rep.ReportContentItem
import com.selravia.outman.models.report_form_list.CommonFormData
import com.selravia.outman.models.report_form_list.CommonFormDataBox
import com.selravia.outman.models.report_form_list.CommonFormDataBox_
import com.selravia.outman.models.report_form_list.CommonFormItem
import com.selravia.outman.models.report_form_list.OpinionsModel
import com.selravia.outman.models.report_form_list.ReportEvalModel
import com.selravia.outman.models.report_form_list.ReportFormData
import com.selravia.outman.models.report_form_list.ReportFormDetailItem
import com.selravia.outman.models.report_form_list.ReportFormListItem
import com.selravia.outman.models.report_form_list.ReportFormUserBasic
import com.selravia.outman.models.report_form_list.ReportListItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.visible
import com.selravia.outman.view.AlertIssueDialog
import com.selravia.outman.view.BarTextTab
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.Type
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.objectbox.Box
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * 事故报告
 */
class AccidentReportActivity : BaseActivity() {

    /**
     * Raw components as received; submitOrSave writes each row's current value into the entry with
     * the same componentId and sends this list, so every load branch clears and refills it
     * together with list.
     */
    internal val requestData = ArrayList<ReportFormDetailItem>()
    /**
     * Adapter rows in display order: per component a title row, the component row or one row per
     * option, then a divider, plus headers, opinion sections and the bottom button. The title of
     * an image component must sit directly before its image row, because submitOrSave reads list[i
     * - 1].
     */
    private val list = ArrayList<Any>()
    /**
     * Rows that the expand/collapse title hides and restores; they are the same objects that are
     * in list, so removeAll and addAll(4, …) move them as one block.
     */
    private val foldContent = ArrayList<Any>()
    internal var reportFormListItem: ReportFormListItem? = null
    internal var reportListItem: ReportListItem? = null
    internal var commonFormItem: CommonFormItem? = null
    /**
     * Read with getLongExtra and a default of 0, so it is never null after onCreate; only a value
     * above 0 selects the read-only common report in loadForm and the report comment count in
     * bindCommentWidget.
     */
    private var commonFormReportId: Long? = null
    internal var certTypeItem: CertTypeListItem? = null
    internal var certFormData: CertFormDataSubmit? = null
    internal var commonFormData: CommonFormData? = null
    /**
     * Local draft of the current common form, found in formBox at load or written by the last save
     * with type 3; its id is reused so the next save replaces that record.
     */
    internal var commonFormDataBox: CommonFormDataBox? = null
    /**
     * Becomes true only in the reportFormListItem and commonFormItem branches of loadForm; while
     * true, the back key asks whether to save before leaving.
     */
    private var saveEnabled = false
    private val gson = Gson()

    private lateinit var binding: WidgetCommentBinding
    internal lateinit var formBox: Box<CommonFormDataBox>
    private lateinit var adapterManager: LastAdapterManager

    /**
     * Every possible source object is read from the intent before loading, and loadForm then uses
     * the first one present in the order reportFormListItem, reportListItem, commonFormItem, a
     * positive commonFormReportId, and finally the cert items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_accident_report)
        binding.setLifecycleOwner(this)

        applyStatusBarDefaultColor()

        // Registered before the first load so a ReportRefreshEvent can reload the form at any
        // time; onDestroy unregisters it before the activity goes away.
        EventBus.getDefault().register(this)

        val dataFormListItem =
            intent.getSerializableExtra("ReportFormListItem") as? ReportFormListItem
        reportFormListItem = dataFormListItem

        val dataReportListItem = intent.getSerializableExtra("ReportListItem") as? ReportListItem
        reportListItem = dataReportListItem

        val dataCommonFormItem = intent.getSerializableExtra("CommonFormData") as? CommonFormItem
        commonFormItem = dataCommonFormItem
        commonFormReportId = intent.getLongExtra("CommonFormReportId", 0)

        val dataCertTypeListItem =
            intent.getSerializableExtra("CertTypeListItem") as? CertTypeListItem
        certTypeItem = dataCertTypeListItem

        val dataCertFormDataSubmit =
            intent.getSerializableExtra("CertFormData") as? CertFormDataSubmit
        certFormData = dataCertFormDataSubmit

        // Without a local store (see App.onCreate) there are no local drafts.
        App.getInstance().boxStore?.let { formBox = it.boxFor(CommonFormDataBox::class.java) }

        // The order matters: initView creates adapterManager and the row types, and loadForm's
        // local-draft and cert paths call adapterManager.notifyDataChange synchronously;
        // bindCommentWidget only depends on the intent values read above.
        initView()

        loadForm()

        bindCommentWidget()
    }

    /**
     * Unregisters before super.onDestroy so no refresh event reaches a destroyed screen.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Sets up the toolbar and registers one Type per row model class; a row whose class has no
     * registration here cannot be shown by adapterManager.
     */
    private fun initView() {
        binding.toolBar.setLeftOnClickListener { onBackPressedSupport() }
        // The title falls back from the fill-in form name to the report name to the common form
        // name; several loadForm branches later overwrite it with server data such as the form
        // name, user name or cert name.
        val title = reportFormListItem?.name ?: reportListItem?.name ?: commonFormItem?.name
        binding.toolBar.setTitle(title)
        adapterManager = LastAdapterManager(binding.rclReportList)
        // remove the RecycleView default animator
        binding.rclReportList.itemAnimator = null

        val titleType = Type<AcciRepBaseBinding>(R.layout.acci_rep_item_title)
        val inputType = Type<AcciRepInputBinding>(R.layout.acci_rep_item_input)
        val headerType = Type<ViewDataBinding>(R.layout.acci_rep_item_header)
        val opinionsType = Type<OpinionsModelBinding>(R.layout.acci_rep_item_opinions)
        val indexDividerType = Type<ViewDataBinding>(R.layout.index_item_divider)
        val indexTitleType = Type<IndexTitleBinding>(R.layout.item_index_title)
        val rclDividerType = Type<ViewDataBinding>(R.layout.rcl_item_divider)

        // Both the title text and its right icon open an AlertIssueDialog for the bound title row.
        adapterManager.registerType(AcciRepTitle::class.java, titleType.onBind { holder ->
            val listener = View.OnClickListener {
                AlertIssueDialog(this@AccidentReportActivity, holder.binding.item!!).show()
            }
            holder.binding.tvTitle.setOnClickListener(listener)
            holder.binding.rightIcon.setOnClickListener(listener)
        }).registerType(AcciRepInput::class.java, inputType.onBind { holder ->
            holder.binding.executePendingBindings()
            // Red mark and the N/A toggle.
            NaStateBinder(holder)
        }).registerType(ReportFormUserBasic::class.java, headerType)
            .registerType(OpinionsModel::class.java, opinionsType.onBind { holder ->
                var adapter = holder.binding.rvGrid.tag as? SetImageLoad
                // The adapter is kept in the grid's tag, so a recycled holder reuses it and a
                // rebind only replaces the image paths from the opinion model.
                if (adapter == null) {
                    adapter =
                        SetImageLoad(
                            holder.layoutPosition,
                            holder.binding.rvGrid,
                            this@AccidentReportActivity
                        )
                    holder.binding.rvGrid.tag = adapter
                }
                adapter.setImagePaths(holder.binding.item!!.imgUrl)
            }).registerType(IndexDividerItem::class.java, indexDividerType)
            .registerType(IndexTitle::class.java, indexTitleType.onBind { holder ->
                val indexTitle = holder.binding.item!!
                // Only titles of the expand/collapse type get the arrow handler and the optional
                // prompt line; other title types rely on their layout binding alone.
                if (indexTitle.type == IndexTitleType.ExpandAndCollapse.type) {
                    holder.binding.ivExp.setOnClickListener {
                        // A selected arrow means collapsed. Example: the first tap on an expanded
                        // section selects the arrow and removes foldContent; the next tap
                        // unselects it and reinserts the rows at index 4, right after the four
                        // header rows (basic-info title, user row, divider, details title).
                        if (holder.binding.ivExp.isSelected) {
                            holder.binding.ivExp.isSelected = false
                            list.addAll(4, foldContent)
                        } else {
                            holder.binding.ivExp.isSelected = true
                            list.removeAll(foldContent)
                        }
                        // The whole list is handed over again after each change.
                        adapterManager.notifyDataChange(list)
                    }
                    // The statistics prompt line is made visible only when the template has text.
                    if (indexTitle.statisticsPromptTemplate.isNotBlank()) {
                        holder.binding.tvStatisticsPromptTemplate.visible()
                        holder.binding.tvStatisticsPromptTemplate.text = indexTitle.statisticsPromptTemplate
                    }
                }
            }).registerType(AcciRepOption::class.java, Type<AcciRepOptionBaseBinding>(R.layout.acci_rep_item_option).onBind { holder ->
                val option = holder.binding.item!!
                // Option rows of type 3 reflect isChecked on the single-style views, and all other
                // types on the multi-style views; a null check state is shown as unchecked.
                if (option.type == 3) {
                    holder.binding.ivDanSelect.isSelected = option.isChecked.get() ?: false
                    holder.binding.cbDanxuan.isSelected = option.isChecked.get() ?: false
                } else {
                    holder.binding.ivDuoSelect.isSelected = option.isChecked.get() ?: false
                    holder.binding.cbDuoxuan.isSelected = option.isChecked.get() ?: false
                    holder.binding.rlDuoxuan.isSelected = option.isChecked.get() ?: false
                }
                // Click handlers are attached only to editable rows. A type 3 option goes to
                // toggleMultiOption, which leaves at most one option of its component checked; any
                // other type goes to selectSingleOption, which flips only the tapped option.
                if (option.statusUnComplete) {
                    val listener = View.OnClickListener {
                        if (option.type == 3) {
                            toggleMultiOption(option)
                        } else {
                            selectSingleOption(option)
                        }
                    }
                    holder.binding.cbDanxuan.setOnClickListener(null)
                    holder.binding.cbDuoxuan.setOnClickListener(null)
                    holder.binding.cbDanxuan.setOnClickListener(listener)
                    holder.binding.cbDuoxuan.setOnClickListener(listener)
                }
            }).registerType(AcciRepSelect::class.java, Type<AcciRepSelectBinding>(R.layout.acci_rep_item_select).onBind { holder ->
                holder.binding.executePendingBindings()
                // Option or date picker for editable rows.
                SelectItemBinder(this@AccidentReportActivity)(holder)
            }).registerType(AcciRepImage::class.java, Type<AcciRepImageBinding>(R.layout.acci_rep_image).onBind { holder ->
                val image = holder.binding.item!!
                // Editable image rows get a picking adapter, and read-only rows get a loading
                // adapter that only shows image; either one is cached in the grid's tag so
                // rebinding reuses it.
                if (image.statusUnComplete) {
                    var adapter = holder.binding.rvGrid.tag as? SetImagePickAdapter
                    if (adapter == null) {
                        adapter =
                            SetImagePickAdapter(
                                holder.binding.rvGrid,
                                this@AccidentReportActivity,
                                adapterManager
                            )
                        holder.binding.rvGrid.tag = adapter
                    }
                    // The picker's maxCount depends on imgUseAlbumEnable: 2 when it is set, 3
                    // otherwise.
                    if (image.imgUseAlbumEnable) {
                        adapter!!.maxCount = 2
                    } else {
                        adapter!!.maxCount = 3
                    }
                    adapter!!.selectedCount = holder.layoutPosition
                    // Picked images replace this row's images.
                    adapter!!.bindImages(image.image, ImagePickCallback(holder, image))
                } else {
                    var load = holder.binding.rvGrid.tag as? SetImageLoad
                    if (load == null) {
                        load = SetImageLoad(
                            holder.layoutPosition,
                            holder.binding.rvGrid,
                            this@AccidentReportActivity
                        )
                        holder.binding.rvGrid.tag = load
                    }
                    // Read-only rows show the row's image list without any picking.
                    load.setImages(image.image)
                }
            }).registerType(ReportEvalModel::class.java, Type<ReportEvalBinding>(R.layout.acci_rep_item_eval)
                .onCreate { holder ->
                    val eval = holder.binding.item!!
                    // Tabs are added once, when the holder is created, from the model bound at
                    // that moment; bindEval later only picks the current tab.
                    eval.operateLabelList?.forEach {
                        holder.binding.bottomBar.addTab(BarTextTab(this@AccidentReportActivity, it.labelName))
                    }
                }
                .onBind { holder ->
                    bindEval(holder)
                })
            .registerType(TaskProcessButtonModel::class.java, Type<TaskProcessButtonBinding>(R.layout.item_task_process_bottom_button).onBind { holder ->
                val model = holder.binding.item!!
                // The bottom button's behaviour depends on its type. Type 1 marks the common
                // report as read, type 2 is a disabled button, and every other type validates and
                // submits the form.
                when (model.type) {
                    1 -> {
                        // throttleFirst keeps the first click in each 500 ms window and drops the
                        // rest, so a double tap sends one request; the subscription is kept in
                        // disposableBag.
                        disposableBag.add(RxView.clicks(holder.binding.tvSubmit)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                // The report id is sent as text under the key reportID.
                                RetrofitClient.getApi().reportReview(mapOf("reportID" to commonFormReportId.toString()))
                                    .compose(RxSchedulers.io())
                                    .subscribe(object : ErrorObserver<String>(this@AccidentReportActivity) {
                                        override fun onNext(data: String) {
                                            super.onNext(data)
                                            Toast.makeText(this@AccidentReportActivity, getString(R.string.request_succeeded), Toast.LENGTH_SHORT).show()
                                            // Reloading runs the same loadForm branch again,
                                            // including its one-second timer, so the list and the
                                            // button reflect the new review status.
                                            loadForm()
                                        }
                                    })
                            })
                    }
                    2 -> {
                        // Type 2 shows the button but leaves it unclickable, and no click stream
                        // is attached.
                        holder.binding.tvSubmit.isEnabled = false
                    }
                    else -> {
                        disposableBag.add(RxView.clicks(holder.binding.tvSubmit)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                // A plain report, with none of the common or cert items set, is
                                // submitted with type 1; any common form or cert form is submitted
                                // with type 4.
                                when {
                                    commonFormItem == null && certTypeItem == null && certFormData == null -> {
                                        submitOrSave(1)
                                    }
                                    else -> {
                                        submitOrSave(4)
                                    }
                                }
                            })
                    }
                }
            })
            .registerType(RCLDividerItem::class.java, rclDividerType)
            .registerType(PlanLogListItem::class.java, Type<ViewDataBinding>(R.layout.report_log_item))
    }

    /**
     * Rebuilds the screen from the first source present. Each branch clears list and requestData
     * itself before refilling them, in its network callback or inline for local data, so a reload
     * replaces rows rather than appending; branches that fill foldContent clear it too.
     */
    private fun loadForm() {
        // Fill-in report: the toolbar's Save calls submitOrSave(0), saving is enabled for the back
        // key, and the components are fetched by formMainId.
        if (reportFormListItem != null) {
            binding.toolBar.setRightText(getString(R.string.save))
            binding.toolBar.setRightOnClickListener { submitOrSave(0) }
            saveEnabled = true
            RetrofitClient.getApi()
                .writeFormList(
                    mapOf("formMainId" to reportFormListItem!!.formMainId)
                )
                .compose(RxSchedulers.io())
                .subscribe(object : ErrorObserver<List<ReportFormDetailItem>>(this) {
                    override fun onNext(data: List<ReportFormDetailItem>) {
                        super.onNext(data)
                        // Both collections are cleared only when data arrives, so the old rows
                        // stay visible while the request is running.
                        requestData.clear()
                        list.clear()

                        requestData.addAll(data)
                        // A single factory, named error here, creates the row for each component
                        // and for each option of choice questions.
                        val error =
                            ReportContentItemFactory()
                        data.forEach { item ->
                            val title: AcciRepTitle?
                            if (item.componentType != 8) {
                                title = AcciRepTitle(
                                    item.title!!,
                                    1,
                                    item.isValidate ?: false,
                                    if (TextUtils.isEmpty(item.prompt)) null else getString(
                                        R.string.question,
                                        item.title!!,
                                        item.prompt
                                    )
                                )
                                list.add(title)
                            } else {
                                title = null
                            }
                            // For choice questions (types 3 and 4) this component row is never
                            // added. Each option becomes its own row instead, stamped with the
                            // parent's isValidate, componentType and componentId so that
                            // submitOrSave can match it back.
                            val component = error.createContentItem(item)
                            when {
                                item.componentType == 3 /*单选题*/ || item.componentType == 4 /*多选题*/ -> {
                                    title!!.options = item.options
                                    item.options?.forEach { option ->
                                        option.isValidate = item.isValidate
                                        option.componentType = item.componentType
                                        option.componentId = item.componentId
                                        list.add(error.createContentItem(option))
                                    }
                                }
                                // For type 5 the item's options are appended to the select row's t
                                // before the row is added; options are unwrapped with !!, so a
                                // type 5 component must carry them.
                                item.componentType == 5 /*单选框*/ -> {
                                    (component as AcciRepSelect).t.addAll(item.options!!)
                                    list.add(component)
                                }
                                else -> {
                                    list.add(component)
                                }
                            }
                            // A divider follows every component, including the last one.
                            list.add(RCLDividerItem())
                        }
                        // Drops the divider added after the last component, so the bottom button
                        // follows the last content row directly.
                        list.removeAt(list.size - 1)
                        list.add(TaskProcessButtonModel(false))
                        adapterManager.notifyDataChange(list)
                    }
                })
        } else if (reportListItem != null) {
            RetrofitClient.getApi()
                .reportingDetail(mapOf("id" to reportListItem!!.id))
                .compose(RxSchedulers.io())
                .subscribe(object : ErrorObserver<ReportFormData>(this) {
                    override fun onNext(data: ReportFormData) {
                        super.onNext(data)
                        requestData.clear()
                        list.clear()
                        foldContent.clear()

                        // formDetail is unwrapped with !!, so a report detail without components
                        // cannot be shown.
                        requestData.addAll(data.formDetail!!)
                        // Sets the toolbar title and its right-hand action from the report's
                        // status before the rows are built.
                        bindReportData(data)

                        // Writes the fresh status back into the item that was passed in.
                        reportListItem!!.status = data.userBasic.status

                        // Header rows exist only for non-editable reports; these four entries are
                        // what the expand toggle counts on when it reinserts foldContent at index
                        // 4.
                        if (data.userBasic.status != 0) {
                            val i1 = IndexTitle(
                                getString(R.string.basic_information),
                                IndexTitleType.StatusDes.type,
                                spannText = reportListItem!!.statusSpStr
                            )
                            list.add(i1)
                            list.add(data.userBasic)
                            list.add(IndexDividerItem())
                            val i2 = IndexTitle(
                                getString(R.string.record_details),
                                IndexTitleType.ExpandAndCollapse.type
                            )
                            list.add(i2)
                        }

                        val error =
                            ReportContentItemFactory()
                        data.formDetail?.forEach { item ->
                            var title: AcciRepTitle? = null
                            if (item.componentType != 8) {
                                title = AcciRepTitle(
                                    item.title!!,
                                    1,
                                    item.isValidate ?: false,
                                    if (TextUtils.isEmpty(item.prompt)) null else getString(
                                        R.string.question,
                                        item.title!!,
                                        item.prompt
                                    )
                                )
                                list.add(title!!)
                                // Every detail row also goes into foldContent so that the details
                                // title can hide all of them.
                                foldContent.add(title!!)
                            }
                            val model =
                                error.createContentItem(item)
                            // Rows are editable only while the report status is 0.
                            model.statusUnComplete = data.userBasic.status == 0
                            when {
                                item.componentType == 3 /*单选题*/ || item.componentType == 4 /*多选题*/ -> {
                                    item.options?.let {
                                        it.forEach { option ->
                                            val newAcciReportOption =
                                                error.createContentItem(option)
                                            newAcciReportOption.statusUnComplete =
                                                data.userBasic.status == 0
                                            // Server-side selections are applied only in read-only
                                            // mode, and editable options are left as created.
                                            // option.selected is unwrapped with !!, so every
                                            // read-only option must carry a selection value.
                                            if (!newAcciReportOption.statusUnComplete) {
                                                (newAcciReportOption as AcciRepOption).isChecked.set(option.selected!!)
                                            }
                                            list.add(newAcciReportOption)
                                            foldContent.add(newAcciReportOption)
                                        }
                                    }
                                }
                                item.componentType == 5 /*单选框*/ -> {
                                    (model as AcciRepSelect).t.addAll(item.options!!)
                                    list.add(model)
                                    foldContent.add(model)
                                }
                                // Image rows also receive the stored componentValue.
                                item.componentType == 7 /*图片*/ -> {
                                    (model as AcciRepImage).contentValue = item.componentValue
                                    list.add(model)
                                    foldContent.add(model)
                                }
                                else -> {
                                    list.add(model)
                                    foldContent.add(model)
                                }
                            }
                            val divider = RCLDividerItem()
                            list.add(divider)
                            foldContent.add(divider)
                        }
                        // Removes the trailing divider from both lists, so foldContent stays the
                        // exact block of rows shown after the headers.
                        list.removeAt(list.size - 1)
                        foldContent.removeAt(foldContent.size - 1)

                        // An editable report ends with the bottom button; a finished one ends with
                        // its handling sections instead.
                        if (data.userBasic.status == 0) {
                            list.add(TaskProcessButtonModel(false))
                        } else {
                            // operateType 1 adds the reviewer section, operateType 2 adds the
                            // verify and verify-result sections, and operateType 3 adds all three;
                            // other values add none.
                            if (data.handleOption.operateType == 1 || data.handleOption.operateType == 3) {
                                list.add(IndexDividerItem())
                                val reviewTitle = IndexTitle(
                                    getString(R.string.reviewer_comment),
                                    666,
                                    spannText = (data.handleOption.reviewLabelName ?: "").createColoredText()
                                )
                                list.add(reviewTitle)
                                // A missing label becomes empty colored text and a missing opinion
                                // becomes the "none" string; each file's fileUrl is added to the
                                // opinion images in order.
                                val reviewDetail = OpinionsModel(data.handleOption.reviewOpinion ?: getString(R.string.none, ""))
                                data.handleOption.reviewImgId?.forEach {
                                    reviewDetail.opinionsImgs.add(it.fileUrl)
                                }
                                list.add(reviewDetail)
                            }
                            if (data.handleOption.operateType == 2 || data.handleOption.operateType == 3) {
                                list.add(IndexDividerItem())
                                val verifyTitle = IndexTitle(
                                    getString(R.string.verify_comment),
                                    666,
                                    spannText = (data.handleOption.handlingLabelName ?: "").createColoredText()
                                )
                                list.add(verifyTitle)
                                val verifyDetail = OpinionsModel(
                                    data.handleOption.handlingOpinion ?: getString(
                                        R.string.none,
                                        ""
                                    )
                                )
                                data.handleOption.handlingImgId?.forEach {
                                    verifyDetail.opinionsImgs.add(it.fileUrl)
                                }
                                list.add(verifyDetail)

                                list.add(IndexDividerItem())
                                val verifyResult = IndexTitle(
                                    getString(R.string.verify_result),
                                    666,
                                    spannText = (data.handleOption.handleResultLabelName ?: "").createColoredText())
                                list.add(verifyResult)
                                val verifyResultDetail = OpinionsModel(data.handleOption.handleResultOpinion ?: getString(R.string.none, ""))
                                data.handleOption.handleResultImgId?.forEach {
                                    verifyResultDetail.opinionsImgs.add(it.fileUrl)
                                }
                                list.add(verifyResultDetail)
                            }
                            // A rating section is added only when handleOption carries a
                            // reportEval; inRlV is set on it before it joins the list.
                            data.handleOption.reportEval?.let { eval ->
                                list.add(IndexDividerItem())
                                val evalTitle = IndexTitle(getString(R.string.satisfication_rating), 771)
                                list.add(evalTitle)
                                eval.inRlV = true
                                list.add(eval)
                            }
                        }

                        adapterManager.notifyDataChange(list)
                    }
                })
        } else if (commonFormItem != null) {
            binding.toolBar.setRightText(getString(R.string.save))
            binding.toolBar.setRightOnClickListener { submitOrSave(3) }
            saveEnabled = true
            // fetch local data first
            val formList = if (!::formBox.isInitialized) {
                emptyList()
            } else if (commonFormItem!!.parentFormId != null) {
                formBox.query()
                        .equal(CommonFormDataBox_.formId, commonFormItem!!.formMainId)
                        .equal(CommonFormDataBox_.unionId, commonFormItem!!.unionId)
                        .equal(CommonFormDataBox_.parentFormId, commonFormItem!!.parentFormId ?: 0L)
                    .build()
                    .find()
            } else {
                formBox.query()
                        .equal(CommonFormDataBox_.formId, commonFormItem!!.formMainId)
                        .equal(CommonFormDataBox_.unionId, commonFormItem!!.unionId)
                    .build()
                    .find()
            }
            // No local draft: the saved data is requested first, and the blank form only as a
            // fallback.
            if (formList.isEmpty()) {
                RetrofitClient.getApi()
                        .selectCommonFormData(SaveData(formId = commonFormItem!!.formMainId.toString(), parentFormId = commonFormItem!!.parentFormId.toString(), unionId = commonFormItem!!.unionId.toString(), unionType = 2))
                        .compose(RxSchedulers.io())
                        .onErrorReturn {
                            CommonFormData(formId = 0L, formComponents = null, unionId = 0L, unionType = 0)
                        }
                        .flatMap { saveData ->
                            if (!saveData.formComponents.isNullOrEmpty()) {
                                saveData.formComponents?.forEach { item ->
                                    item.mId = 0L
                                    item.options?.forEach { opt -> opt.mId = 0L }
                                    item.tfiles?.forEach { file -> file.mId = 0L }
                                }
                                Observable.just(saveData)
                            } else {
                                RetrofitClient.getApi()
                                        .getCommonFormInfo(mapOf("formId" to commonFormItem!!.formMainId))
                                        .compose(RxSchedulers.io())
                            }
                        }
                        .subscribe(object : ErrorObserver<CommonFormData>(this) {
                            override fun onNext(data: CommonFormData) {
                                super.onNext(data)

                                requestData.clear()
                                list.clear()

                                // formComponents is unwrapped with !!, so whichever of the two
                                // requests answered must return components.
                                requestData.addAll(data.formComponents!!)
                                buildFormList(data.formComponents)
                                adapterManager.notifyDataChange(list)
                            }
                        })
            } else {
                requestData.clear()
                list.clear()
                // Remembers the draft so that a later save with type 3 reuses its id and replaces
                // the record.
                commonFormDataBox = formList.firstOrNull()
                val data = commonFormDataBox?.asCommonFormData()
                requestData.addAll(data!!.formComponents!!)
                buildFormList(data.formComponents)
                adapterManager.notifyDataChange(list)
            }
        } else if (commonFormReportId != null && commonFormReportId!! > 0) {
            Observable.timer(1, TimeUnit.SECONDS)
                    .flatMap {
                        RetrofitClient.getApi().findCommonReportById(mapOf("reportId" to commonFormReportId!!))
                        .compose(RxSchedulers.io())
                    }
                    .subscribe(object : ErrorObserver<CommonFormData>(this) {
                        override fun onNext(data: CommonFormData) {
                            super.onNext(data)
                            requestData.clear()
                            list.clear()
                            foldContent.clear()

                            // requestData is filled even though the rows are read-only, so it
                            // always matches the shown form.
                            data.formComponents?.let { requestData.addAll(it) }
                            binding.toolBar.setTitle(data.formName)

                            // The four header rows are the basic-info title, the user row, a
                            // divider and the details title; the expand toggle reinserts folded
                            // rows after them at index 4.
                            list.add(
                                IndexTitle(getString(R.string.basic_information), 0)
                            )

                            list.add(data.asReportFormUserBasic())
                            list.add(IndexDividerItem())

                            val i2 = IndexTitle(getString(R.string.record_details), IndexTitleType.ExpandAndCollapse.type)
                            if (data.statisticsPromptTemplate.isNotBlank()) {
                                i2.statisticsPromptTemplate = data.statisticsPromptTemplate
                            }
                            list.add(i2)

                            // Passing false makes every row read-only and adds no submit button.
                            buildFormList(data.formComponents, enableSubmit = false)
                            // everything after the header rows can be folded
                            foldContent.addAll(list.subList(4, list.size))
                            // Log rows are added after foldContent has been taken, so they stay
                            // visible when the details are collapsed.
                            data.planLogList?.let {
                                list.add(IndexDividerItem())
                                list.add(IndexTitle(getString(R.string.log), 0))
                                it.forEach {item -> list.add(item) }
                            }

                            // Review status 1 adds a "have read" button of type 1, status 2 adds a
                            // disabled one of type 2, and any other status adds no button.
                            if (data.reportReviewStatus == 1) {
                                list.add(TaskProcessButtonModel(false, getString(R.string.have_read), 1))
                            } else if (data.reportReviewStatus == 2) {
                                list.add(TaskProcessButtonModel(false, getString(R.string.have_read), 2))
                            }
                            adapterManager.notifyDataChange(list)
                        }
                    })
        } else {
            if (certTypeItem == null && certFormData?.needCreateNewCert != true) {//needCreateNewCert false:Use existing record; true: Need create new record
                // With no cert type and no request for a new record, only an existing record
                // (needCreateNewCert false) is shown, built from certFormData's own components
                // without a request. If certFormData or its flag is null, the screen stays empty.
                if (certFormData?.needCreateNewCert == false) {
                    binding.toolBar.setTitle(certFormData!!.certName)
                    requestData.clear()
                    list.clear()
                    certFormData?.formComponents?.let { requestData.addAll(it) }
                    val i1 = IndexTitle(getString(R.string.information_input), IndexTitleType.NULL.type)
                    list.add(i1)
                    certFormData?.let { buildFormList(it.formComponents) }
                    adapterManager.notifyDataChange(list)
                }
                return
            }
            // The cert type item is preferred over certFormData for both the title and the id; the
            // id is unwrapped with !! for the request.
            binding.toolBar.setTitle(certTypeItem?.certName ?: certFormData?.certName)
            val certId = if (certTypeItem != null) certTypeItem!!.certId else certFormData?.certId
            RetrofitClient.getApi()
                .getForm(mapOf("certId" to certId!!))
                .compose(RxSchedulers.io())
                .subscribe(object : ErrorObserver<CommonFormData>(this) {
                    override fun onNext(data: CommonFormData) {
                        super.onNext(data)
                        requestData.clear()
                        // Copies the server's formId into certFormData and keeps the whole form in
                        // commonFormData.
                        certFormData?.formId = data.formId
                        list.clear()
                        commonFormData = data
                        data.formComponents?.let { requestData.addAll(it) }
                        val i1 = IndexTitle(getString(R.string.information_input), IndexTitleType.NULL.type)
                        list.add(i1)
                        buildFormList(data.formComponents)
                        adapterManager.notifyDataChange(list)
                    }
                })
        }
    }

    /**
     * Appends rows to list and never clears it, so callers clear list first. enableSubmit sets
     * statusUnComplete on every component and option row and decides whether the bottom button is
     * appended.
     */
    private fun buildFormList(formComponents: ArrayList<ReportFormDetailItem>?, enableSubmit: Boolean = true) {
        val error = ReportContentItemFactory()
        formComponents?.forEach { item ->
            var title: AcciRepTitle? = null
            if (item.componentType != 8) {
                // Same title rule as in loadForm: no title for type 8, and a formatted question
                // prompt only when the prompt is non-empty.
                title = AcciRepTitle(
                    item.title!!,
                    1,
                    item.isValidate ?: false,
                    if (TextUtils.isEmpty(item.prompt)) null else getString(
                        R.string.question,
                        item.title!!,
                        item.prompt
                    )
                )
                list.add(title)
            }
            val component = error.createContentItem(item)
            component.statusUnComplete = enableSubmit
            when {
                item.componentType == 3 /*单选题*/ || item.componentType == 4 /*多选题*/ -> {
                    // The trailing divider is not removed here, so the last component is followed
                    // by a divider before the button.
                    title!!.options = item.options
                    item.options?.forEach { option ->
                        option.isValidate = item.isValidate
                        option.componentType = item.componentType
                        option.componentId = item.componentId
                        val newAcciReportOption =
                            error.createContentItem(option)
                        newAcciReportOption.statusUnComplete = enableSubmit
                        list.add(newAcciReportOption)
                    }
                }
                item.componentType == 5 /*单选框*/ -> {
                    (component as AcciRepSelect).t.addAll(item.options!!)
                    list.add(component)
                }
                else -> {
                    list.add(component)
                }
            }
            list.add(RCLDividerItem())
        }
        // The button says refresh whenever certFormData is set, and submit otherwise.
        if (enableSubmit) {
            list.add(
                TaskProcessButtonModel(
                    false,
                    getString(if (certFormData != null) R.string.refresh else R.string.submit)
                )
            )
        }
    }

    /**
     * A positive commonFormReportId wins: comments are counted for that report as REPORT_DETAIL.
     * Otherwise, with a reportListItem, they are counted for its id as RECORD; without either, the
     * widget's visibility is left as the layout sets it.
     */
    private fun bindCommentWidget() {
        if (commonFormReportId != null && commonFormReportId!! > 0) {
            binding.mReportComment.visibility = View.VISIBLE
            binding.mReportComment.setCommentNum(ParamCommentSelectIn(CommentUnionType.REPORT_DETAIL.getUnionType(), commonFormReportId.toString()))
        } else if (reportListItem != null) {
            binding.mReportComment.visibility = View.VISIBLE
            binding.mReportComment.setCommentNum(ParamCommentSelectIn(CommentUnionType.RECORD.getUnionType(), reportListItem!!.id.toString()))
        }
    }

    /**
     * Hides the image grid when there are no image URLs and hides the tab bar when there are no
     * labels. Otherwise it shows the images and selects the tab of the chosen label.
     */
    private fun bindEval(holder: Holder<ReportEvalBinding>) {
        val model = holder.binding.item!!
        if (model.imgUrls.isNullOrEmpty()) {
            holder.binding.rvGrid.visibility = View.GONE
        } else {
            var adapter = holder.binding.rvGrid.tag as? SetImageLoad
            if (adapter == null) {
                adapter =
                    SetImageLoad(
                        holder.layoutPosition,
                        holder.binding.rvGrid,
                        this@AccidentReportActivity
                    )
                holder.binding.rvGrid.tag = adapter
            }
            adapter.setImagePaths(model.imgUrls)
        }

        if (model.operateLabelList.isNullOrEmpty()) {
            holder.binding.bottomBar.visibility = View.GONE
        } else {
            // Example: labels with ids 5 and 7 and labelId 7 select tab 1; a labelId that matches
            // no label gives -1, which falls back to tab 0.
            var select = model.operateLabelList!!.indexOfFirst { it.id == model.labelId }
            if (select < 0) {
                select = 0
            }
            holder.binding.bottomBar.setCurrentItem(select)
        }
    }

    /**
     * Flips the check state of the row with the same componentId and optionId and leaves its
     * siblings alone, so several options of one component can be checked. isChecked is unwrapped
     * with !!, so the matched row must hold a value.
     */
    private fun selectSingleOption(item: AcciRepOption) {
        for (acciRepItem in list) {
            if (acciRepItem is AcciRepOption) {
                if (acciRepItem.componentId == item.componentId && acciRepItem.optionId == item.optionId) {
                    acciRepItem.isChecked.set(!acciRepItem.isChecked.get()!!)
                }
            }
        }
        adapterManager.notifyDataChange(list)
    }

    /**
     * Flips the tapped option and clears every other option of the same component, so at most one
     * stays checked. Example: A checked and B unchecked; tapping B gives A false and B true, and
     * tapping B again leaves both false.
     */
    private fun toggleMultiOption(item: AcciRepOption) {
        for (acciRepItem in list) {
            if (acciRepItem is AcciRepOption) {
                if (acciRepItem.componentId == item.componentId) {
                    if (acciRepItem.optionId == item.optionId) {
                        acciRepItem.isChecked.set(!(acciRepItem.isChecked.get() ?: false))
                    } else {
                        acciRepItem.isChecked.set(false)
                    }
                }
            }
        }
        adapterManager.notifyDataChange(list)
    }

    /**
     * type 0 saves a report, 1 submits a plain report, 3 saves a common form and 4 submits a
     * common or cert form; any other value returns at once. Types 1 and 4 validate the fields,
     * while 0 and 3 stop only on images still uploading. A return inside the forEach lambdas
     * leaves submitOrSave itself, and values already copied into requestData stay copied.
     */
    private fun submitOrSave(type: Int) {
        if (type == 1 || type == 4) {
            if (requestData.isEmpty()) {
                Toast.makeText(this, getString(R.string.Request_data_error), Toast.LENGTH_SHORT).show()
                return
            }
            // Each requestData entry receives the state of every row with the same componentId;
            // for choice questions that means one option row per option, each setting the matching
            // option's selected.
            requestData.forEach { item ->
                list.forEachIndexed { i, itemD ->
                    if (itemD is ReportContentItem) {
                        if (itemD.componentId == item.componentId)
                            when (itemD) {
                                is AcciRepOption -> item.options?.forEach { itemOp ->
                                    if (itemOp.optionId == itemD.optionId) {
                                        itemOp.selected = itemD.isChecked.get()
                                    }
                                }
                                is AcciRepSelect -> {
                                    // The select row's value is copied, and a required select with
                                    // no value stops the submit.
                                    item.componentValue = itemD.defaultValue.get() ?: ""
                                    LogUtils.d("ddd", "AcciRepSelect:${item.componentValue}")
                                    if (item.isValidate!! && TextUtils.isEmpty(item.componentValue)) {
                                        Toast.makeText(this, getString(R.string.must_not_be_empty, item.title), Toast.LENGTH_SHORT).show()
                                        return
                                    }
                                }
                                is AcciRepImage -> {
                                    // Relies on the title row sitting directly before the image
                                    // row; the title's isValidate decides which image checks
                                    // apply.
                                    val titleItem = list[i - 1] as AcciRepTitle
                                    if (!titleItem.isValidate && itemD.image.size <= 0) {
                                        if (itemD.image.count { it.uploadStatus == UploadStatus.UPLOADING.status } != 0) {
                                            Toast.makeText(this, getString(R.string.reminder_completed_something_uploaded, item.title), Toast.LENGTH_SHORT).show()
                                            return
                                        }
                                    } else {
                                        if (itemD.image.size == 0) {
                                            Toast.makeText(this, getString(R.string.reminder_completed_something_uploaded, item.title), Toast.LENGTH_SHORT).show()
                                            return
                                        }
                                        if (itemD.image.count { it.url.isNullOrBlank() } != 0) {
                                            Toast.makeText(this, getString(R.string.reminder_completed_something_uploaded, item.title), Toast.LENGTH_SHORT).show()
                                            return
                                        }
                                        if (itemD.image.sumBy { imageModel -> if (imageModel.url.isNullOrBlank() ||
                                                    (!imageModel.url.toLowerCase().startsWith("http://") && !imageModel.url.toLowerCase().startsWith(
                                                        "https://"))
                                                ) {
                                                    1
                                                } else {
                                                    0
                                                }
                                            } > 0) {
                                            Toast.makeText(this, getString(R.string.reminder_completed_something_uploaded, item.title), Toast.LENGTH_SHORT).show()
                                            return
                                        }
                                    }

                                    // The row's imgUrl becomes the component value sent to the
                                    // server.
                                    item.componentValue = itemD.imgUrl
                                }
                                is AcciRepInput -> {
                                    item.componentValue = itemD.defaultValue.get() ?: ""
                                    // An optional empty input passes, but any non-empty value,
                                    // even in an optional field, must pass the format checks:
                                    // inputType 12 must be a valid phone number and inputType 13 a
                                    // valid ID card.
                                    if (item.isValidate!! || !TextUtils.isEmpty(item.componentValue)) {
                                        if (TextUtils.isEmpty(item.componentValue)) {
                                            Toast.makeText(this, getString(R.string.must_not_be_empty, item.title), Toast.LENGTH_SHORT).show()
                                            return
                                        }
                                        if (itemD.inputType == 12 && !isValidPhone(item.componentValue ?: "")) {
                                            Toast.makeText(this, getString(R.string.cellphone_number_is_wrong, item.title), Toast.LENGTH_SHORT).show()
                                            return
                                        }
                                        if (itemD.inputType == 13 && !isValidIdCard(item.componentValue ?: "")) {
                                            Toast.makeText(this, getString(R.string.personal_ID_is_wrong, item.title), Toast.LENGTH_SHORT).show()
                                            return
                                        }
                                    }
                                    // The statistics check never stops the submit; it only marks
                                    // the field red. matches needs the whole value to fit, so with
                                    // the expression \d+ the value "12a" fails and isRed becomes
                                    // true. A null value is tested as the text "null".
                                    if (itemD.isValidationStatistics) {
                                        LogUtils.d("ddd", itemD.defaultValue.get())
                                        val p = Pattern.compile(itemD.validationExpression)
                                        val match = p.matcher(itemD.defaultValue.get().toString()).matches()
                                        itemD.isRed = !match
                                        item.isRed = itemD.isRed
                                    }
                                    // The N/A flag is passed to the component whether or not the
                                    // other checks ran.
                                    item.isNaValue = itemD.isNaValue
                                }
                            }
                    }
                }
                // Runs after all rows have been copied. A required choice question fails when
                // every option's selected is false. Example: three options all false gives a count
                // of 3, which is at least 3, so the reminder is shown.
                when (item.componentType) {
                    3 /*单选题*/, 4 /*多选题*/ -> {
                        if (item.isValidate!! && (item.options!!.count { it.selected == false } >= item.options!!.size)) {
                            Toast.makeText(this, getString(R.string.please_select_at_least_one_option, item.title), Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                }
            }
        } else if (type == 0 || type == 3) {
            if (requestData.isEmpty()) {
                Toast.makeText(this, getString(R.string.Request_data_error), Toast.LENGTH_SHORT).show()
                return
            }
            // The save path copies values without any required-field or format checks; input rows
            // pass isRed and isNaValue through unchanged.
            list.forEach { itemD ->
                if (itemD is ReportContentItem) {
                    requestData.forEach { item ->
                        if (itemD.componentId == item.componentId) {
                            when (itemD) {
                                is AcciRepOption -> item.options?.forEach { itemOp ->
                                    if (itemOp.optionId == itemD.optionId) {
                                        itemOp.selected = itemD.isChecked.get()
                                    }
                                }
                                is AcciRepSelect -> {
                                    item.componentValue = itemD.defaultValue.get() ?: ""
                                }
                                is AcciRepImage -> {
                                    // Any image still uploading stops the save before its URL is
                                    // copied.
                                    if (itemD.image.count { it.uploadStatus == UploadStatus.UPLOADING.status } != 0) {
                                        Toast.makeText(this, getString(R.string.reminder_completed_something_uploaded, item.title), Toast.LENGTH_SHORT).show()
                                        return
                                    }

                                    item.componentValue = itemD.imgUrl
                                }
                                is AcciRepInput -> {
                                    item.componentValue = itemD.defaultValue.get() ?: ""
                                    item.isRed = itemD.isRed
                                    item.isNaValue = itemD.isNaValue
                                }
                            }
                        }
                    }
                }
            }
        } else {
            return
        }
        // Runs only when no check above returned.
        when (type) {
            // Opens the confirm dialog and sends nothing in this branch.
            4 -> {
                // Common forms go to saveCommonForm, cert forms to saveCert.
                alert(ConfirmSubmitDialogBuilder(this)).show()
            }
            // Sends ARSData with the operate id from the fill-in item or else from the report, the
            // report's ids, unionMenuId (null when the extra is 0 or absent), requestData and the
            // type. On success it posts RefreshEvent and finishes.
            0 -> {
                RetrofitClient.getApi()
                    .saveSubmit(ARSData(if (reportFormListItem != null) reportFormListItem!!.reportingFormOperateId else reportListItem?.reportingFormOperateId, reportListItem?.id, reportListItem?.formResultId, intent.getLongExtra("unionMenuId", 0).let { if (it == 0L) null else it }, requestData, type))
                    .compose(RxSchedulers.io())
                    .subscribe(object : ErrorObserver<ReportFormData>(this) {
                        override fun onNext(data: ReportFormData) {
                            super.onNext(data)
                            if (type != 0) {
                                Toast.makeText(this@AccidentReportActivity, getString(R.string.submit_successed), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(this@AccidentReportActivity, getString(R.string.successfully_saved), Toast.LENGTH_SHORT).show()
                            }
                            EventBus.getDefault().post(RefreshEvent())
                            finish()
                        }
                    })
            }
            // Opens the submit dialog and passes the type; no request is made here.
            1 -> {
                alert(SubmitDialogBuilder(this, type)).show()
            }
            3 -> {
                // The form is rebuilt from requestData with the common form's ids and stored
                // locally before the remote save.
                val items = CommonFormData(
                        formId = commonFormItem!!.formMainId,
                        formComponents = requestData,
                        unionId = commonFormItem!!.unionId,
                        unionType = commonFormItem!!.unionType
                )
                // Reuses the id of the draft loaded from the box or kept from the last save. A put
                // only adds to a record's components, so that record is removed first and repeated
                // saves keep a single local draft.
                items.id = commonFormDataBox?.id ?: 0L
                if (::formBox.isInitialized) commonFormDataBox = items.asCommonFormDataBox().also { commonFormDataBox?.let { old -> formBox.remove(old) }; formBox.put(it) }

                RetrofitClient.getApi()
                        .saveData(SaveData(formData = items, formId = commonFormItem!!.formMainId.toString(), parentFormId = commonFormItem!!.parentFormId.toString(), unionId = commonFormItem!!.unionId.toString(), unionType = 2))
                        .compose(RxSchedulers.io())
                        .subscribe(ErrorObserver<Any>(this, false))
                // Shown as soon as the request has started, without waiting for its result.
                Toast.makeText(this, getString(R.string.successfully_saved), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sets the title from the report's user name. An editable report (status 0) gets Save with
     * type 0; a finished one gets the rating action or a hidden right button.
     */
    private fun bindReportData(data: ReportFormData) {
        binding.toolBar.setTitle(data.userBasic.name)
        if (data.userBasic.status == 0) {
            binding.toolBar.setRightText(getString(R.string.save))
            binding.toolBar.setRightOnClickListener {
                submitOrSave(0)
            }
        } else {
            // The rating action appears only when the report has no evaluation yet, allows one,
            // the current user created it, and evaluationStaus is true; otherwise the right button
            // is hidden.
            if (data.handleOption.reportEval == null && data.userBasic.hasEvaluation && data.userBasic.createUserId == UserManager.getUser().userId && data.evaluationStaus) {
                binding.toolBar.setRightText(getString(R.string.to_rating))
                binding.toolBar.setRightOnClickListener(NavigateToEvalClickListener(data))
            } else {
                binding.toolBar.setRightInVisible()
            }
        }
    }

    // Leaves the screen without asking (the exit dialog's confirm).
    fun callSuperBack() {
        super.onBackPressedSupport()
    }

    /**
     * Only in the editing modes that set saveEnabled does the back key ask first. Save calls
     * submitOrSave with 3 for common forms and 0 otherwise, Exit leaves without saving, and Cancel
     * just closes the dialog. A successful type 0 save finishes the screen, while type 3 keeps it
     * open.
     */
    override fun onBackPressedSupport() {
        if (!saveEnabled) {
            super.onBackPressedSupport()
        } else {
            alert {
                message = getString(R.string.is_changed)
                positiveButton(getString(R.string.save)) { submitOrSave(if (commonFormItem != null) 3 else 0) }
                negativeButton(getString(R.string.exit)) { super@AccidentReportActivity.onBackPressedSupport() }
                neutralPressed(getString(R.string.cancel)) { }
            }.show()
        }
    }

    /**
     * Reloads with the same source objects, so the same loadForm branch runs again.
     */
    @Subscribe
    fun refresh(event: ReportRefreshEvent) {
        loadForm()
    }
}
