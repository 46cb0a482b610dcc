package com.selravia.outman.activity.task_statistics

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Store-level task statistics: the task statistics screen with TASK_STATISTICS_TYPE 2, for the
 * workbench route, which can pass no such extra.
 */
@Route(path = "/selravia/STORE_TASK_STATISTICS_ACT")
class StoreTaskStatisticsActivity : TaskStatisticsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("TASK_STATISTICS_TYPE", 2)
        super.onCreate(savedInstanceState)
    }
}
