package com.selravia.outman.activity.task_statistics

import android.os.Bundle
import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.fragment.WorkListFragment
import kotlinx.android.synthetic.main.activity_table_report.*

/**
 * Tasks behind one cell of the task statistics table. Extras: "request" (TaskCallRequest of the
 * row, with the cell's status) and "type", the column: 1 received, 2 finished, 3 on time, 4
 * passed, 5 audited.
 */
class TaskStatisticsDetailedListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_table_report)
        applyStatusBarDefaultColor()
        val request = intent.getSerializableExtra("request") as TaskCallRequest
        val column = when (intent.getIntExtra("type", 1)) {
            2 -> R.string.complete_rate
            3 -> R.string.on_time_rate
            4 -> R.string.pass_rate
            5 -> R.string.audit_rate
            else -> R.string.received
        }
        toolbar.visibility = View.VISIBLE
        toolbar.setTitle("${request.name ?: ""} ${getString(column)}")
        // The list pages through userTaskList with this request.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl, WorkListFragment.newInstance(request))
            .commit()
    }
}
