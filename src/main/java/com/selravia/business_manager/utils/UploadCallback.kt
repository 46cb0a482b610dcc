/*
 * Receives the stages of a single-file upload; SingleFileUploadUtil passes the local file path as
 * key to every method.
 */
package com.selravia.business_manager.utils

import com.selravia.business_manager.models.QiNiuResponseBean

interface UploadCallback {
    fun onStart(key: String)
    /**
     * percent runs 0-100, and both byte counts are derived from the file length.
     */
    fun onProgress(
        key: String,
        percent: Int,
        alreadyTransferredBytes: Long,
        totalTransferBytes: Long
    )

    fun onSuccess(key: String, bean: QiNiuResponseBean)
    fun onCancelled(key: String)
    fun onFailure(key: String)
}
