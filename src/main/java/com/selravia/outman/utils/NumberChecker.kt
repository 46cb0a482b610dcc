/*
 * Checks that text is an unsigned decimal number, for Kotlin and Java callers.
 */
package com.selravia.outman.utils

/**
 * 判断字符串是否为非负整数或小数
 */
fun String.isNumber(): Boolean {
    val regex = "^[0-9]+(\\.[0-9]+)?$"
    return Regex(regex).matches(this)
}

object NumberChecker {
    @JvmStatic
    fun isNumber(text: String): Boolean = text.isNumber()
}
