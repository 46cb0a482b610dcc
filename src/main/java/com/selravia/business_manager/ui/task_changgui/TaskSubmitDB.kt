package com.selravia.business_manager.ui.task_changgui

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * ObjectBox entity: a locally kept task submission; executeImgArr holds its pictures (the
 * ExecuteImgDB rows whose task points here).
 */
@Entity
class TaskSubmitDB {
    var taskSubID: String? = null
    var taskSubPerHeadUrl: String? = null
    var taskSubTime: Long = 0
    var workText: String? = null
    var digitalItemValue: Float? = null

    @Id
    var id: Long = 0
    var workID: String? = null
    var subID: String? = null
    var workType: Int = 0
    var taskItemID: Long = 0

    @JvmField
    var executeImgArr: ToMany<ExecuteImgDB> = ToMany(this, TaskSubmitDB_.executeImgArrRelation)

    /**
     * The store this row belongs to, set by ObjectBox on put and read; the list resolves through it.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
