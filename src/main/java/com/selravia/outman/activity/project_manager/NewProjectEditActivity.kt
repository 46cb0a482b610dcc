/*
 * Edits a project's categories and each category's list of events, in one of two modes chosen in
 * onCreate: create mode, fed by a serialized CreateProjectSubmitModel extra, and update mode,
 * which loads an existing project by its "project_id" extra. Both modes fill the shared items list
 * with TemplateTypeDetail categories followed by one ProjectTile that adds a category, and hand
 * that list to lastAdapterManager. Each category row builds its own nested list of Detail events,
 * and that list ends in an add-event tile. Edits change those objects in place. The toolbar's
 * right button validates event names, builds Type and Event objects from items, sends them to the
 * server, posts an EventBus pair and finishes. initView must run before either bind method,
 * because both call lastAdapterManager.replaceData.
 */
package com.selravia.outman.activity.project_manager

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.base_classes.showTipsDialogWithDefaults
import com.selravia.business_manager.databinding.ProjectDetailBinding
import com.selravia.business_manager.databinding.ProjectTileBinding
import com.selravia.business_manager.databinding.TemplateTypeBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DatePickerUtils
import com.github.nitrico.lastadapter.LastAdapter
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.Date

class NewProjectEditActivity : BaseActivity() {

    /**
     * Owns the outer RecyclerView adapter. It is created in initView and refreshed with
     * replaceData after every change to items.
     */
    private lateinit var lastAdapterManager: LastAdapterManager
    /**
     * Categories in display order, followed by one ProjectTile that adds a category. The size
     * checks elsewhere count that tile, so size 1 means no categories and size 2 means one.
     */
    private val items = arrayListOf<Any>()
    /**
     * Set only in update mode, when the project detail response arrives. The save handler clears
     * and refills its typeList before sending it.
     */
    private var projectDetailModel: ProjectDetailModel? = null
    /**
     * Assigned only in create mode. In update mode it stays uninitialized, and reading it would
     * throw.
     */
    private lateinit var submitModel: CreateProjectSubmitModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarDefaultColor()
        setContentView(R.layout.activity_new_project_edit)
        // Whether this extra is present picks the mode: absent means update an existing project,
        // present means create one from the passed model.
        val submitModelTemp: Serializable? = intent.getSerializableExtra("CreateProjectSubmitModel")
        // Must run before the bind methods, because they call replaceData on the adapter manager
        // set up here.
        initView()
        if (submitModelTemp == null) {
            bindUpdateAction()
        } else {
            submitModel = submitModelTemp as CreateProjectSubmitModel
            bindCreateAction()
        }
    }

    /**
     * Wires the save button for update mode, then loads the project and converts the server's
     * typeList into TemplateTypeDetail rows. Saving rebuilds projectDetailModel.typeList from
     * items and keeps the server ids of categories and events.
     */
    private fun bindUpdateAction() {
        findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar).setRightOnClickListener {
            // Only the add-category tile remains, so there is no category to save.
            if (items.size <= 1) {
                Toast.makeText(
                    this,
                    this.getString(R.string.Category_cannot_be_empty),
                    Toast.LENGTH_SHORT
                ).show()
                return@setRightOnClickListener
            }
            // Rebuilt from the items on every save, so an earlier aborted save leaves nothing behind
            projectDetailModel?.typeList?.clear()
            items.forEach {
                if (it is TemplateTypeDetail) {
                    var errCount = 0
                    // The detail list also holds the "add new event" tile
                    (it.detailList as ArrayList<Any>).forEach { detail ->
                        if (detail is Detail) {
                            // The edited text lives in the ObservableField bound to the row, so it
                            // is copied back into the plain name before validation and submission.
                            detail.templateTypeDetailName =
                                detail.templateTypeDetailNameObserveField?.get()
                            if (detail.templateTypeDetailName.isNullOrBlank()) {
                                errCount++
                            }
                        }
                    }

                    // Any blank event name aborts the whole save. Categories handled before this
                    // one are already in typeList; the next save clears them again.
                    if (errCount > 0) {
                        Toast.makeText(
                            this,
                            this.getString(
                                R.string.name_empty_in_the_xx_ategory,
                                it.templateTypeName
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setRightOnClickListener
                    }

                    val event = ArrayList<Event>()
                    // Keeps the category's templateTypeId, and each Event below keeps its
                    // templateTypeDetailId. The create path sends only names and times.
                    val type = Type(
                        eventList = event,
                        templateTypeName = it.templateTypeName,
                        templateTypeId = it.templateTypeId)
                    (it.detailList as ArrayList<Any>).forEach { detailTmp ->
                        if (detailTmp is Detail) {
                            // completionTimeStr holds epoch milliseconds as text, or an empty
                            // string when no estimate is set.
                            type.eventList!!.add(
                                Event(
                                    estimatedCompleteTime = detailTmp.completionTimeStr,
                                    templateTypeDetailId = detailTmp.templateTypeDetailId,
                                    templateTypeDetailName = detailTmp.templateTypeDetailName
                                )
                            )
                        }
                    }

                    // Appended only after the category passes validation, so a rejected category
                    // never reaches the request.
                    projectDetailModel!!.typeList.add(type)
                }
            }

            // The String result is not inspected; reaching onNext counts as success.
            RetrofitClient.api.updateProject(projectDetailModel!!)
                .compose(RxSchedulers.ioMain())
                .subscribe(object : ErrorObserver<String>(this@NewProjectEditActivity) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        Toast.makeText(
                            this@NewProjectEditActivity,
                            this@NewProjectEditActivity.getString(R.string.update_successful),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Posts the Pair ("updateProject", 1) to the default EventBus before
                        // closing the screen.
                        EventBus.getDefault().post("updateProject" to 1)
                        finish()
                    }
                })
        }

        // A missing project_id extra falls back to 0L, which is sent as the string "0".
        RetrofitClient.api.selectProjectDetail(
            mapOf(
                "projectId" to intent.getLongExtra(
                    "project_id",
                    0L
                ).toString()
            )
        )
            .compose(RxSchedulers.ioMain())
            .map {
                val type = this@NewProjectEditActivity
                // Built with an empty typeList and only the identifying fields. The categories are
                // rebuilt from items at save time.
                projectDetailModel = ProjectDetailModel(
                    projectId = it.projectId,
                    projectName = it.projectName,
                    status = it.status,
                    type = it.type,
                    typeList = ArrayList()
                )

                val workInfo = TemplateTypeDetails(ArrayList())
                it.typeList.forEach {
                    // A null projectTypeId becomes 0L. projectTypeName and eventList are asserted
                    // present with !!.
                    val templateTypeDetail = TemplateTypeDetail(ArrayList(), templateTypeId = it.projectTypeId ?: 0L,
                        templateTypeName = it.projectTypeName!!)
                    // Each event's estimatedCompleteTime is a millisecond string, shown as
                    // yyyy-MM-dd through formatMillis. A null or empty value shows the "don't set"
                    // text instead. completionTimeStr keeps the raw value either way, so saving
                    // sends back what was loaded unless the user picks a date.
                    it.eventList!!.forEach { detailTmp ->
                        templateTypeDetail.detailList.add(
                            Detail(
                                completionTime = if (detailTmp.estimatedCompleteTime.isNullOrEmpty())
                                    type.getString(R.string.Don_t_set_estimated_time) else DateUtils2.formatMillis(
                                    detailTmp.estimatedCompleteTime!!.toLong(), "yyyy-MM-dd"
                                ),
                                completionTimeStr = detailTmp.estimatedCompleteTime,
                                templateTypeDetailId = detailTmp.eventId,
                                templateTypeDetailName = detailTmp.eventName
                            )
                        )
                    }
                    workInfo.templateTypeDetails.add(templateTypeDetail)
                }
                workInfo
            }
            .subscribe(object : ErrorObserver<TemplateTypeDetails>(this@NewProjectEditActivity) {
                // Gives each event an ObservableField seeded with its name, so the row's editor
                // starts with that text and the save handler can read it back.
                override fun onNext(templateTypeDetails: TemplateTypeDetails) {
                    super.onNext(templateTypeDetails)
                    templateTypeDetails.templateTypeDetails.forEach { templateTypeDetail ->
                        templateTypeDetail.detailList.forEach {
                            it.templateTypeDetailNameObserveField =
                                ObservableField(it.templateTypeDetailName)
                        }
                        items.add(templateTypeDetail)
                    }

                    // The add-category tile goes in after all categories, so it sits at the
                    // bottom.
                    items.add(
                        ProjectTile(
                            id = 2, name = this@NewProjectEditActivity.getString(
                                R.string.add_new_class
                            )
                        )
                    )
                    // Replaces the outer list in one step. The per-category event lists get their
                    // add-event tile later, when each row is bound.
                    lastAdapterManager.replaceData(items)
                }
            })
    }

    /**
     * Create-mode counterpart. The save button sends categories and events by name and time only.
     * The initial rows come either from one blank category or from the template named by
     * submitModel.templateId.
     */
    private fun bindCreateAction() {
        findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar).setRightOnClickListener {
            if (items.size <= 1) {
                Toast.makeText(
                    this,
                    this.getString(R.string.Category_cannot_be_empty),
                    Toast.LENGTH_SHORT
                ).show()
                return@setRightOnClickListener
            }
            // A fresh list on each save, so categories from an earlier save that stopped on a
            // blank name are not sent twice.
            submitModel.typeList = ArrayList()
            items.forEach {
                if (it is TemplateTypeDetail) {
                    var errCount = 0
                    // The detail list also holds the "add new event" tile
                    (it.detailList as ArrayList<Any>).forEach { detail ->
                        if (detail is Detail) {
                            detail.templateTypeDetailName =
                                detail.templateTypeDetailNameObserveField?.get()
                            if (detail.templateTypeDetailName.isNullOrBlank()) {
                                errCount++
                            }
                        }
                    }

                    // Stops at the first category with a blank event name. The toast names that
                    // category through the string's format argument.
                    if (errCount > 0) {
                        Toast.makeText(
                            this,
                            this.getString(
                                R.string.name_empty_in_the_xx_ategory,
                                it.templateTypeName
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setRightOnClickListener
                    }

                    // No templateTypeId here, and the events below carry no detail id, unlike the
                    // update path.
                    val type = Type(
                        eventList = ArrayList(),
                        templateTypeName = it.templateTypeName
                       )
                    // Added before its events are filled. The eventList is the same list object,
                    // so the events appended below still end up in the submitted model.
                    submitModel.typeList!!.add(type)
                    (it.detailList as ArrayList<Any>).forEach {
                        if (it is Detail) {
                            type.eventList!!.add(
                                Event(
                                    estimatedCompleteTime = it.completionTimeStr,
                                    templateTypeDetailName = it.templateTypeDetailName
                                )
                            )
                        }
                    }
                }
            }
            // Two requests in sequence. The submit token is fetched first and passed with
            // submitModel to createProject through flatMap, so the create call happens only after
            // a token arrives. A failure in either request ends the chain without reaching onNext.
            RetrofitClient.api.getSubmitToken()
                .compose(RxSchedulers.ioMain())
                .flatMap {
                    RetrofitClient.api.createProject(submitModel, it.submitToken).compose(
                        RxSchedulers.ioMain()
                    )
                }.subscribe(object : ErrorObserver<String>(this@NewProjectEditActivity) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        Toast.makeText(
                            this@NewProjectEditActivity,
                            this@NewProjectEditActivity.getString(R.string.create_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Posts the Pair ("createProject", 1) to the default EventBus before
                        // closing the screen.
                        EventBus.getDefault().post("createProject" to 1)
                        finish()
                    }
                })
        }

        // Without a template, the screen starts with one unnamed category holding one empty event,
        // so there is a row to type into.
        if (submitModel.templateId == null) {
            // templateTypeDetailId comes from items.size, which is 0 here because nothing has been
            // added yet.
            val detail = Detail(
                completionTime = this.getString(R.string.estimated_finish_time),
                completionTimeStr = "",
                templateTypeDetailId = items.size.toLong(),
                templateTypeDetailName = "",
                sort = ""
            )
            // An empty ObservableField gives the name editor a bound field that the save handler
            // reads back.
            detail.templateTypeDetailNameObserveField = ObservableField()
            items.add(
                TemplateTypeDetail(
                    arrayListOf(detail),
                    templateTypeName = ""
                )
            )
            items.add(
                ProjectTile(
                    2,
                    this.getString(R.string.add_new_class)
                )
            )
            lastAdapterManager.replaceData(items)
        } else {
            // templateId is sent as its string form under the key "id".
            RetrofitClient.api.templateDetail(mapOf("id" to submitModel.templateId.toString()))
                .compose(RxSchedulers.ioMain())
                .subscribe(object : ErrorObserver<TemplateTypeDetails>(this@NewProjectEditActivity) {
                    override fun onNext(templateTypeDetails: TemplateTypeDetails) {
                        super.onNext(templateTypeDetails)
                        templateTypeDetails.templateTypeDetails.forEach { templateTypeDetail ->
                            templateTypeDetail.detailList.forEach {
                                // Picks the displayed date. If completionTime is blank and
                                // completionTimeStr is empty, the row shows the "don't set" text.
                                // Otherwise completionTimeStr is parsed as milliseconds and shown
                                // as yyyy-MM-dd, replacing whatever completionTime held.
                                if (it.completionTime.isNullOrBlank()) {
                                    if (it.completionTimeStr.isNullOrEmpty()) {
                                        it.completionTime =
                                            this@NewProjectEditActivity.getString(R.string.Don_t_set_estimated_time)
                                    } else {
                                        it.completionTime =
                                            DateUtils2.formatMillis(
                                                it.completionTimeStr!!.toLong(),
                                                "yyyy-MM-dd"
                                            )
                                    }
                                } else {
                                    it.completionTime = DateUtils2.formatMillis(
                                        it.completionTimeStr!!.toLong(),
                                        "yyyy-MM-dd"
                                    )
                                }
                                it.templateTypeDetailNameObserveField =
                                    ObservableField(it.templateTypeDetailName)
                            }
                            // Categories keep the template's order, and the add-category tile is
                            // appended after all of them.
                            items.add(templateTypeDetail)
                        }
                        items.add(
                            ProjectTile(
                                2,
                                this@NewProjectEditActivity.getString(R.string.add_new_class)
                            )
                        )
                        lastAdapterManager.replaceData(items)
                    }
                })
        }
    }

    /**
     * Sets up the outer list's two row types. A category row shows its name with delete and rename
     * actions and hosts a nested list of its events, which supports drag reordering, deletion and
     * date picking. The add-category tile opens a popup that names a new category. Every handler
     * changes items or a category's detailList in place and then refreshes the matching adapter.
     */
    private fun initView() {
        findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar).setTitle(getString(R.string.project_content))
        // One tile instance shared by every category's event list. The contains check below uses
        // it, so rebinding a row does not add a second tile.
        val projectTile =
            ProjectTile(
                name = getString(R.string.Add_new_event)
            )


        // Gives a 70 ms vibration when a drag starts and when an event is deleted.
        val vib = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        findViewById<RecyclerView>(com.selravia.business_manager.R.id.rlv_work_list).itemAnimator = null
        lastAdapterManager = LastAdapterManager(findViewById<RecyclerView>(com.selravia.business_manager.R.id.rlv_work_list))
        lastAdapterManager.registerType(
            TemplateTypeDetail::class.java,
            com.github.nitrico.lastadapter.Type<TemplateTypeBinding>(R.layout.project_content_item).onBind {
                // The bound TemplateTypeDetail. The closures below capture it and change it
                // directly.
                val item = it.binding.item!!
                it.binding.tvTitle.text = item.templateTypeName
                it.binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_delete_class,
                    0,
                    0,
                    0
                )
                // Tapping the title, which carries the delete icon, removes the category after
                // confirmation. With one category plus the add tile, items.size is 2, so deletion
                // is refused.
                it.binding.tvTitle.setOnClickListener { _ ->

                    if (items.size <= 2) {
                        Toast.makeText(
                            this@NewProjectEditActivity,
                            this@NewProjectEditActivity.getString(R.string.Keep_at_least_one_category),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    showTipsDialogWithDefaults(
                        this@NewProjectEditActivity,
                        this@NewProjectEditActivity.getString(R.string.reminder),
                        this@NewProjectEditActivity.getString(R.string.Whether_to_delete_the_category),
                        this@NewProjectEditActivity.getString(R.string.delete),
                        this@NewProjectEditActivity.getString(R.string.cancel)
                    ) {
                        // Removal matches by equals, and the whole outer list is replaced so
                        // positions are recomputed.
                        items.remove(item)
                        lastAdapterManager.replaceData(items)
                    }

                }

                it.binding.tvFoldBt.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_project_content_edit,
                    0,
                    0,
                    0
                )
                // The edit icon opens the popup prefilled with the current name. On confirm, the
                // name is written to the item and to the title view directly, without rebinding
                // the row.
                it.binding.tvFoldBt.setOnClickListener { _ ->
                    createEditPopup().also { pop ->
                        pop.contentView.findViewById<EditText>(com.selravia.business_manager.R.id.et_content).setText(
                            item.templateTypeName
                        )
                        pop.setOnPopupWindowShowListener {
                            pop.contentView.findViewById<TextView>(
                                com.selravia.business_manager.R.id.yes_tv
                            )
                                .setOnClickListener { _ ->
                                    val content =
                                        pop.contentView.findViewById<EditText>(
                                            com.selravia.business_manager.R.id.et_content
                                        ).text.toString()
                                    // A blank title keeps the popup open; only a non-blank one is
                                    // accepted.
                                    if (content.isBlank()) {
                                        Toast.makeText(
                                            this@NewProjectEditActivity,
                                            this@NewProjectEditActivity.getString(R.string.The_title_can_not_be_blank),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        return@setOnClickListener
                                    }

                                    pop.dismiss()

                                    item.templateTypeName = content
                                    it.binding.tvTitle.text = item.templateTypeName
                                }
                        }
                    }
                }

                // The event list ends with the "add new event" tile
                val detailList = item.detailList as ArrayList<Any>
                // A row can be bound many times, so the tile is added only once, at the end of the
                // list.
                if (!detailList.contains(projectTile)) {
                    detailList.add(projectTile)
                }

                // Each bind gives the inner list a new layout manager, adapter and touch helper,
                // so nothing from an earlier binding of this view is reused.
                it.binding.itemContentList.removeAllViews()
                it.binding.itemContentList.layoutManager =
                    LinearLayoutManager(this@NewProjectEditActivity)

                // 9: binding variable id of the list items
                val childLAM = LastAdapter(ArrayList<Any>(), 9).into(it.binding.itemContentList)
                // Allows vertical drag only and no swipe. Long-press drag is off, because the drag
                // is started by hand from the left handle.
                val itemToucher = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                    override fun getMovementFlags(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                    ): Int {
                        val dragFlags =
                            ItemTouchHelper.UP or ItemTouchHelper.DOWN
                        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0)
                    }

                    override fun isLongPressDragEnabled(): Boolean {
                        return false
                    }

                    override fun onMove(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
                    ): Boolean {
                        val fromPosition = viewHolder.layoutPosition
                        val toPosition = target.layoutPosition
                        // The last position holds the add-event tile, so it can neither be dragged
                        // nor be a drop target. With three events and the tile, detailList.size is
                        // 4, and only positions 0 to 2 can move.
                        if (fromPosition >= item.detailList.size - 1) {
                            return false
                        }
                        if (toPosition >= item.detailList.size - 1) {
                            return false
                        }

                        // Adjacent swaps shift the items between the two positions by one. Moving
                        // 0 to 2 swaps (0,1) then (1,2), so A,B,C becomes B,C,A.
                        if (fromPosition < toPosition) {
                            for (i in fromPosition until toPosition) {
                                Collections.swap(item.detailList, i, i + 1)
                            }
                        } else {
                            for (i in fromPosition downTo toPosition + 1) {
                                Collections.swap(item.detailList, i, i - 1)
                            }
                        }

                        // The adapter is pointed at the same list and told only about the move,
                        // not a full change, so the dragged row keeps moving.
                        childLAM.setData(item.detailList)
                        childLAM.notifyItemMoved(fromPosition, toPosition)
                        return true
                    }

                    override fun onSwiped(
                        viewHolder: RecyclerView.ViewHolder,
                        direction: Int
                    ) {
                    }
                })
                itemToucher.attachToRecyclerView(it.binding.itemContentList)

                childLAM.map(
                    Detail::class.java,
                    com.github.nitrico.lastadapter.Type<ProjectDetailBinding>(R.layout.project_content_item_item).onBind {
                        val currentItemData = it.binding.item!!
                        // Long-pressing the left image starts the drag on this holder.
                        it.binding.imageLeft.setOnLongClickListener { _ ->
                            itemToucher.startDrag(it)
                            vib.vibrate(70)
                            true
                        }

                        // One event plus the tile is size 2, so the last event in a category
                        // cannot be removed.
                        it.binding.imageRight.setOnClickListener { _ ->
                            if (item.detailList.size <= 2) {
                                Toast.makeText(
                                    this@NewProjectEditActivity,
                                    this@NewProjectEditActivity.getString(R.string.Keep_at_least_one_event),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@setOnClickListener
                            }
                            // Removal matches the Detail by equals, and the inner adapter is fully
                            // refreshed afterwards.
                            item.detailList.remove(currentItemData)
                            childLAM.setData(item.detailList)
                            childLAM.notifyDataSetChanged()
                            vib.vibrate(70)
                        }

                        // Passes tvDate, the yyyy-MM-dd pattern and the "don't set" text to the
                        // picker. The callback below updates the bound Detail.
                        it.binding.tvDate.setOnClickListener { _ ->
                            DatePickerUtils.showTimePicker(
                                it.binding.tvDate,
                                "yyyy-MM-dd",
                                booleanArrayOf(true, true, true, false, false, false),
                                null,
                                this@NewProjectEditActivity.getString(R.string.Don_t_set_estimated_time),
                                object : DatePickerUtils.DateSelectCallback {
                                    override fun onDateSelected(date: Date) {
                                        // A date whose time is 0 clears the estimate:
                                        // completionTimeStr becomes empty, and both save paths
                                        // send it unchanged. Any other date is stored as its
                                        // millisecond string, and the display text is read back
                                        // from tvDate.
                                        if (date.time == 0L) {
                                            it.binding.tvDate.text =
                                                this@NewProjectEditActivity.getString(R.string.Don_t_set_estimated_time)
                                            currentItemData.completionTimeStr = ""
                                            currentItemData.completionTime =
                                                this@NewProjectEditActivity.getString(R.string.Don_t_set_estimated_time)
                                        } else {
                                            currentItemData.completionTimeStr =
                                                date.time.toString()
                                            currentItemData.completionTime =
                                                it.binding.tvDate.text.toString()
                                        }
                                    }
                                }).show()
                        }
                    }
                )
                    .map(
                        ProjectTile::class.java,
                        com.github.nitrico.lastadapter.Type<ProjectTileBinding>(R.layout.project_content_add_new).onBind {
                            it.binding.imageRight.setOnClickListener { _ ->

                                if (item.detailList.size > 50) {
                                    Toast.makeText(
                                        this@NewProjectEditActivity,
                                        this@NewProjectEditActivity.getString(R.string.You_can_only_add_up_to_50_events),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@setOnClickListener
                                }

                                // A new event starts with the placeholder finish-time text and an
                                // empty name field. It goes in at size - 1, just before the tile.
                                val detail =
                                    Detail(this@NewProjectEditActivity.getString(R.string.estimated_finish_time))
                                detail.templateTypeDetailNameObserveField = ObservableField()
                                item.detailList.add(
                                    item.detailList.size - 1, detail
                                )
                                childLAM.setData(item.detailList)
                                childLAM.notifyDataSetChanged()
                            }
                        }
                    )

                // Fills the new inner adapter with this category's events for the current bind.
                childLAM.setData(item.detailList)
                childLAM.notifyDataSetChanged()
            }
        ).registerType(
            ProjectTile::class.java,
            com.github.nitrico.lastadapter.Type<ProjectTileBinding>(R.layout.project_content_add_new).onBind {
                // items includes the add tile, so 10 categories make size 11 and block another; 9
                // categories make size 10 and allow a tenth.
                it.binding.titleText.setOnClickListener { _ ->
                    if (items.size > 10) {
                        Toast.makeText(
                            this@NewProjectEditActivity,
                            this@NewProjectEditActivity.getString(R.string.only_10_categories),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    createEditPopup().also { pop ->

                        pop.setOnPopupWindowShowListener {
                            // The text field is cleared each time the popup shows, so no earlier
                            // text appears.
                            pop.contentView.findViewById<EditText>(
                                com.selravia.business_manager.R.id.et_content
                            )
                                .setText("")
                            pop.contentView.findViewById<TextView>(
                                com.selravia.business_manager.R.id.yes_tv
                            )
                                .setOnClickListener { _ ->
                                    val content =
                                        pop.contentView.findViewById<EditText>(
                                            com.selravia.business_manager.R.id.et_content
                                        ).text.toString()
                                    if (content.isBlank()) {
                                        Toast.makeText(
                                            this@NewProjectEditActivity,
                                            this@NewProjectEditActivity.getString(R.string.The_title_can_not_be_blank),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        return@setOnClickListener
                                    }

                                    pop.dismiss()

                                    // A new category starts with one blank event, which matches
                                    // the rule that a category keeps at least one event.
                                    val detail =
                                        Detail(
                                            completionTime = this@NewProjectEditActivity.getString(
                                                R.string.estimated_finish_time
                                            ),
                                            completionTimeStr = "",
                                            templateTypeDetailName = "",
                                            sort = ""
                                        )
                                    detail.templateTypeDetailNameObserveField = ObservableField()

                                    // Inserted at size - 1, so the add-category tile stays last.
                                    this@NewProjectEditActivity.items.add(
                                        this@NewProjectEditActivity.items.size - 1,

                                        TemplateTypeDetail(
                                            arrayListOf(detail), templateTypeName = content
                                        )
                                    )

                                    this@NewProjectEditActivity.lastAdapterManager.replaceData(
                                        items
                                    )
                                    // Scrolls to the last position, the add tile, which sits
                                    // directly below the new category.
                                    findViewById<RecyclerView>(com.selravia.business_manager.R.id.rlv_work_list).scrollToPosition(
                                        this@NewProjectEditActivity.items.size - 1
                                    )
                                }

                        }
                    }
                }
            }
        )
    }

    /**
     * Builds and shows the shared text-edit popup. The no button dismisses it and outside taps do
     * not; the text field is shown, rl_decimal is hidden and the title is set. Callers attach
     * their own confirm handler.
     */
    private fun createEditPopup(): QuickPopup {
        val config = QuickPopupConfig()
            .withClick(R.id.no_tv, null, true).alignBackground(false)
            .outSideDismiss(false)
        return QuickPopupBuilder.with(this)
            .contentView(R.layout.layout_edit_dialog)
            .config(config)
            .build().also {
                // Shown before it is returned, so callers set up the content of a popup that is
                // already on screen.
                it.showPopupWindow()

                it.contentView.findViewById<EditText>(com.selravia.business_manager.R.id.et_content).visibility = View.VISIBLE
                it.contentView.findViewById<RelativeLayout>(com.selravia.business_manager.R.id.rl_decimal).visibility = View.GONE

                it.contentView.findViewById<TextView>(com.selravia.business_manager.R.id.title_tv).text =
                    this.getString(R.string.Edit_title)
            }
    }
}
