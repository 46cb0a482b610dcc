/*
 * Maps any incoming string to the setRepairFinish request for the stored params, so it can chain
 * calls in RxJava; the input value is ignored.
 */
package com.selravia.business_manager.ui.task_weixiu

import com.selravia.outman.net.RetrofitClient
import io.reactivex.functions.Function
import io.reactivex.ObservableSource

internal class RepairFinishFunc(private val finish: ParamRepairFinish) : Function<String, ObservableSource<out String>> {
            override fun apply(it: String): ObservableSource<out String> {
                return RetrofitClient.getApiService().setRepairFinish(finish)
            }
        }
