package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import java.io.Serializable

/** The problems shown for a device and the one picked. */
@Keep
data class ChoseProblem(
    val list: List<TDeviceProblem>,
    val model: TDeviceProblem
) : Serializable
