/*
 * Process button data: the default label comes from App resources when the object is built.
 */
package com.selravia.outman.models

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.github.nitrico.lastadapter.StableId
import java.io.Serializable

data class TaskProcessButtonModel(
        val agentEnable: Boolean = false,
        val text: CharSequence = App.getInstance().resources.getString(R.string.submit),
        val type: Int = 0
) : StableId, Serializable {
    /**
     * 委托人在执行任务时,是否为超时提交状态
     */
    var allowTimeoutSubmit = true
    /**
     * Data class hashCode covers only constructor properties, so changing allowTimeoutSubmit
     * leaves this id unchanged.
     */
    override val stableId: Long
        get() = this.hashCode().toLong()
}
