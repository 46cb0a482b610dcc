/*
 * Click listener that opens the ARouter route /selravia/dec_eval_act, passing the form's operate
 * id and result id as long extras.
 */
package com.selravia.outman.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.outman.models.report_form_list.ReportFormData

class NavigateToEvalClickListener(private val data: ReportFormData) : View.OnClickListener {
  override fun onClick(v: View?) {
    // Both ids are asserted non-null, so a missing one throws on click.
    ARouter.getInstance().build("/selravia/dec_eval_act")
      .withLong("reporting_form_operate_id", data.userBasic.reportingFormOperateId!!)
      .withLong("reporting_form_result_id", data.userBasic.id!!).navigation()
  }

}
