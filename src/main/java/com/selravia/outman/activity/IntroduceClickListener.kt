/*
 * Opens RuleIntroduceDialog with introduction data built from the task's detailData, which must be
 * loaded before a click.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.outman.view.RuleIntroduceDialog

class IntroduceClickListener(private val binder: ListItemBinder) : View.OnClickListener {
    override fun onClick(view: View) {
        RuleIntroduceDialog(binder.activity, binder.taskActivity.detailData!!.asTaskProcessInTroduceData()).show()
    }

}
