package com.selravia.business_manager.ui.table_xuanxiang.model

import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.e_2

class OptionRemoteRepository(val optionParams: Map<String, String>) : OptionRepository {

    override fun fetchOptionForm(): e_2<SelectModel> {
        // The parameters are sent unchanged, and results are observed on the Android main thread.
        return RetrofitClient.api
            .getOptionFormInfo(optionParams)
            .J(io.reactivex.r.a.b())
            .x(AndroidSchedulers.mainThread())
    }

    override fun fetchOptionDetail(): e_2<SelectModel> {
        // Throws if the "checklistID" key is missing; its value is sent under the key "reportID".
        val paramsObvice = mapOf("reportID" to optionParams["checklistID"]!!)
        return RetrofitClient.api
            .optionDetail(paramsObvice)
            .f(RxSchedulers.applyScheduler())
    }
}
