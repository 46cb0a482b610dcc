/*
 * Describes one audit entry for a task and builds its auditor label as styled text. The label
 * reads strings through the App instance, so that instance must exist first. Each comma-separated
 * name becomes a clickable span, matched by position to an entry in roleUserId.
 */
package com.selravia.outman.models

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import com.selravia.App
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.enmu.WorkTypeEnum
import com.selravia.outman.login.ContactDetail
import com.github.nitrico.lastadapter.StableId
import me.gujun.android.span.span

data class TaskCheckInfoData(
        val infoType: Int,
        var name: String? = "",
        val workType: String,
        val auditTime: String = "",
        var roleUserId: String? = null,
        override val stableId: Long
) : StableId {

    /**
     * A TextView showing the label needs this movement method before its clickable name spans
     * react to taps.
     */
    val movementMethod: MovementMethod = LinkMovementMethod.getInstance()

    val auditUserName: CharSequence
        get() = when {
            // If the name equals the system audit string, the label is plain text with no
            // clickable names.
            TextUtils.equals(name, App.getInstance().getString(R.string.system_audit)) -> App.getInstance().getString(R.string.auditor_f, name)
            else -> span {
                // workType must parse as an integer, and the report type gets its own prefix.
                val res = when (workType.toInt()) {
                    WorkTypeEnum.WorkTypeReport.value -> App.getInstance().getString(R.string.chayueren)
                    else -> App.getInstance().getString(R.string.auditor_f, "")
                }
                +res
                if (!TextUtils.isEmpty(name)) {
                    val nameArray = name!!.split(",")
                    // Ids are matched to names by index, so roleUserId must be non-null whenever
                    // name is non-empty and have at least as many entries.
                    val userIdArray = roleUserId!!.split(",")
                    nameArray.forEachIndexed { index, s ->
                        +span(s) {
                            // clicking a name opens the matching user's contact detail
                            onClick = {
                                LogUtils.log("dddd", "span--onClick")
                                ContactDetail.fetchUserDetail(userIdArray[index].toLong(), it.context as BaseActivity)
                            }
                            textColor = 0xff3c8ff1.toInt()
                        }
                        // Commas go between names only: with three names, indexes 0 and 1 get one.
                        if ((nameArray.size - 1) > index) {
                            +","
                        }
                    }
                }
            }
        }


}
