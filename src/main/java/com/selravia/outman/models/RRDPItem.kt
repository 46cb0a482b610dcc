/*
 * Pairs a dptId with its dptName, and both values are required.
 */
package com.selravia.outman.models

data class RRDPItem(
    val dptId: Long,
    val dptName: String
)
