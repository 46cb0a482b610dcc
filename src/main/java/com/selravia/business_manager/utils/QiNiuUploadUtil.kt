package com.selravia.business_manager.utils

import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions

/**
 * One Qiniu upload manager for the app. The key is left to the server (null), which names the
 * file by its hash.
 */
class QiNiuUploadUtil private constructor() {

    private val uploadManager = UploadManager()

    fun upload(
        localPath: String,
        token: String?,
        completionHandler: UpCompletionHandler,
        progressHandler: UpProgressHandler,
        cancellationSignal: UpCancellationSignal
    ) {
        val options = UploadOptions(null, null, false, progressHandler, cancellationSignal)
        uploadManager.put(localPath, null, token, completionHandler, options)
    }

    companion object {
        private val uploader by lazy { QiNiuUploadUtil() }

        @JvmStatic
        fun getInstance(): QiNiuUploadUtil = uploader
    }
}
