package com.selravia.business_manager.models

/**
 * The server's reply envelope: code "0" means success and data carries the result; any other code
 * comes with msg.
 */
data class RespModel<T>(
    val code: String = "",
    val msg: String = "",
    val data: T? = null
)
