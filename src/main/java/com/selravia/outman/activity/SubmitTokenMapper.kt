/*
 * A function, usable with flatMap, that takes a fetched SubmitToken and returns the saveCert
 * request for the held CertFormDataSubmit, sending the token's submitToken along with it.
 */
package com.selravia.outman.activity

import com.selravia.outman.models.CertFormDataSubmit
import com.selravia.outman.models.SubmitToken
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SubmitTokenMapper(private val submit: CertFormDataSubmit)
  : Function<SubmitToken, ObservableSource<out Map<String, Long>>> {

  override fun apply(submitToken: SubmitToken)
    : ObservableSource<out Map<String, Long>> {
    // Each call builds a new request composed with RxSchedulers.applySchedulers().
    return RetrofitClient.apiService()
      .saveCert(submit, submitToken.submitToken)
      .compose(RxSchedulers.applySchedulers())
  }
}
