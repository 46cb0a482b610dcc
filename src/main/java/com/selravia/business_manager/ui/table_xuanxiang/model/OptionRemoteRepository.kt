/*
 * Implements OptionRepository over RetrofitClient.api using the constructor's parameter map. The
 * form request sends that map as is, subscribes on the io scheduler and delivers results on the
 * Android main thread. The detail request sends only a reportID built from the map's checklistID
 * and takes its threading from RxSchedulers.applyScheduler.
 */
package com.selravia.business_manager.ui.table_xuanxiang.model

import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

class OptionRemoteRepository(val optionParams: Map<String, String>) : OptionRepository {

    override fun fetchOptionForm(): Observable<SelectModel> {
        return RetrofitClient.api
            .getOptionFormInfo(optionParams)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun fetchOptionDetail(): Observable<SelectModel> {
        // Throws NullPointerException if the map has no checklistID entry.
        val paramsObvice = mapOf("reportID" to optionParams["checklistID"]!!)
        return RetrofitClient.api
            .optionDetail(paramsObvice)
            .compose(RxSchedulers.applyScheduler())
    }
}
