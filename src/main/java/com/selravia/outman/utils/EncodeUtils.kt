/*
 * Base64 encoding and decoding; NO_WRAP keeps the encoded text on one line, without line breaks.
 */
package com.selravia.outman.utils

import android.util.Base64

object EncodeUtils {
    @JvmStatic
    fun base64Encode(input: ByteArray): String = Base64.encodeToString(input, Base64.NO_WRAP)

    @JvmStatic
    fun base64Decode(input: String): ByteArray = Base64.decode(input, Base64.NO_WRAP)
}
