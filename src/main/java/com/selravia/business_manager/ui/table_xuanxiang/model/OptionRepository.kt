/*
 * Declares the two SelectModel streams a repository supplies: option detail and form.
 */
package com.selravia.business_manager.ui.table_xuanxiang.model

import io.reactivex.Observable

interface OptionRepository {
    fun fetchOptionDetail(): Observable<SelectModel>
    fun fetchOptionForm(): Observable<SelectModel>
}
