package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep

/** The device picked on each level of the device tree, with the list each level showed. */
@Keep
data class ChoseDevice(
    val list1: List<TDeviceType>?,
    val list2: List<TDeviceType>?,
    val list3: List<TDeviceType>?,
    val list4: List<TDeviceType>?,
    val model1: TDeviceType?,
    val model2: TDeviceType?,
    val model3: TDeviceType?,
    val model4: TDeviceType?
)
