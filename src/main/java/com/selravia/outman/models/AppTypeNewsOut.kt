package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/* 新闻查看列表外层模型 */
data class AppTypeNewsOut(
        @SerializedName("unlookList")
        val unlookList: List<AppTypeNewsOutItem>?, //未查看列表
        @SerializedName("lookedList")
        val lookedList: List<AppTypeNewsOutItem>? //已查看列表
)
