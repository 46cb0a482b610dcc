/*
 * Holds one shop's identifying fields, all declared non-null and read-only.
 */
package com.selravia.outman.models

data class ShopArray(
        val id: Long,
        val shopLeaderName: String,
        val shopName: String,
        val shopNo: String,
        val shopToken: String,
        val shortName: String
)
