/*
 * Holds a mutable step counter starting at 1 and three factory-built default options.
 */
@file:JvmName("OptionDefaults")

package com.selravia.business_manager.ui.table_xuanxiang.model

var currentStep: Int = 1

private val defaultOptions: List<OptionModel> = OptionModel.OptionFactory().createList(3)
