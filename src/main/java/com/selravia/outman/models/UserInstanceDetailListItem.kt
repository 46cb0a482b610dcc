/*
 * Wraps one inspection detail row and turns its raw codes into display text: a work-type label
 * from workType, a coloured completion label from isComplete, and a yes/no mark from isQualified.
 * Each getter reads string resources through the App instance on every access, so the App instance
 * must already exist when these are read.
 */
package com.selravia.outman.models

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.colorText

/**
 * 点检明细
 */
data class UserInstanceDetailListItem(
    val workType: Int = 0,  //1-任务 2 -举报 3-提醒 4-考察 5-评审
    val isQualified: Boolean? = null,
    val exeId: Long? = 0,//任务id
    val workName: String = "",
    val isComplete: Boolean? = null//true 已完成 false 未完成 null 超时完成
) {
    /**
     * Codes 1 to 5 each map to a resource string; any other code, including the default 0, gives
     * an empty string.
     */
    val workTypeStr: CharSequence
        get() {
            return when (workType) {
                1 -> App.getInstance().getString(R.string.tasks)
                2 -> App.getInstance().getString(R.string.report_out)
                3 -> App.getInstance().getString(R.string.task_reminder)
                4 -> App.getInstance().getString(R.string.audit)
                5 -> App.getInstance().getString(R.string.review)

                else -> {
                    ""
                }
            }
        }

    val cStr: CharSequence
        get() {
            // A null isComplete falls to the else branch and reads as completed overtime, so a
            // missing value is never shown as unfinished.
            return when (isComplete) {
                true -> {
                    // These hex literals are Long because they exceed Int.MAX_VALUE; toInt() keeps
                    // the same 32 bits so they can be passed as ARGB colour ints.
                    App.getInstance().getString(R.string.completed).colorText(0xFF0AA70B.toInt())
                }

                false -> {
                    App.getInstance().getString(R.string.un_completed)
                        .colorText(0xFFE61614.toInt())
                }

                else -> {
                    App.getInstance().getString(R.string.completed_overtime)
                        .colorText(0xFFF77A20.toInt())
                }
            }
        }

    val qStr: CharSequence
        get() {
            // A null isQualified shows a dash instead of yes or no.
            return when (isQualified) {
                true -> {
                    App.getInstance().getString(R.string.yes)
                }

                false -> {
                    App.getInstance().getString(R.string.no)
                }

                else -> {
                    "—"
                }
            }
        }

}
