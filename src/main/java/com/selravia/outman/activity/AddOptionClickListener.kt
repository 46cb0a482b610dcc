/*
 * Opens AddOptionActivity for a result when a row's option button is clicked, passing the row's
 * optionInList as the "options_data" extra.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.business_manager.databinding.OperateDataBinding
import com.selravia.outman.models.OperateDataObservableFiled
import com.github.nitrico.lastadapter.Holder
import org.jetbrains.anko.startActivityForResult

class AddOptionClickListener(
                                    private val activity: RectificationActivity,
                                    private val holder: Holder<OperateDataBinding>,
                                    private val filed: OperateDataObservableFiled
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The request code is the row's layout position plus 778, so row 2 sends 780.
        activity.startActivityForResult<AddOptionActivity>(holder.layoutPosition + 778, "options_data" to filed.optionInList)


    }
}
