/*
 * Joins image URLs or plain strings into one comma-separated string and percent-escapes a fixed
 * set of URL characters, all as stateless companion helpers.
 */
package com.selravia.outman.utils

import android.text.TextUtils
import com.lzy.imagepicker.bean.ImageItem

class StringUtils {

    companion object helper {

        fun joinImageUrls(list: List<ImageItem>?): String {
            var res = ""
            val sb = StringBuilder()
            if (null != list) {
                list.forEach {
                    sb.append(it.url).append(",")
                }
            }
            // A comma is appended after every item and then the last character is dropped, e.g.
            // ["a","b"] → "a,b," → "a,b"; a null or empty list stays "".
            res = sb.toString()
            if (!TextUtils.isEmpty(res)) {
                res = res.substring(0, res.lastIndex)
            }
            return res
        }


        fun joinStrings(list: List<String>?): String {
            var res = ""
            val sb = StringBuilder()
            if (null != list) {
                list.forEach {
                    sb.append(it).append(",")
                }
            }
            res = sb.toString()
            if (!TextUtils.isEmpty(res)) {
                res = res.substring(0, res.lastIndex)
            }

            return res
        }

        fun asImgUrlString(list: List<ImageItem>?): String = joinImageUrls(list)

        fun encodeUrl(url: String): String {

            // Only these eight characters are replaced, '%' included, so "a b%" becomes
            // "a%20b%25"; each input character is mapped once, so inserted escapes are never
            // escaped again.
            val referenceChars = mapOf('+' to "%2B", ' ' to "%20", '/' to "%2F",
                    '?' to "%3F", '%' to "%25", '#' to "%23", '&' to "%26", '=' to "%3D")

            return StringBuilder().apply {
                url.toCharArray().forEach { c ->
                    append(referenceChars[c] ?: c)
                }
            }.toString()
        }
    }
}
