package com.selravia.business_manager.utils

import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.selravia.outman.net.RetrofitClient
import io.reactivex.schedulers.Schedulers

/**
 * One Qiniu upload manager for the app. The key is the local path, which callers match against
 * the reply's key. Uploads go to the SDK's own hosts, or to the host of the upload-host setting
 * (UPLOAD_HOST_KEY, "host:port", plain http) when one is set.
 */
class QiNiuUploadUtil private constructor() {

    private var uploadManager: UploadManager? = null
    private var managerHost: String? = null

    private fun manager(): UploadManager {
        val host = PrefsUtils.getString(UPLOAD_HOST_KEY)
        if (uploadManager == null || host != managerHost) {
            uploadManager = if (host.isNullOrBlank()) UploadManager()
            else UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(host))).useHttps(false).build())
            managerHost = host
        }
        return uploadManager!!
    }

    /**
     * Without a token (callers that upload at once) a fresh one is fetched first; when that
     * fails, the SDK reports the missing token to completionHandler.
     */
    fun upload(
        localPath: String,
        token: String?,
        completionHandler: UpCompletionHandler,
        progressHandler: UpProgressHandler,
        cancellationSignal: UpCancellationSignal
    ) {
        val options = UploadOptions(null, null, false, progressHandler, cancellationSignal)
        if (token != null) {
            manager().put(localPath, localPath, token, completionHandler, options)
            return
        }
        RetrofitClient.getInstance().getQiNiuToken().subscribeOn(Schedulers.io()).subscribe(
            { manager().put(localPath, localPath, it["token"], completionHandler, options) },
            { manager().put(localPath, localPath, null, completionHandler, options) })
    }

    companion object {
        /** Setting: the upload host ("host:port"); unset, the SDK's own hosts are used. */
        const val UPLOAD_HOST_KEY = "qiniu_upload_host"

        private val uploader by lazy { QiNiuUploadUtil() }

        @JvmStatic
        fun getInstance(): QiNiuUploadUtil = uploader
    }
}
