package com.selravia.outman.saas.wxapi

/**
 * WeChat callback result posted on EventBus: type is the response's command type (2 = share
 * message sent to WeChat) and errCode its error code (0 = success).
 */
data class PayResultEvent(val type: Int, val errCode: Int)
