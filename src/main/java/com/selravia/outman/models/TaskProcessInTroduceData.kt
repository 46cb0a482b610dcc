/*
 * Holds a task process's descriptive values as strings, each defaulting to empty, so Kotlin also
 * gives the class a no-argument constructor. Every field carries a @Resource annotation naming a
 * string resource, which pairs each value with that resource.
 */
package com.selravia.outman.models

import android.annotation.SuppressLint

import com.selravia.business_manager.food_safty.R

/**
 * Lint's NonConstantResourceId check is suppressed because R.string ids appear here as annotation
 * arguments.
 */
@SuppressLint("NonConstantResourceId")
data class TaskProcessInTroduceData(
    @Resource(R.string.executor) val exeUserName: String = "", @Resource(R.string.person_n_approving)
    val auditUserName: String = "", @Resource(R.string.CC) val ccUserName: String = "",
    @Resource(R.string.Duration) val timeOfDuration: String = "",
    @Resource(R.string.Repeat) val repetition: String = "",
    @Resource(R.string.Release_time) val publishTime: String = "",
    @Resource(R.string.submission_deadline) val submitEndTime: String = "", @Resource(R.string.Audit_deadline)
    val auditEndTime: String = "",
    @Resource(R.string.item_score) val score: String = "", @Resource(R.string.Permit_a_commission)
    val agentEnable: String = "",
    @Resource(R.string.Item_corrective_action) val rectifyWorkId: String = ""
)
