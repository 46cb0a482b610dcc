package com.selravia.outman.models

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 新注册登录用户得 仅供本地用 包括 品牌，商户，部门数据
 */

@Keep
data class Dept(
        val dptNo: String,
        val id: Long,
        val name: String,
        val shortName: String
): Serializable
