/*
 * Shows one work task for processing. loadDetail fetches the task by the routed id and passes the
 * result to DetailObserver. updateUi registers a view binder for each list item type and starts a
 * fresh TaskProcessSubmitModel that those binders share. Local drafts for the task are read from
 * an ObjectBox box at creation; save copies the typed values from listItems into the submit model
 * and replaces those drafts. submit runs the same copy plus per-item checks before opening the
 * submit dialog. EventBus is registered in onCreate so that formComplete can record report ids on
 * list items.
 */
package com.selravia.outman.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.App
import com.selravia.business_manager.databinding.AbstractTextBinding
import com.selravia.business_manager.databinding.CheckBinding
import com.selravia.business_manager.databinding.CommentListBinding
import com.selravia.business_manager.databinding.IndexTitleBinding
import com.selravia.business_manager.databinding.OperatorDataListItemBinding
import com.selravia.business_manager.databinding.ProblemListItemBinding
import com.selravia.business_manager.databinding.SubProblemItemBinding
import com.selravia.business_manager.databinding.RectifyWorkItemBinding
import com.selravia.business_manager.databinding.TaskCheckInfoBinding
import com.selravia.business_manager.databinding.TaskProcessButtonBinding
import com.selravia.business_manager.databinding.WorkTaskItemBinding
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.data.user.UserManager
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.adapter.SetImageLoad
import com.selravia.outman.enmu.WorkTypeEnum
import com.selravia.outman.models.AddItem
import com.selravia.outman.models.AuditSubmitModel
import com.selravia.outman.models.CheckModel
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.OperatorDataListItem
import com.selravia.outman.models.OperatorDataSubmitItemDB
import com.selravia.outman.models.OperatorDataSubmitItemDB_
import com.selravia.outman.models.ProblemListItem
import com.selravia.outman.models.TaskCheckInfoData
import com.selravia.outman.models.TaskProcessButtonModel
import com.selravia.outman.models.TaskProcessDetailData
import com.selravia.outman.models.TaskProcessInfoData
import com.selravia.outman.models.TaskProcessSubmitModel
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.models.UserModel
import com.selravia.outman.models.WorkTaskItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.Type
import io.objectbox.Box
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty

/**
 * 任务处理页面
 */
@Route(path = "/selravia/task_process_activity")
class TaskProcessActivity : BaseActivity() {
    companion object {
        // The audit result that BindAuditItem's AuditResultProperty stands for.
        val propertyRefs: Array<KProperty<*>> = arrayOf(AuditSubmitModel::workResult)
    }

    // Request codes of the auditor and agent pickers.
    private val requestCodeCheck = 3001
    private val requestCodeDaiBan = 3002
    internal lateinit var binding: CommentListBinding
    /**
     * Assigned only when App provides a box store. Reads go through isInitialized, or run only
     * after savedDbItems was filled, which also needs the box.
     */
    lateinit var taskSubmitDBBox: Box<OperatorDataSubmitItemDB>
    /**
     * Filled by ARouter inject from the "work_task_item_id" extra; stays 0 when the extra is
     * absent.
     */
    @Autowired(name = "work_task_item_id")
    @JvmField
    var workTaskItemId: Long = 0
    /**
     * Rebuilt by each updateUi call and null until then; submit treats null as bad data and closes
     * the page.
     */
    internal var submitModel: TaskProcessSubmitModel? = null
    internal var currentUser: UserModel? = null
    /**
     * Drafts for this task found at creation. save deletes each one by mId before writing the
     * current items, so a save replaces the drafts instead of adding to them.
     */
    var savedDbItems: MutableList<OperatorDataSubmitItemDB>? = null
    //返回时需要确认
    var isConfirmExit = false
    //所有项目都必须提交
    internal var requireAll = false
    internal lateinit var adapterManager: LastAdapterManager

    /**
     * updateUi, save and submit dereference this with !!, so it must be set before any of them
     * runs; only onBackPressedSupport checks it for null.
     */
    internal var detailData: TaskProcessDetailData? = null

    /**
     * Read on back press: with operateItemType 2, a selected item whose callbackType is 4 makes
     * back save directly instead of asking.
     */
    internal var selectedItem: OperatorDataListItem? = null

    internal var buttonText = ""
    /**
     * Adapter data in display order. The IndexTitle toggle inserts the problem list at index 4,
     * and save and submit look items up here by id.
     */
    val listItems = ArrayList<Any>()
    internal var selectMode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_process)
        applyStatusBarDefaultColor()
        // Registered before any event can arrive; unregistered in finish, or in onDestroy if
        // finish was never called.
        EventBus.getDefault().register(this)

        // Injection must come before the draft query and loadDetail, because both read
        // workTaskItemId.
        ARouter.getInstance().inject(this)

        buttonText = getString(R.string.submit)
        currentUser = UserManager.getCurrentUser()

        //本地库中保存过的数据
        // Without a local store (see App.onCreate) there are no local drafts.
        App.getInstance().boxStore?.let { taskSubmitDBBox = it.boxFor(OperatorDataSubmitItemDB::class.java) }
        // Keeps only drafts whose taskId equals this task's id.
        if (::taskSubmitDBBox.isInitialized) savedDbItems = taskSubmitDBBox.query().equal(OperatorDataSubmitItemDB_.taskId, workTaskItemId).build().find()

        initView()
        loadDetail()
    }

    private fun initView() {
        binding.toolBar.setLeftOnClickListener { onBackPressedSupport() }

        adapterManager = LastAdapterManager(binding.list)
        // With no item animator, notifyDataChange redraws rows without change animations.
        binding.list.itemAnimator = null

    }

    internal fun updateUi(context: TaskProcessActivity) {
        // Owner means executor or agent. A null agentUserId counts as no match, so only the
        // executor qualifies then.
        val ownerVisible = detailData!!.exeUserId == currentUser!!.userId || detailData!!.agentUserId?.let { it == currentUser!!.userId } ?: false
        // The toolbar save action is offered only to an owner while the task is still unsubmitted.
        if (detailData!!.isUnTaskSubmitted && ownerVisible) {
            binding.toolBar.setRightOnClickListener { save() }
        } else {
            binding.toolBar.setRightInVisible()
        }

        // Integer.parseInt throws NumberFormatException if workType is not a whole number.
        val submitModel = TaskProcessSubmitModel(detailData!!.id, Integer.parseInt(detailData!!.workType), detailData!!.operateItemType, ArrayList())
        // A mutable holder, so BindAddButton's changes to the value persist across binds.
        val lastItemId = Ref.LongRef().apply { element = 99999999L }
        // Stored so that save and submit read the same instance the binders fill.
        this@TaskProcessActivity.submitModel = submitModel

        val headerBuilder = Type<WorkTaskItemBinding>(R.layout.item_task_process_header)
        val opCardBuilder = Type<OperatorDataListItemBinding>(R.layout.item_task_process_card)
        val opCheckBuilder = Type<CheckBinding>(R.layout.item_task_process_check)
        val opAddBuilder = Type<AbstractTextBinding>(R.layout.item_task_opr_add)
        val indexTitleBuilder = Type<IndexTitleBinding>(R.layout.item_index_title)
        val indexDividerBuilder = Type<ViewDataBinding>(R.layout.index_item_divider)
        val dataInBuilder = Type<ViewDataBinding>(R.layout.item_task_process_info)
        val checkInfoBuilder = Type<TaskCheckInfoBinding>(R.layout.item_task_check_info)
        val buttonBuilder = Type<TaskProcessButtonBinding>(R.layout.item_task_process_bottom_button)
        val issueCardBuilder = Type<ProblemListItemBinding>(R.layout.rectif_item_issue_card)

        // Each registerType maps a model class to a layout and a bind callback; the card and audit
        // binders share submitModel.
        adapterManager
                .registerType(
                        WorkTaskItem::class.java,
                        headerBuilder.onBind(ListItemBinder(this, this))
                )
                .registerType(
                        OperatorDataListItem::class.java,
                        opCardBuilder.onBind(TaskItemBinder(this, submitModel, this, ownerVisible)::bindItem)
                )
                .registerType(
                        CheckModel::class.java,
                        opCheckBuilder.onBind(BindAuditItem(this, submitModel, this))
                )
                .registerType(
                        AddItem::class.java,
                        opAddBuilder.onBind(BindAddButton(this, this, lastItemId))
                )
                .registerType(
                        IndexTitle::class.java,
                        indexTitleBuilder.onBind { holder ->
                            holder.binding.ivExp.setOnClickListener {
                                // A selected arrow means collapsed. Expanding inserts the problems
                                // at index 4, so listItems needs at least four entries first, or
                                // addAll throws IndexOutOfBoundsException.
                                val problemList = detailData!!.problemList

                                if (problemList != null) {
                                    //展开
                                    if (holder.binding.ivExp.isSelected) {
                                        holder.binding.ivExp.isSelected = false
                                        listItems.addAll(4, problemList)
                                    } else {
                                        //收起
                                        holder.binding.ivExp.isSelected = true
                                        // removeAll drops every listItems entry equal to a problem
                                        // in the list.
                                        listItems.removeAll(problemList)
                                    }
                                }

                                adapterManager.notifyDataChange(listItems)
                            }
                        }
                )
                .registerType(
                        IndexDividerItem::class.java, indexDividerBuilder)
                .registerType(TaskProcessInfoData::class.java,
                        dataInBuilder
                )
                .registerType(
                        TaskCheckInfoData::class.java,
                        checkInfoBuilder.onBind(ContactsHolderBinder(this, this, requestCodeCheck))
                )
                .registerType(
                        TaskProcessButtonModel::class.java,
                        buttonBuilder.onBind(AgentHolderBinder(this, this, requestCodeDaiBan))
                )
                .registerType(ProblemListItem::class.java, issueCardBuilder.onBind { holder: Holder<ProblemListItemBinding> ->
                    val item = holder.binding.item!!
                    // Only flips the arrow's selected state; the card's content is not changed
                    // here.
                    holder.binding.ivExp.setOnClickListener {
                        holder.binding.ivExp.isSelected = !holder.binding.ivExp.isSelected
                    }

                    // With no sub-issues, the image grid adapter is cached in rvGrid's tag and
                    // reused across rebinds. The sub-issue container is cleared and its tag reset,
                    // so a later bind that has sub-issues rebuilds them.
                    if (item.subProblemArray.isNullOrEmpty()) {
                        var adapter = holder.binding.rvGrid.tag as? SetImageLoad
                        if (adapter == null) {
                            adapter = SetImageLoad(holder.layoutPosition, holder.binding.rvGrid, this@TaskProcessActivity)
                            holder.binding.rvGrid.tag = adapter
                        }
                        adapter.setImages(item.asImageItemList())
                        holder.binding.llSubIssue.removeAllViews()
                        holder.binding.llSubIssue.tag = null
                    } else {
                        // Sub-issue cards are built only when the tag does not hold this item; once
                        // built, the tag holds the item and later binds of it skip the rebuild.
                        if (holder.binding.llSubIssue.tag != item) {
                            holder.binding.llSubIssue.removeAllViews()
                            item.subProblemArray.forEach {
                                // Inflated with no parent; the layout params are supplied at
                                // addView.
                                val viewBinding = DataBindingUtil.inflate<SubProblemItemBinding>(LayoutInflater.from(this), R.layout.rectif_item_sub_issue_card, null, false).also { binding ->
                                    binding.subProblemItem = it
                                }
                                val params = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                params.topMargin = DensityUtils.dpToPx(15f)
                                holder.binding.llSubIssue.addView(viewBinding.root, params)
                                // Each sub-issue grid gets its own SetImageLoad, since these views
                                // are rebuilt rather than reused.
                                SetImageLoad(holder.layoutPosition, viewBinding.rvGrid, this@TaskProcessActivity).setImages(it.asImageItemList())
                            }
                            holder.binding.llSubIssue.tag = item
                        }
                    }
                    // Rectification cards are cleared and rebuilt on every bind, unlike the cached
                    // sub-issue cards.
                    holder.binding.llProblemContainer1.removeAllViews()
                    if (!item.rectifyWorkArray.isNullOrEmpty()) {

                        item.rectifyWorkArray.forEach {
                            val viewBinding = DataBindingUtil.inflate<RectifyWorkItemBinding>(LayoutInflater.from(this), R.layout.rectify_card_item, null, false).also { binding ->
                                binding.rectifyWorkItem = it
                            }
                            val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            params.topMargin = DensityUtils.dpToPx(15f)
                            holder.binding.llProblemContainer1.addView(viewBinding.root, params)
                        }
                    }
                    // INVISIBLE hides the name but keeps its space in the layout.
                    if (item.formType == FormType.RVR_TYPE.code && UserManager.getCurrentUser().isHideScore) {
                        holder.binding.tvName.visibility = View.INVISIBLE
                    } else {
                        holder.binding.tvName.visibility = View.VISIBLE
                    }
                })

    }

    /**
     * Defaults to closing after saving; passing false stores the drafts and leaves the page open
     * without a toast.
     */
    internal fun save(isDirectExit: Boolean = true) {
        //文件上传完成后再保存
        submitModel?.operatorDataList?.forEach { savedItem ->
            listItems.forEach {
                if (it is OperatorDataListItem && it.id == savedItem.id) {
                    // The name is copied only for operateItemType 2 or 4; the value is copied for
                    // every matched item.
                    if (detailData!!.operateItemType.toInt() == 2 || detailData!!.operateItemType.toInt() == 4) {
                        savedItem.operateitemName = it.operateNameOBFiled.get() ?: ""
                    }
                    savedItem.operateItemValue = it.operateItemValueOBFiled.get() ?: ""
                }
            }

            val hasUploading = savedItem.image.any { it.uploadStatus == UploadStatus.UPLOADING.status }
            if (hasUploading) {
                toast(getString(R.string.reminder_completed_something_uploaded, savedItem.operateitemName))
                // Returns from save itself, because forEach is inline. No drafts are touched and
                // the page stays open, though items before this one already took the list values.
                return
            }
        }
        // Old drafts are deleted first so that the put below leaves exactly the current items
        // stored.
        savedDbItems?.forEach {
            taskSubmitDBBox.remove(it.mId)
        }
        if (::taskSubmitDBBox.isInitialized) submitModel?.operatorDataList?.forEach {
            LogUtils.d("ddd", it.toString())
            taskSubmitDBBox.put(it.asOperatorDSItemDB(taskSubmitDBBox))
        }
        if (isDirectExit) {
            toast(getString(R.string.successfully_saved))
            finish()
        }
    }

    internal fun submit() {
        val submitModel = submitModel ?: run {
            toast("数据异常！")
            finish()
            return
        }
        // In require-all mode, an empty operator list is rejected.
        if (requireAll) {
            //只要有一个提交就行
            if (submitModel.operatorDataList.size <= 0) {
                toast(getString(R.string.at_least_one_needs_to_be_submitted))
                return
            }
        }
        if (submitModel.operatorDataList.isNotEmpty() && submitModel.operatorDataList.size <= 0) {
            toast(getString(R.string.please_fill_in_the_operation_item_first))
            return
        }
        // An auditor is required unless the task is a notice or operateItemType is above 2. For
        // example, type 3 skips this check, while type 1 without an auditor name stops here.
        if (submitModel.workType != WorkTypeEnum.WorkTypeNotice.value &&
            TextUtils.isEmpty(submitModel.auditUserName)
            && submitModel.operateItemType.toInt() <= 2
        ) {
            toast(getString(R.string.select_audit))
            return
        }

        // Each plain return below leaves submit, because forEach is inline. The first failing item
        // stops all checks and no dialog opens.
        submitModel.operatorDataList.forEach { savedItem ->
            listItems.forEach {
                if (it is OperatorDataListItem && it.id == savedItem.id) {
                    if (detailData!!.operateItemType.toInt() == 2 || detailData!!.operateItemType.toInt() == 4) {
                        savedItem.operateitemName = it.operateNameOBFiled.get() ?: ""
                    }
                    savedItem.operateItemValue = it.operateItemValueOBFiled.get() ?: ""
                }
            }
            if (savedItem.callback == "3") { //表示需要拍照;
                val hasUploading = savedItem.image?.count {
                    it.uploadStatus == UploadStatus.UPLOADING.status
                } != 0
                if (hasUploading) {
                    toast(getString(R.string.reminder_completed_something_uploaded, savedItem.operateitemName))
                    return
                }

            }
            // return@forEach moves to the next item. Optional items skip the content checks below
            // unless requireAll is set, but they have already passed the upload check above.
            if (!savedItem.isRequired && !requireAll)
                return@forEach
            // Callback types "1" and "2" need a non-empty value.
            if ((savedItem.callback == "1" || savedItem.callback == "2") && TextUtils.isEmpty(savedItem.operateItemValue)) {
                toast(getString(R.string.please_fill_in_the_work_content_of_the_xxx_operation_item, savedItem.operateitemName))
                return
            }
            if (savedItem.callback == "3") { //表示需要拍照;
                if (savedItem.image.isNullOrEmpty()) {
                    toast(getString(R.string.reminder_completed_something_uploaded, savedItem.operateitemName))
                    return
                } else {
                    val unUpload = savedItem.image.count { it.url.isNullOrBlank() }
                    if (unUpload > 0) {
                        toast(getString(R.string.reminder_completed_something_uploaded, savedItem.operateitemName))
                        return
                    }

                    //地址不是 http/https 的图片视为未上传
                    val notUploadedCount = savedItem.image.count {
                        it.url.isNullOrBlank() || (!it.url.toLowerCase().startsWith("http://") && !it.url.toLowerCase().startsWith("https://"))
                    }
                    if (notUploadedCount > 0) {
                        toast(getString(R.string.reminder_completed_something_uploaded, savedItem.operateitemName))
                        return
                    }
                }
            }
            // A form item needs a report id above zero on its submit entry.
            if (savedItem.callback == "4" && savedItem.reportId <= 0) {
                toast(getString(R.string.please_complete_the_xx_table, savedItem.operateitemName))
                return
            }
            if (savedItem.callback == "5") {
                // A choice item needs at least one option whose selected is true; null counts as
                // unselected.
                if (savedItem.dataOptionInList.count { it.selected == true } <= 0) {
                    toast(getString(R.string.please_complete_the_xx_selection, savedItem.operateitemName))
                    return
                }
            }

        }

        // Reached only after every item passes its checks.
        alert(TaskSubmitDialogBuilder(this)).show()
    }

    //提交检查
    internal fun submitCheck() {
        alert(CheckDialogBuilder(this)).show()
    }

    override fun onBackPressedSupport() {
        // The exit prompt applies only once the detail is loaded, the task is unsubmitted and
        // isConfirmExit is set.
        if (detailData != null && detailData!!.isUnTaskSubmitted && isConfirmExit) {
            //直接保存并退出
            if (detailData!!.operateItemType.toInt() == 2 && selectedItem?.callbackType?.toInt() == 4) {
                save()
                return
            }
            // Save saves with the default, which toasts and closes; give up closes without saving.
            alert(TaskExitDialogBuilder(this)::buildExitDialog).show()
            return
        }
        super.onBackPressedSupport()
    }

    override fun finish() {
        // Unregistering here stops events from reaching a closing page before onDestroy runs.
        EventBus.getDefault().unregister(this)
        super.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun formComplete(pair: LongPair) {
        listItems.forEach {
            if (it is OperatorDataListItem && it.id == pair.second) {
                it.reportId = pair.first

                adapterManager.notifyDataChange(listItems)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 6666 is handled, whatever the request code, and the picked users are
        // only logged. The cast is non-nullable, so a result without "selected_list" throws.
        if (resultCode == 6666) {
            val users = data?.getSerializableExtra("selected_list") as ArrayList<UserDetailOutsItem>
            users.forEach { LogUtils.d("ddd", it.username) }
        }
    }

    override fun onDestroy() {
        LogUtils.d("ddd", "onDestroy")
        // The isRegistered check is needed because finish may already have unregistered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun loadDetail() {
        // The routed task id goes to the API as a string under "id".
        val params = mapOf("id" to workTaskItemId.toString())
        // The request runs on the IO scheduler and the response is delivered on the main thread to
        // DetailObserver.
        RetrofitClient.getApiService().exeDetail(params)
                .compose(RxSchedulers.ioToMain()).subscribe(DetailObserver(this, this))
    }
}
