/*
 * Activity-result handler for picking an auditor. It acts only when the request code matches the
 * binder's and the result code is 6666. It takes the first user from the "selected_list" extra,
 * writes that user's name and id into the row's item, copies the name into the submit model and
 * sends updateAudits to the server.
 */
package com.selravia.outman.activity

import android.content.Intent
import com.selravia.business_manager.databinding.TaskCheckInfoBinding
import com.selravia.outman.models.UpdateAuditsSubmitModel
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.business_manager.rx.ErrorObserver
import com.github.nitrico.lastadapter.Holder
import java.util.ArrayList

class HandleUserSelected(val holderBinder: ContactsHolderBinder, val holder: Holder<TaskCheckInfoBinding>) : (Int, Int, Intent?) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        handleUserSelected(requestCode, resultCode, data)
    }

    private fun handleUserSelected(requestCode: Int, resultCode: Int, data: Intent?) {
        //处理添加员工回调
        {
            if (requestCode == holderBinder.requestCodeCheck && resultCode == 6666) {
                // Expects a non-empty list: an empty list makes first() throw, and a null entry
                // fails at the !! below.
                val selected = (data?.getSerializableExtra("selected_list") as? ArrayList<*>)?.first() as UserDetailOutsItem?
                holder.binding.item!!.let {
                    val model = selected!!
                    it.name = model.realName
                    it.roleUserId = model.id.toString()
                    // Assigning the same item back to the binding refreshes the row's displayed
                    // values.
                    holder.binding.item = it
                    holderBinder.activity.submitModel?.let { submitModel ->
                        submitModel.auditUserName = model.realName
                    }
                    //更新审核岗位及审核人
                    RetrofitClient.apiService.updateAudits(UpdateAuditsSubmitModel(model.id,
                            model.dptId, model.realName, model.dptName, holderBinder.activity.detailData!!.id)
                    ).compose(RxSchedulers.io()).subscribe(ErrorObserver<String>(holderBinder.activity))
                }
            }
        }()
    }
}
