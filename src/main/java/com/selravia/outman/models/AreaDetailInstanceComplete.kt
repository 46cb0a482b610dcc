package com.selravia.outman.models

/**
 * Work completion of an area, per work config: received, completed and the rate text.
 */
data class AreaDetailInstanceComplete(
    val instanceCompletes: List<InstanceComplete>? = null
) {
    data class InstanceComplete(
        val configName: String = "",
        val receive: Int = 0,
        val complete: Int = 0,
        val completeRate: String = ""
    )
}
