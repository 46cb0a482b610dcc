package com.selravia.business_manager.utils

import com.selravia.business_manager.models.QiNiuResponseBean

/**
 * Uploads several local pictures one after the other. Each result carries the local path as its
 * key and the uploaded url; the listeners hear of success only when every picture is up, and of
 * failure at the first one that fails.
 */
class ImageUploader(vararg paths: String) {

    interface UploadListener {
        fun onStartGetToken()
        fun onStartUpload()
        fun onUploadProgress(percentage: Int, bytesInProgress: Long, totalBytes: Long)
        fun onUploadFailed()
        fun onUploadSucceed(resp: List<QiNiuResponseBean>)
    }

    private val paths: List<String> = paths.toList()
    private val listeners = ArrayList<UploadListener>()
    private val results = ArrayList<QiNiuResponseBean>()

    fun addUploadListener(listener: UploadListener) {
        listeners.add(listener)
    }

    fun upload() {
        listeners.forEach { it.onStartGetToken() }
        uploadAt(0)
    }

    private fun uploadAt(index: Int) {
        if (index >= paths.size) {
            listeners.forEach { it.onUploadSucceed(results) }
            return
        }
        SingleFileUploadUtil(paths[index], object : UploadCallback {
            override fun onStart(key: String) {
                if (index == 0) listeners.forEach { it.onStartUpload() }
            }

            override fun onProgress(key: String, percent: Int, alreadyTransferredBytes: Long, totalTransferBytes: Long) {
                // Overall percentage: finished pictures count whole, the current one by its share.
                val overall = (index * 100 + percent) / paths.size
                listeners.forEach { it.onUploadProgress(overall, alreadyTransferredBytes, totalTransferBytes) }
            }

            override fun onSuccess(key: String, bean: QiNiuResponseBean) {
                results.add(bean.copy(key = key))
                uploadAt(index + 1)
            }

            override fun onCancelled(key: String) {
                listeners.forEach { it.onUploadFailed() }
            }

            override fun onFailure(key: String) {
                listeners.forEach { it.onUploadFailed() }
            }
        }).startUpload()
    }
}
