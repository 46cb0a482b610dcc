package com.selravia.outman.models

import java.io.Serializable

/**
 * 执行人: one executor of a rectification work and the department it works for.
 */
data class ExeInItem(
    val exeUserId: Long = 0,
    val exeDptId: Long = 0
) : Serializable
