package com.selravia.outman.activity

/**
 * 处理报备刷新
 * @param needUpdateUnhandleNum 是否需要更新未处理数量
 */
data class DisposeReportUpdateEvent(val needUpdateUnhandleNum: Boolean = false)
