/*
 * Formats a Float with a DecimalFormat pattern, then trims trailing zeros and any dangling decimal
 * separator.
 */
package com.selravia.outman.models

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Float.stripTrailingZeros(c: String = "0.00"): CharSequence {
    var s: String = DecimalFormat(c).format(this)
    // Each pass drops at most one trailing zero. For example, 3.0f with "0.00" goes "3.00", "3.0",
    // "3." and returns "3", while 2.50f yields "2.5".
    for (i in s.indices) {
        if (s.substring(s.length - 1) == "0") {
            s = s.substring(0, s.length - 1)
        }

        if (s.last() == DecimalFormatSymbols.getInstance().decimalSeparator) return s.substring(0, s.length - 1)
    }
    return s
}
