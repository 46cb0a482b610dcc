package com.selravia.outman.models

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * 本地选项
 */
@Entity
class DataOptionInItemDB(
    var sn: String = "",
    var _id: Long = 0,
    var optionTitle: String = "",
    var isDefault: Boolean? = null,
    var selected: Boolean? = null
) {
    @Id
    var id: Long = 0
    /**
     * Defaults to 0, meaning the option comes from the local table.
     */
    var type: Int = 0
    var operatorOp: ToOne<OperatorDataSubmitItemDB> = ToOne(this, DataOptionInItemDB_.operatorOp)

    /**
     * The store this row belongs to, set by ObjectBox on put and read; relations resolve through it.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * The copy takes _id as its id and this row id as mId; sn keeps "A".
     */
    fun asDataOptionInItem(): DataOptionInItem {
        return DataOptionInItem(_id, optionTitle, isDefault, selected).apply {
            mId = this@DataOptionInItemDB.id
            type = this@DataOptionInItemDB.type
        }
    }
}
