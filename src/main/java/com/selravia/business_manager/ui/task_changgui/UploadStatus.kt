package com.selravia.business_manager.ui.task_changgui

/**
 * Upload state of an image, stored and compared as its int status (ImageItem.uploadStatus).
 */
enum class UploadStatus(val status: Int) {
    NOT_UPLOAD(0),
    SUCCESS(1),
    FAIL(2),
    UPLOADING(3)
}
