package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/*工作任务列表/抄送列表外层模型*/
data class AppTypeCCOut(

        @SerializedName("unlookList")
        val unlookList : List<WorkTaskItem>?, //未查看列表
        @SerializedName("lookedList")
        val lookedList : List<WorkTaskItem>? //已查看列表
)
