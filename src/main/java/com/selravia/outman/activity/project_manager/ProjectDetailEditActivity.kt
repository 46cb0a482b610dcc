/*
 * Shows one project's detail: a toolbar with the project name and an actions menu, and a list of
 * type groups, each holding a foldable nested list of events. requestTemplate fetches the detail
 * using the "project_id" extra, then rebuilds the whole list or swaps in a single row. Checkbox
 * taps post an event's done state and reload that group's row. The remark popup loads the remark
 * and logs and saves edits. The `status` field is shared by these closures and blocks edits while
 * the project is discarded. `changed` makes finish post an EventBus refresh pair.
 */
package com.selravia.outman.activity.project_manager

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cwj.cwjdialog.DialogBuilder
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.base_classes.showTipsDialogWithDefaults
import com.selravia.business_manager.databinding.EventBinding
import com.selravia.business_manager.databinding.TemplateTypeBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.view.showListDialog
import com.github.nitrico.lastadapter.LastAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class ProjectDetailEditActivity : BaseActivity() {
    /**
     * Assigned in initView. requestTemplate's success handler writes through it, so initView must
     * run before the first requestTemplate call.
     */
    private lateinit var lastAdapterManager: LastAdapterManager
    /**
     * Outer list rows, taken from `typeList`. requestTemplate either replaces them all or replaces
     * one index.
     */
    private val items = arrayListOf<Any>()
    // 3 means the project has been discarded
    private var status = 0
    /**
     * Set after a single-row reload or a successful status change. finish reads it to decide
     * whether to post the refresh pair.
     */
    private var changed = false


    /**
     * Builds and shows the remark popup for one event. Its handlers are wired in the show
     * listener, where they share the loaded remark and the log state.
     */
    @SuppressLint("CheckResult")
    @Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
    private fun createPopup(event: Event): QuickPopup {
        // Registers a click on yes_tv and lets outside touches dismiss the popup. Back press is
        // turned off below, so the popup closes on an outside tap or through the yes button's
        // handler.
        val config = QuickPopupConfig()
            .withClick(R.id.yes_tv, null, true)
            .alignBackground(false)
            .outSideDismiss(true)
        val popup: QuickPopup = QuickPopupBuilder.with(this)
            .contentView(R.layout.project_logs_info_dialog)
            .config(config)
            .build()
        popup.showPopupWindow()
        popup.setOutSideDismiss(true)
        popup.setBackPressEnable(false)
        popup.setOnPopupWindowShowListener {
            val et_content = popup.contentView.findViewById<EditText>(R.id.et_content)
            // Reads the activity's project status when the popup shows: the remark field is
            // read-only while the project is discarded (3).
            et_content.isEnabled = status != 3
            // Shared by the save click and the load response. They stay true and "" until the
            // load's onNext overwrites them.
            var logsEmpty = true
            var originalRemark = ""
            popup.contentView.findViewById<TextView>(R.id.yes_tv).setOnClickListener {

                // This checks the event's own status, not the project's. An event with status 3
                // closes the popup without saving.
                if (event.status == 3) {
                    popup.dismiss()
                    return@setOnClickListener
                }

                val remark = popup.contentView.findViewById<EditText>(R.id.et_content).text.toString()
                // An empty remark keeps the popup open and only shows a toast.
                if (remark.isEmpty()) {
                    Toast.makeText(this, getString(R.string.Remarks_cannot_be_empty), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Text identical to the loaded remark skips the request. For example, loaded "ok"
                // and saved "ok" just dismisses.
                if (remark == originalRemark) {
                    popup.dismiss()
                    return@setOnClickListener
                }
                val map = mapOf<String, String>("eventId" to event.eventId.toString(), "remark" to remark)
                RetrofitClient.api.saveRemark(map).compose(RxSchedulers.io())
                    .subscribe(object : ErrorObserver<String>(this) {
                        override fun onNext(t: String) {
                            super.onNext(t)
                            Toast.makeText(this@ProjectDetailEditActivity, getString(R.string.successfully_saved), Toast.LENGTH_SHORT).show()
                            popup.dismiss()
                            // Only when the event had no logs at load time is the whole detail
                            // reloaded (position null), which rebuilds every outer row.
                            if (logsEmpty) {
                                requestTemplate()
                            }
                        }
                    })
            }

            // The log list is its own manager bound to the popup's RecyclerView and shows
            // ProjectLog rows.
            val manager = LastAdapterManager(popup.contentView.findViewById<RecyclerView>(R.id.rlv_log_list))
            manager.registerType(ProjectLog::class.java, com.github.nitrico.lastadapter.Type<ViewDataBinding>(R.layout.project_log_item))
            val params = mapOf<String, String>("eventId" to event.eventId.toString(), "status" to event.status.toString())
            RetrofitClient.api.selectRemarkAndLogs(params).compose(RxSchedulers.io())
                .subscribe(object : ErrorObserver<ProjectLogListModel>(this) {
                    override fun onNext(t: ProjectLogListModel) {
                        super.onNext(t)
                        // Fills the field and records the same text as the baseline that the save
                        // click compares against.
                        popup.contentView.findViewById<EditText>(R.id.et_content).setText(t.remark.remark)
                        originalRemark = t.remark.remark
                        manager.replaceData(t.logsList)
                        logsEmpty = t.logsList.isEmpty()
                    }
                })
        }
        return popup
    }

    /**
     * Fetches the project detail and rebuilds the toolbar menu on every call. A null position
     * replaces the whole outer list, and a non-null one swaps only that row.
     */
    @Suppress("UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST")
    fun requestTemplate(position: Int? = null) {
        // A missing extra falls back to 0L and is sent as "0".
        val param = mapOf<String, String>("projectId" to intent.getLongExtra("project_id", 0L).toString())
        RetrofitClient.api.selectProjectDetail(param).compose(RxSchedulers.io())
            .subscribe(object : ErrorObserver<ProjectDetailModel>(this) {
                override fun onNext(t: ProjectDetailModel) {
                    super.onNext(t)
                    findViewById<SelraviaToolBar>(R.id.toolbar).setTitle(t.projectName)
                    // Stored before the menu is built. The checkbox handler and the popup read it
                    // later.
                    status = t.status
                    // The menu appears only for the creator. A null flag counts as not creator and
                    // hides the right button.
                    if (t.isCreateUser == true) {
                        // Status 0 gives [edit, discard, delete] and status 3 gives [Recovery,
                        // delete]. The dialog's index is mapped back through this list.
                        val types = ArrayList<String>()
                        if (status != 3) {
                            types.add(getString(R.string.edit))
                            types.add(getString(R.string.discard))
                        } else {
                            types.add(getString(R.string.Recovery))
                        }
                        types.add(getString(R.string.delete))
                        findViewById<SelraviaToolBar>(R.id.toolbar).setRightOnClickListener {
                            showListDialog(DialogBuilder.OnItemClickListener { _, index ->
                                val type = types[index]
                                // Dispatch compares the chosen label with the resource strings, so
                                // the labels must differ from each other.
                                if (type == getString(R.string.edit)) {
                                    startActivity<NewProjectEditActivity>("project_id" to t.projectId)
                                } else if (type == getString(R.string.discard)) {
                                    showTipsDialogWithDefaults(
                                        title = getString(R.string.Confirm_to_xx_the_project, "$type？"),
                                        tips = getString(R.string.collaborators_be_able_to_see),
                                        rightName = type
                                    ) {
                                        deleteOrAbandonProject(t.projectId, 3)
                                    }
                                } else if (type == getString(R.string.Recovery)) {
                                    showTipsDialogWithDefaults(
                                        title = getString(R.string.Confirm_to_xx_the_project, "$type？"),
                                        tips = getString(R.string.collaborators_be_able_to_see),
                                        rightName = type
                                    ) {
                                        deleteOrAbandonProject(
                                            t.projectId,
                                            4
                                        )
                                    }
                                } else if (type == getString(R.string.delete)) {
                                    showTipsDialogWithDefaults(
                                        title = getString(R.string.confrim_to_delete),
                                        tips = getString(R.string.delete_not_rolled_back_not_notified_collaborators),
                                        rightName = getString(R.string.delete)
                                    ) {
                                        deleteOrAbandonProject(t.projectId)
                                    }
                                }
                            }, types)
                        }
                    } else {
                        findViewById<SelraviaToolBar>(R.id.toolbar).setRightInVisible()
                    }
                    // The index must be valid in both `items` and `typeList`, and the two lists
                    // are assumed to share order. Position 2 replaces items[2] with typeList[2]
                    // and redraws only that row.
                    if (position != null) {
                        changed = true
                        items.removeAt(position)
                        items.add(position, t.typeList[position])
                        lastAdapterManager.updateItem(position, t.typeList[position])
                    } else {
                        // A full reload leaves `changed` untouched.
                        items.clear()
                        items.addAll(t.typeList)
                        lastAdapterManager.replaceData(items)
                    }
                }
            })
    }

    /**
     * Sends the update, and on success toasts, marks `changed` and closes. finish then posts the
     * refresh pair. The parameter shadows the activity's `status` field.
     */
    @Suppress("UNCHECKED_CAST")
    fun deleteOrAbandonProject(projectId: Long, status: Int? = null) {
        // `status` null means delete, sent as `isDel = true` with no status. A non-null status
        // (3 discard, 4 recover) is sent with `isDel` null.
        val businessProject = ProjectStatusUpdate(
            isDel = if (status == null) true else null,
            status = status, projectId = projectId
        )
        RetrofitClient.api.deleteOrAbandoned(businessProject).compose(RxSchedulers.io())
            .subscribe(object : ErrorObserver<String>(this) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    Toast.makeText(this@ProjectDetailEditActivity, R.string.request_succeeded, Toast.LENGTH_SHORT).show()
                    changed = true
                    finish()
                }
            })
    }

    /**
     * Sets up the outer list. Each group row binds its own nested event list with handlers for
     * done state and remarks.
     */
    private fun initView() {
        findViewById<RecyclerView>(R.id.rlv_work_list).setPadding(0, 0, 0, dip(15))
        val vibrator: Vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // One pool is shared by every nested event list, so event views are reused across group
        // rows.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        findViewById<SelraviaToolBar>(R.id.toolbar).setRightIcon(R.mipmap.icon_more)
        // Without an animator, the single-row swaps from requestTemplate(position) redraw without
        // a change animation.
        findViewById<RecyclerView>(R.id.rlv_work_list).itemAnimator = null
        lastAdapterManager = LastAdapterManager(findViewById<RecyclerView>(R.id.rlv_work_list), null, 18).apply {
            registerType(Type::class.java, com.github.nitrico.lastadapter.Type<TemplateTypeBinding>(R.layout.project_content_item).onBind { holder ->
                val type = holder.binding.typeItem!!
                holder.binding.tvTitle.text = type.projectTypeName
                // The schedule_f label is formatted with an empty argument, and finishNum/totalNum
                // is appended. For example, 3 and 5 give the label followed by "3/5".
                holder.binding.tvProgress.text =
                    getString(R.string.schedule_f, "") + "${type.finishNum}/${type.totalNum}"
                // Fold state lives on the button's selected flag, not on the item. It is reset
                // on every bind, so a recycled holder starts unfolded.
                holder.binding.tvFoldBt.isSelected = false
                holder.binding.itemContentList.visibility = View.VISIBLE
                holder.binding.tvFoldBt.text = getString(R.string.pick_up)
                holder.binding.tvFoldBt.setOnClickListener { _ ->
                    holder.binding.tvFoldBt.isSelected = !holder.binding.tvFoldBt.isSelected
                    if (holder.binding.tvFoldBt.isSelected) {
                        holder.binding.itemContentList.visibility = View.GONE
                        holder.binding.tvFoldBt.text = getString(R.string.Unfold)
                    } else {
                        holder.binding.itemContentList.visibility = View.VISIBLE
                        holder.binding.tvFoldBt.text = getString(R.string.pick_up)
                    }
                }
                holder.binding.itemContentList.setRecycledViewPool(recycledViewPool)
                holder.binding.itemContentList.removeAllViews()
                // The nested adapter and its bindings are created once per nested RecyclerView. A
                // recycled holder keeps them and only receives new data below.
                var adapter = (holder.binding.itemContentList.adapter as? LastAdapter)
                if (adapter == null) {
                    holder.binding.itemContentList.layoutManager = LinearLayoutManager(this@ProjectDetailEditActivity)
                    adapter = LastAdapter(arrayListOf<Any>(), 9).into(holder.binding.itemContentList)
                    adapter.map(Event::class.java, com.github.nitrico.lastadapter.Type<EventBinding>(R.layout.project_detail_class_item).onBind { childholder ->
                        val event = childholder.binding.item!!
                        // A null hasLogs counts as false.
                        childholder.binding.tvTimeInfo.isSelected = event.hasLogs ?: false
                        // Status 1 means done and shows the box selected.
                        childholder.binding.ivCheckBox.isSelected = event.status == 1
                        childholder.binding.ivCheckBox.setOnClickListener { view ->
                            if (status == 3) {
                                Toast.makeText(this@ProjectDetailEditActivity, getString(R.string.been_discarded_restore), Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            // The selected state is flipped only after a successful response,
                            // together with the vibration and row reload.
                            // This shadows the activity's `status` field. 1 marks the event done
                            // and 2 not done, the same value the checkbox's selected state is
                            // derived from on bind.
                            val status = if (view.isSelected) 2 else 1
                            // `holder` is the outer group holder that owns this nested list, so
                            // layoutPosition gives its current row.
                            val position = holder.layoutPosition
                            val params = mapOf<String, String>("eventId" to event.eventId.toString(), "status" to status.toString())
                            RetrofitClient.api.finishHandle(params)
                                .compose(RxSchedulers.io())
                                .subscribe(
                                    object : ErrorObserver<String>(this@ProjectDetailEditActivity) {
                                        override fun onNext(t: String) {
                                            super.onNext(t)
                                            view.isSelected = status == 1
                                            // A 70 ms vibration confirms the saved state.
                                            vibrator.vibrate(70)
                                            // `position` is read at click time, not when the
                                            // response arrives. It is the position of the group
                                            // row that holds the tapped event.
                                            requestTemplate(position)
                                        }
                                    })
                        }

                        // createPopup shows the popup itself, so its return value is not needed
                        // here.
                        childholder.binding.tvTimeInfo.setOnClickListener {
                            createPopup(event)
                        }
                    })
                }
                // A null eventList throws here.
                val list = type.eventList!!
                // New data followed by a full notify redraws the entire nested list for this
                // group.
                adapter.setData(list)
                adapter.notifyDataSetChanged()
            })
        }
    }

    /**
     * The pair is posted before the activity closes, so subscribers listening for "createProject"
     * can refresh.
     */
    override fun finish() {
        if (changed) {
            EventBus.getDefault().post(Pair("createProject", 1))
        }
        super.finish()
    }

    /**
     * The content view must exist before initView looks up views, and initView must run before
     * requestTemplate uses lastAdapterManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarDefaultColor()
        setContentView(R.layout.activity_new_project_edit)

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        requestTemplate()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only ("updateProject", 1) triggers a full reload and other pairs are ignored. The matching
     * sticky event is then removed so it is not delivered again.
     */
    @Subscribe
    fun receivedCreatSuccess(pair: Pair<String, Int>) {
        if (pair.first == "updateProject" && pair.second == 1) {
            requestTemplate()
            EventBus.getDefault().removeStickyEvent(pair)
        }
    }
}
