/*
 * Holds one template detail row for a data-bound list, plus an optional observable name field that
 * starts out null.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep
import androidx.databinding.ObservableField
import com.github.nitrico.lastadapter.StableId

@Keep
data class Detail(
    var completionTime: String? = null,
    var completionTimeStr: String? = null,
    var finishiTime: String? = null,
    var templateTypeDetailId: Long? = null,
    var templateTypeDetailName: String? = null,
    var sort: String? = null
) : StableId {
    var templateTypeDetailNameObserveField: ObservableField<String>? = null

    /**
     * Set once at construction, so later changes to templateTypeDetailId leave it unchanged; a
     * null id gives 0.
     */
    override val stableId: Long = templateTypeDetailId ?: 0L
}
