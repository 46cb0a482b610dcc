package com.selravia.business_manager.ui.table_xuanxiang.model

import io.reactivex.e_2

/**
 * Both fetches yield a SelectModel, one for the detail view and one for the form.
 */
interface OptionRepository {
    fun fetchOptionDetail(): e_2<SelectModel>
    fun fetchOptionForm(): e_2<SelectModel>
}
