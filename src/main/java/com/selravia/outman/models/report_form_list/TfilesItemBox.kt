package com.selravia.outman.models.report_form_list

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * ObjectBox entity: a file of a locally saved form component. id is the row key, _id the
 * server's id; formitemData links it to its ReportFormDetailItemBox.
 */
@Entity
class TfilesItemBox {
    @Id
    var id: Long = 0
    var isUse: Boolean? = null
    var createUserId: Long? = null
    var modifyTime: String? = null
    var createTime: String? = null
    var name: String? = null
    var modifyUserId: Long? = null
    var fileUrl: String? = null
    var _id: Long? = null
    var source: Int? = null
    var type: Int? = null
    var isDel: Boolean? = null
    var orgId: Long? = null
    var formitemData: ToOne<ReportFormDetailItemBox> = ToOne(this, TfilesItemBox_.formitemData)

    /**
     * The store this row belongs to, set by ObjectBox on put and read; relations resolve through it.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    fun asTfiles(): TfilesItem = TfilesItem(
        id = _id,
        isUse = isUse,
        createUserId = createUserId,
        modifyTime = modifyTime,
        createTime = createTime,
        name = name,
        modifyUserId = modifyUserId,
        fileUrl = fileUrl,
        source = source,
        type = type,
        isDel = isDel,
        orgId = orgId
    ).also {
        it.mId = id
    }
}
