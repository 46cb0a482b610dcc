/*
 * Uploads one local file to Qiniu storage and reports each stage to an UploadCallback, keyed by
 * the current local path. startUpload checks the file, then either reuses a cached upload token or
 * fetches a new one, caching that token and its deadline in PrefsUtils. Both paths call onStart
 * and then uploadFile. The object passes itself to QiNiuUploadUtil as the completion, progress and
 * cancellation handler, so complete, progress and isCancelled are invoked by the uploader. The
 * cancelled flag is checked before the upload begins, on each progress update and on completion.
 */
package com.selravia.business_manager.utils

import android.util.Base64
import com.selravia.business_manager.models.QiNiuResponseBean
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.QiNiuToken
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.google.gson.Gson
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import org.json.JSONObject
import java.io.File

/**
 * 单文件上传工具
 */
internal class SingleFileUploadUtil constructor(
    localPath: String,
    val uploadListener: UploadCallback
) : UpCompletionHandler,
    UpProgressHandler,
    UpCancellationSignal {

    /**
     * 缓存键管理类
     */
    companion object CacheKeys {
        /**
         * Preference keys shared by every instance, so a token cached by one upload is reused by
         * later ones.
         */
        val TOKEN_KEY = "qiniu_token"
        val EXPIRED_TIME_KEY = "qiniu_token_expired_time"
    }

    /**
     * The private setter means only startUpload changes the path, and only for a non-blank
     * argument.
     */
    private var localPath: String = localPath
        private set

    fun getLocalPath(): String {
        return localPath
    }

    val logTag = "SingleFileUploadUtil"
    val gson = Gson()
    private var uploader: QiNiuUploadUtil = QiNiuUploadUtil.getInstance()

    // 上传配置
    var uploadToken: String? = null
    /**
     * Set by startUpload from the file size; progress uses it to turn a fraction into byte counts.
     */
    private var fileLength: Long = 0L

    // 取消标志
    private var cancelled: Boolean = false

    /**
     * Called by the uploader when the transfer ends. A cancelled upload reports onCancelled
     * whatever the result. An OK response is parsed into QiNiuResponseBean, while a parse failure
     * or a non-OK info reports onFailure.
     */
    override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
        LogUtils.log(logTag, "complete")

        // 如果已被取消，直接返回
        if (cancelled) {
            uploadListener.onCancelled(getLocalPath())
            return
        }

        if (info != null && info.isOK()) {
            try {
                LogUtils.log(logTag, "complete: --->$response")
                LogUtils.log(logTag, "complete: --->  $info")
                val qiNiuResponseBean =
                    gson.fromJson(response.toString(), QiNiuResponseBean::class.java)
                uploadListener.onSuccess(getLocalPath(), qiNiuResponseBean)
            } catch (e: Exception) {
                e.printStackTrace()
                uploadListener.onFailure(getLocalPath())
            }
        } else {
            LogUtils.log(logTag, "complete: notOK--->$response")
            uploadListener.onFailure(getLocalPath())
        }
    }

    override fun progress(key: String?, percent: Double) {
        LogUtils.log(logTag, "progress$percent")

        // 如果已取消，不更新进度
        if (cancelled) {
            return
        }

        // percent is treated as a fraction: 0.25 of a 2000-byte file reports 25 and 500 bytes.
        val progressPercent = (100.0 * percent).toInt()
        uploadListener.onProgress(
            localPath,
            progressPercent,
            (fileLength.toDouble() * percent).toLong(),
            fileLength
        )
    }

    /**
     * Polled by the uploader; returning true asks it to stop the transfer.
     */
    override fun isCancelled(): Boolean {
        LogUtils.log(logTag, "isCancelled--$cancelled")
        return cancelled
    }

    /**
     * 获取token并上传
     */
    fun fetchTokenAndUpload() {
        LogUtils.log(logTag, "getTokenAndUpload")

        RetrofitClient.getInstance()
            .getQiNiuToken()
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : ErrorObserver<Map<String, String>>() {

                override fun onNext(t: Map<String, String>) {
                    super.onNext(t)
                    uploadToken = t["token"]

                    // A missing or blank token ends the attempt with onFailure, and nothing is
                    // cached.
                    if (uploadToken.isNullOrBlank()) {
                        LogUtils.log(logTag, "onNext get token is empty")
                        uploadListener.onFailure(getLocalPath())
                        return
                    }

                    // 缓存token
                    PrefsUtils.putString(CacheKeys.TOKEN_KEY, uploadToken)
                    // The deadline comes from the token's last colon-separated part, decoded as
                    // URL-safe Base64 into JSON for QiNiuToken; a token without a colon is decoded
                    // whole.
                    val decodeToken =
                        String(
                            Base64.decode(
                                uploadToken!!.split(":").last(), Base64.URL_SAFE
                            ), charset("UTF-8")
                        )
                    val qiNiuToken = gson.fromJson(decodeToken, QiNiuToken::class.java)
                    PrefsUtils.putLong(CacheKeys.EXPIRED_TIME_KEY, qiNiuToken.deadline)

                    uploadListener.onStart(getLocalPath())
                    uploadFile()
                }

                // Network or server errors report onFailure, and no upload starts.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    e.printStackTrace()
                    uploadListener.onFailure(getLocalPath())
                }
            })
    }

    /**
     * 上传文件
     */
    fun startUpload(path: String? = null) {
        // A non-blank path replaces the constructor path for this call and every later callback;
        // null or blank keeps the old one.
        path?.takeIf { it.isNotBlank() }?.let {
            localPath = it
        }
        val file = File(getLocalPath())
        // A missing file reports onFailure before any token is fetched.
        if (!file.exists()) {
            uploadListener.onFailure(getLocalPath())
            return
        } else {
            // fileLength is read only for an existing file.
            fileLength = file.length()
        }
        // 检查缓存的token
        val cachedExpireTime = PrefsUtils.getLong(CacheKeys.EXPIRED_TIME_KEY, 0L)
        // Deadlines are in seconds with a 120-second margin: a deadline of 1000 at time 900 gives
        // 880 < 900, so a fresh token is fetched. The default 0 always forces a fetch.
        if (cachedExpireTime - 120 < System.currentTimeMillis() / 1000) {
            fetchTokenAndUpload()
        } else {
            uploadToken = PrefsUtils.getString(CacheKeys.TOKEN_KEY)
            uploadListener.onStart(getLocalPath())
            uploadFile()
        }
    }

    /**
     * Same as startUpload with the constructor path.
     */
    fun upload() {
        startUpload()
    }

    /**
     * 实际的文件上传
     */
    fun uploadFile() {
        LogUtils.log(logTag, "upload")

        // 如果已取消，直接返回取消状态
        if (cancelled) {
            uploadListener.onCancelled(getLocalPath())
            return
        }

        // Passes this object three times, as completion, progress and cancellation handler, with
        // the token from either the cache or the latest fetch.
        uploader.upload(
            getLocalPath(),
            uploadToken,
            this, // 完成回调
            this, // 进度回调
            this
        )
    }
}
