package com.selravia.business_manager.ui.task_changgui

import io.objectbox.converter.PropertyConverter

/**
 * Stores an UploadStatus as its int status; an unknown or missing value reads back as NOT_UPLOAD.
 */
class UploadStatusConverter : PropertyConverter<UploadStatus?, Int?> {
    override fun convertToEntityProperty(databaseValue: Int?): UploadStatus? =
        UploadStatus.values().firstOrNull { it.status == databaseValue } ?: UploadStatus.NOT_UPLOAD

    override fun convertToDatabaseValue(entityProperty: UploadStatus?): Int? = entityProperty?.status
}
