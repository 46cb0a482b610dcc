/*
 * Builds and shows a list screen for creating a rectification form from a report, or for viewing a
 * submitted one. The `items` list holds header, title, divider, problem and work rows, and
 * `LastAdapterManager` draws each row type with its own layout. `loadData` chooses the mode from
 * `rectificationId`. In create mode it builds the rows locally; otherwise it fetches them with
 * `rectDetail`. Title and card clicks start child screens, and `onActivityResult` merges what they
 * return into `items`, `selectCheckItems` and `jobList`. `saveRectification` turns the rows into a
 * `SaveRectificationSubmitModel` and sends it with `saveRect`; `onCreate` must create the manager
 * and `items` before `initView` and `loadData` run.
 */
package com.selravia.outman.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.ProblemSwipeBinding
import com.selravia.business_manager.databinding.PspReportTitleBinding
import com.selravia.business_manager.databinding.RectWorkBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.CreateRectificationHeader
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.PSPReportTitle
import com.selravia.outman.models.ProblemListItem
import com.selravia.outman.models.ProblemSchema
import com.selravia.outman.models.RectWorkModel
import com.selravia.outman.models.SaveRectificationSubmitModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_create_rectif.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

class CreatRectificationActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView and loadData; any earlier access throws because the
     * property is lateinit.
     */
    private lateinit var mLastAdapterManager: LastAdapterManager
    /**
     * Rows in display order. In create mode index 0 is always the CreateRectificationHeader, and
     * saveRectification relies on that position.
     */
    private lateinit var items: ArrayList<Any>
    /**
     * Read from the intent in loadData. The bind callbacks check it again, so a value of 0 or less
     * makes rows editable and a positive value makes them read-only.
     */
    private var rectificationId: Long = 0
    private var reportId = ""
    /**
     * Maps a work card's mId to the list returned with it from RectificationActivity. Its
     * ProblemListItem entries are the problems that card added to selectCheckItems, so replacing
     * or deleting the card can release them.
     */
    private var jobList = HashMap<Long, ArrayList<Any>>()
    /**
     * Holds the most recent list returned for request 666; it is only set and read inside
     * onActivityResult.
     */
    private var currentJob: ArrayList<Any>? = null

    private fun loadData() {
        reportId = intent.getStringExtra("reportId") ?: ""
        rectificationId = intent.getLongExtra("rectificationId", 0)
        // id小于等于0 新建  大于 展示或修改
        if (rectificationId <= 0) {
            // In create mode reportId must be a numeric string, because the header stores it as a
            // Long.
            val parseLong = java.lang.Long.parseLong(reportId)
            toolbar.setTitle(getString(R.string.Create_a_corrective))
            items.add(CreateRectificationHeader(reportId = parseLong))
            items.add(IndexDividerItem())
            // The last argument, 555 or 666, is the title type; the title click handler uses it to
            // pick which screen to start and as the request code.
            items.add(
                PSPReportTitle(
                    getString(R.string.corrected_on_site), null,
                    createColoredText(getString(R.string.add), 0xFF3C8FF1.toInt()), null, 555
                )
            )
            items.add(IndexDividerItem())
            items.add(
                PSPReportTitle(
                    getString(R.string.corrective_action_form), null,
                    createColoredText(getString(R.string.add), 0xFF3C8FF1.toInt()), null, 666
                )
            )
            mLastAdapterManager.notifyDataChange(items)
        } else {
            // View mode sends only the rectificationId, and no header row is added. The toolbar's
            // right action, which triggers saveRectification, is hidden here by calling
            // setRightInVisible.
            val body = mapOf("rectificationId" to rectificationId)
            RetrofitClient.getApiService().rectDetail(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<SaveRectificationSubmitModel>(this) {
                    override fun onNext(mSuccess: SaveRectificationSubmitModel) {
                        super.onNext(mSuccess)
                        toolbar.run {
                            setRightInVisible()
                            setTitle(mSuccess.name)
                        }
                        items.add(PSPReportTitle(getString(R.string.corrected_on_site)))
                        mSuccess.onSceneProblemList?.forEach {
                            items.add(it.asProblemSchema())
                        }
                        items.add(IndexDividerItem())
                        items.add(PSPReportTitle(getString(R.string.corrective_action_form)))
                        mSuccess.rectWorkList?.forEach {
                            // A work model without a positive mId gets the current time in
                            // milliseconds, because jobList keys and card replacement both match
                            // on mId.
                            if (it.mId <= 0L) {
                                it.mId = System.currentTimeMillis()
                            }
                            items.add(it)
                        }
                        mLastAdapterManager.notifyDataChange(items)
                    }
                })
        }
    }

    // 验证数据
    private fun saveRectification() {
        // The cast only holds in create mode, where loadData puts the header first.
        val headerModel = items[0] as CreateRectificationHeader
        if (TextUtils.isEmpty(headerModel.name.get())) {
            Toast.makeText(this, getString(R.string.please_enter_the_name_of_the_corrective_action_form), Toast.LENGTH_SHORT).show()
            return
        }
        // Both lists start empty, and the loop below fills them in display order, converting each
        // ProblemSchema back with asOnSceneProblemListItem.
        val submitModel = SaveRectificationSubmitModel(
            ArrayList(),
            headerModel.reportId,
            headerModel.name.get()!!,
            ArrayList()
        )
        items.forEach { item ->
            when (item) {
                is RectWorkModel -> submitModel.rectWorkList?.add(item)
                is ProblemSchema -> submitModel.onSceneProblemList?.add(item.asOnSceneProblemListItem())
            }
        }
        RetrofitClient.getApiService().saveRect(submitModel)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<String>(this) {
                override fun onNext(mSuccess: String) {
                    super.onNext(mSuccess)
                    Toast.makeText(this@CreatRectificationActivity, getString(R.string.create_successfully), Toast.LENGTH_SHORT).show()
                    // Posts a plain string event so that subscribers elsewhere can react to the
                    // new form before this screen closes.
                    EventBus.getDefault().post("EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED")
                    finish()
                }
            })
    }

    private fun initView() {
        // Registers one layout per model class. The bind callbacks capture items, selectCheckItems
        // and jobList, so all three must stay in step.
        mLastAdapterManager
            .registerType(
                CreateRectificationHeader::class.java,
                Type<ViewDataBinding>(R.layout.rectif_item_header)
            ).registerType(ProblemSchema::class.java,
                Type<ProblemSwipeBinding>(R.layout.rectif_item_matter).run {
                    onBind { holder ->
                        // 点击删除添加的问题 删除当前数据并且更新已选列表
                        if (rectificationId <= 0) {
                            // Deleting a problem also drops its entry from selectCheckItems,
                            // matching problemID to formProblemId, so the picker screens no longer
                            // treat it as taken.
                            holder.binding.actionButton.setOnClickListener {
                                items.remove(holder.binding.problem!!)
                                selectCheckItems.removeAll {
                                    it.problemID == holder.binding.problem!!.formProblemId
                                }
                                mLastAdapterManager.notifyDataChange(items)
                            }
                        } else {
                            // In view mode problem rows cannot be swiped, so their delete button
                            // cannot be reached.
                            holder.binding.swipeLayout.setUnableSwipe(true)
                        }
                    }
                }
            ).registerType(RectWorkModel::class.java,
                Type<RectWorkBinding>(R.layout.rectif_item_matter_card).onBind {
                    val job = it.binding.item!!
                    if (job.problemList.isNullOrEmpty()) {
                        it.binding.llContainer.visibility = View.GONE
                        it.binding.viewLine.visibility = View.GONE
                    } else {
                        it.binding.llContainer.visibility = View.VISIBLE
                        it.binding.viewLine.visibility = View.VISIBLE
                        // The container is cleared before inflating, because a recycled holder
                        // would otherwise keep the nested rows from the item it showed before.
                        it.binding.llContainer.removeAllViews()
                        job.problemList?.forEach { problemItem ->
                            val binding =
                                DataBindingUtil.inflate<ProblemSwipeBinding>(
                                    LayoutInflater.from(this@CreatRectificationActivity),
                                    R.layout.rectif_item_matter,
                                    null,
                                    false
                                )
                            binding.problem = problemItem
                            // Each nested problem fills the width with a 15dp top margin, and its
                            // swipe is disabled, so it can only be removed by editing or deleting
                            // the whole card.
                            val linearLayout = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DensityUtils.dp2px(15f)
                            }
                            binding.swipeLayout.setUnableSwipe(true)
                            it.binding.llContainer.addView(binding.root, linearLayout)
                        }
                    }
                    if (rectificationId > 0) {
                        it.binding.ivDel.visibility = View.GONE
                    }
                    it.binding.root.setOnClickListener {
                        // 整改表 编辑点击跳转
                        if (rectificationId <= 0) {
                            // In create mode, tapping the card reopens RectificationActivity with
                            // request 666 and the list stored for this job; onActivityResult then
                            // replaces the card that has the same mId.
                            AnkoInternals.internalStartActivityForResult(
                                this,
                                RectificationActivity::class.java,
                                666,
                                arrayOf(
                                    "reportId" to reportId,
                                    "sellect_list" to selectCheckItems,
                                    "recity_work_list" to jobList[job.mId]
                                )
                            )
                        } else {
                            // 提交后的详情 点击跳转到 上报任务界面
                            ARouter.getInstance().build("/selravia/task_process_activity")
                                .withLong("work_task_item_id", job.workId).navigation()
                        }
                    }
                    it.binding.ivDel.setOnClickListener {
                        // Removes the card, releases each of its ProblemListItem entries from
                        // selectCheckItems, then forgets its jobList entry.
                        items.remove(job)
                        jobList[job.mId]?.let {
                            it.forEach {
                                if (it is ProblemListItem) {
                                    selectCheckItems.remove(it)
                                }
                            }
                        }
                        jobList.remove(job.mId)
                        mLastAdapterManager.notifyDataChange(items)
                    }
                }
            ).registerType(
                IndexDividerItem::class.java,
                Type<ViewDataBinding>(R.layout.index_item_divider)
            ).registerType(PSPReportTitle::class.java,
                Type<PspReportTitleBinding>(R.layout.item_psp_report_title).onBind {// 标题点击 新建现场解决或者新建职责
                    val pspReportTitle = it.binding.item!!
                    it.binding.root.setOnClickListener {
                        // Type 555 opens the issue picker and type 666 opens the work editor,
                        // forwarding the tableModel parcelable from this screen's own intent. A
                        // title of any other type does nothing when tapped.
                        if (pspReportTitle.type == 555) {
                            AnkoInternals.internalStartActivityForResult(
                                this,
                                RectificationIssueActivity::class.java,
                                555,
                                arrayOf(
                                    "reportId" to reportId,
                                    "sellect_list" to selectCheckItems
                                )
                            )
                        } else if (pspReportTitle.type == 666) {
                            AnkoInternals.internalStartActivityForResult(
                                this,
                                RectificationActivity::class.java,
                                666,
                                arrayOf(
                                    "reportId" to reportId,
                                    "sellect_list" to selectCheckItems,
                                    "tableModel" to intent.getParcelableExtra<Parcelable>("tableModel")
                                )
                            )
                        }
                    }
                }
            )
        // The toolbar's right action is the only caller of saveRectification.
        toolbar.setRightOnClickListener {
            saveRectification()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 11 with a non-null data Intent is handled; any other result leaves the
        // list unchanged.
        if (resultCode == 11 && data != null) {
            if (requestCode == 555) { // 现场解决添加问题
                val serializableExtra =
                    data.getSerializableExtra("sellect_issue") as ArrayList<ProblemListItem>
                selectCheckItems.addAll(serializableExtra)
                // Returned issues are inserted directly after the 555 title, in their returned
                // order. For example, with the title at index 2 and issues A and B, A lands at 3
                // and B at 4, above any issues added earlier. If no such title exists,
                // indexOfFirst gives -1, so insertion starts at index 0.
                var position =
                    items.indexOfFirst { item -> item is PSPReportTitle && item.type == 555 }
                serializableExtra.forEach { item ->
                    position++
                    items.add(position, item.asOnSceneProblem())
                }
            } else if (requestCode == 666) { // 添加职责相关
                // The new list's problems are added to the selection before the old list's are
                // removed. remove drops the first equal element, so a problem equal in both lists
                // loses its older copy and stays selected once.
                currentJob = data.getSerializableExtra("recity_work_list") as ArrayList<Any>
                currentJob?.forEach {
                    if (it is ProblemListItem) {
                        selectCheckItems.add(it)
                    }
                }
                // 返回创建的job 或编辑的job
                val job = data.getSerializableExtra("recity_work") as RectWorkModel

                jobList[job.mId]?.forEach {
                    if (it is ProblemListItem) {
                        selectCheckItems.remove(it)
                    }
                }
                jobList.remove(job.mId)
                // Replaces the stored list so that a later edit or delete of this card releases
                // exactly these problems.
                jobList[job.mId] = currentJob!!

                // 编辑
                items.removeAll {
                    // Any card with the same mId is removed and the returned job is appended at
                    // the end, so an edited card moves to the bottom of the list.
                    it is RectWorkModel && it.mId == job.mId
                }
                items.add(items.size, job)
            }
            mLastAdapterManager.notifyDataChange(items)
        }
    }

    /**
     * Shared list of every chosen problem, passed to the child screens as sellect_list. It is
     * created with the instance, so it exists before onCreate runs.
     */
    private val selectCheckItems = ArrayList<ProblemListItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic views such as toolbar and list are touched
        // by initView and loadData.
        setContentView(R.layout.activity_create_rectif)
        applyStatusBarDefaultColor(this)
        mLastAdapterManager = LastAdapterManager(list)
        items = arrayListOf()
        initView()
        loadData()
    }
}
