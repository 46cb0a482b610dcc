/*
 * Shows task statistics per department as a table of rows and lets the user drill into a
 * sub-department or a detail list. onCreate creates the shared items list, reads the statistics
 * type and builds the adapter in initView. Then initRequest reads the TaskCallRequest extra and
 * calls loadData. Fetched rows replace any earlier DptCal entries in items before the adapter is
 * refreshed. Each row's click handler builds a narrower TaskCallRequest and starts either another
 * instance of this activity or TaskStatisticsDetailedListActivity.
 */
package com.selravia.outman.activity.task_statistics

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.DptCalBaseBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_task_statistics.*
import org.jetbrains.anko.startActivity

class TaskSubDptStatisticsActivity : BaseActivity() {
    private lateinit var request: TaskCallRequest
    private lateinit var lastAdapter: LastAdapter
    /**
     * Shared with lastAdapter as its backing list, so loadData changes it in place and then
     * notifies the adapter instead of assigning a new list.
     */
    private lateinit var items: ArrayList<Any>
    /**
     * Read from the TASK_STATISTICS_TYPE extra; 2 selects the per-user request in loadData, and
     * any other value selects the department-level list.
     */
    private var statisticsType = 0

    private fun initRequest() {
        // The cast throws if the extra is missing or of another type, so whoever starts this
        // activity must put a TaskCallRequest under this key, as the click handler below does.
        request = intent.getSerializableExtra("TaskCallRequest") as TaskCallRequest
        toolbar.setTitle(request.name)
        loadData()
    }

    private fun loadData() {
        if (statisticsType != 2) {
            RetrofitClient.getApiService().dptLevelTaskCalList(request)
                    .compose(RxSchedulers.io())
                    .subscribe(object : ErrorObserver<DptCalList>(this) {
                        override fun onNext(t: DptCalList) {
                            super.onNext(t)
                            // Only DptCal rows are removed, so a reload replaces earlier results
                            // without duplicating them, while items of other types stay.
                            items.removeAll { it is DptCal }
                            val isNoData = t.dptCalList.isEmpty()
                            if (!isNoData) {
                                // With one row, first and last are the same object, so its rowType
                                // ends as LAST. With three rows, the ends become FIRST and LAST
                                // and the middle row keeps the rowType it arrived with.
                                t.dptCalList!!.first().rowType = RowType.FIRST.type
                                t.dptCalList!!.last().rowType = RowType.LAST.type
                                items!!.addAll(t.dptCalList!!)
                            }
                            lastAdapter.notifyDataSetChanged()

                            if (t.dptCalList == null || t.dptCalList!!.isEmpty()) {
                                iv_empty.visibility = View.VISIBLE
                            } else {
                                iv_empty.visibility = View.GONE
                            }
                        }
                    })
        } else {
            RetrofitClient.getApiService().dptUserTaskCalList(request)
        }
    }

    private fun initView() {
        ll_statistics_header.visibility = View.GONE
        // Converts 10 dp to pixels for the current screen density, so one value pads both the
        // toolbar top and the list sides.
        val padding = DensityUtils.dpToPx(10f)
        include_tl.setPadding(0, padding, 0, 0)
        rlv_work_list.setPadding(padding, 0, padding, 0)
        rlv_work_list.layoutManager = LinearLayoutManager(this@TaskSubDptStatisticsActivity)
        // 9 is the data binding variable id of the row item
        lastAdapter = LastAdapter(items, 9, false).into(rlv_work_list)
                .map(DptCal::class.java, Type<DptCalBaseBinding>(R.layout.statistcs_item)
                        .onBind { holder ->
                            val binding = holder.binding
                            // LastAdapter sets item from the bound DptCal, so the assertion holds
                            // for the rows mapped here.
                            val data = binding.item!!
                            // row background: 0 middle, 1 first, 2 last
                            when (binding.item?.rowType) {
                                0 -> binding.llRow.background = resources.getDrawable(R.drawable.psp_table_mid)
                                1 -> binding.llRow.background = resources.getDrawable(R.drawable.table_first)
                                2 -> binding.llRow.background = resources.getDrawable(R.drawable.psp_table_bottom)
                            }
                            // The first row's tv1 is always black. Other rows are black for type 2
                            // and blue for any other type.
                            if (data.rowType == RowType.FIRST.type) {
                                binding.tv1.setTextColor(ContextCompat.getColor(this@TaskSubDptStatisticsActivity, R.color.black_252525))
                            } else {
                                if (data.type == 2) {
                                    binding.tv1.setTextColor(ContextCompat.getColor(this@TaskSubDptStatisticsActivity, R.color.black_252525))
                                } else {
                                    binding.tv1.setTextColor(ContextCompat.getColor(this@TaskSubDptStatisticsActivity, R.color.blue_tab_select))
                                }
                            }

                            // A new listener is built on every bind and replaces the one left on
                            // the recycled view, so it always acts on the row currently shown.
                            val click = object : View.OnClickListener {
                                override fun onClick(p0: View) {
                                    // Rows with rowType 1, the first row per the comment above,
                                    // ignore clicks.
                                    if (data.rowType == 1) return
                                    // Only the time range is carried over from the current
                                    // request; the other fields come from the clicked row.
                                    val newRequest = TaskCallRequest(beginTime = request.beginTime, endTime = request.endTime)
                                    newRequest.name = data.dptName
                                    newRequest.hasSon = data.hasSon
                                    newRequest.type = data.type
                                    // The row's dptId goes into dptId for type 1 and into
                                    // exeUserId otherwise, so the same row field serves as either
                                    // a department or a user id.
                                    if (data.type == 1) {
                                        newRequest.dptId = data.dptId
                                    } else {
                                        newRequest.exeUserId = data.dptId
                                    }
                                    when (p0) {
                                        binding.tv1, binding.tv2 ->
                                            when {
                                                // Type 1 opens this activity again one level deeper
                                                // with the new request; any other type opens the
                                                // detail list with type 1.
                                                data.type == 1 ->
                                                    startActivity<TaskSubDptStatisticsActivity>("TaskCallRequest" to newRequest)
                                                else -> startActivity<TaskStatisticsDetailedListActivity>("type" to 1,
                                                    "request" to newRequest)
                                            }

                                        // tv3 to tv6 pair statuses 1, 3, 5 and 7 with detail list
                                        // types 2 to 5; for example, tapping tv5 sends status 5
                                        // and type 4.
                                        binding.tv3 -> {
                                            newRequest.status = 1
                                            startActivity<TaskStatisticsDetailedListActivity>("type" to 2,
                                                "request" to newRequest)
                                        }
                                        binding.tv4 -> {
                                            newRequest.status = 3
                                            startActivity<TaskStatisticsDetailedListActivity>("type" to 3,
                                                "request" to newRequest)
                                        }
                                        binding.tv5 -> {
                                            newRequest.status = 5
                                            startActivity<TaskStatisticsDetailedListActivity>("type" to 4, "request" to newRequest)
                                        }
                                        binding.tv6 -> {
                                            newRequest.status = 7
                                            startActivity<TaskStatisticsDetailedListActivity>("type" to 5, "request" to newRequest)
                                        }
                                    }
                                }
                            }
                            binding.tv1.setOnClickListener(click)
                            binding.tv2.setOnClickListener(click)
                            binding.tv3.setOnClickListener(click)
                            binding.tv4.setOnClickListener(click)
                            binding.tv5.setOnClickListener(click)
                            binding.tv6.setOnClickListener(click)

                            // Applies the row's finish, timely, pass and audit colors to tv3 to
                            // tv6, skipping rows with rowType 1.
                            if (data.rowType != 1) {
                                TaskStatisticsActivity.setColorByStatus(data.finishColor, binding.tv3)
                                TaskStatisticsActivity.setColorByStatus(data.timelyColor, binding.tv4)
                                TaskStatisticsActivity.setColorByStatus(data.passColor, binding.tv5)
                                TaskStatisticsActivity.setColorByStatus(data.auditColor, binding.tv6)
                            }
                        }
                ).also { it.notifyDataSetChanged() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_statistics)
        applyStatusBarDefaultColor()
        // Must be created before initView hands items to LastAdapter, since reading an
        // uninitialized lateinit property throws.
        items = arrayListOf()
        statisticsType = intent.getIntExtra("TASK_STATISTICS_TYPE", 0)
        initView()
        // Runs last because loadData's callback uses lastAdapter and the views that initView has
        // already set up.
        initRequest()
    }
}
