package com.selravia.outman.models

/**
    @param planDetailList 工作计划集合
 */
data class SavePlanModel(val planDetailList: ArrayList<SavePlanItem>)
