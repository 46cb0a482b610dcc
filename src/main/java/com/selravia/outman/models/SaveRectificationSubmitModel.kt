package com.selravia.outman.models

/**
    @param name      名称
    @param onSceneProblemList 现场问题
    @param rectWorkList     整改内容列表
 */
data class SaveRectificationSubmitModel(
        var onSceneProblemList: ArrayList<OnSceneProblemListItem>?,
        var reportId: Long = 0,
        var name: String = "",
        var rectWorkList: ArrayList<RectWorkModel>?)
