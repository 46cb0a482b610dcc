package com.selravia.business_manager.models

/**
 * Qiniu's reply to an upload: the stored file's key and hash, and its url.
 */
data class QiNiuResponseBean(
    val key: String = "",
    val hash: String = "",
    val url: String = ""
)
