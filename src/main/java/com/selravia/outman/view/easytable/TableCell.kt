/*
 * Holds one cell's background, text and clickable flag, plus a mutable click listener that equals
 * and hashCode ignore, so two cells differing only in listener compare equal.
 */
package com.selravia.outman.view.easytable

import android.graphics.drawable.Drawable
import android.view.View

class TableCell(
    val bac: Drawable,
    val content: CharSequence,
    val isAbleClick: Boolean = false
) {
    var textClickListener: View.OnClickListener? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is TableCell)
            if (bac == other.bac && content == other.content && isAbleClick == other.isAbleClick)
                return true
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same three fields equals compares, folding each in with 31, with isAbleClick
        // adding 1 or 0.
        var result = bac.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + (if (isAbleClick) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TableCell(bac=$bac, content=$content, isAbleClick=$isAbleClick)"
    }

}
