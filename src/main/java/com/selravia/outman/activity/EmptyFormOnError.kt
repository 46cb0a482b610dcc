/*
 * Maps a Throwable to a no-argument CommonFormData after printing its stack trace, turning a
 * failure into a default value.
 */
package com.selravia.outman.activity

import com.selravia.outman.models.report_form_list.CommonFormData
import io.reactivex.functions.Function

internal object EmptyFormOnError: Function<Throwable, CommonFormData> {
  override fun apply(it: Throwable): CommonFormData {
    it.printStackTrace()
    return CommonFormData()
  }

}
