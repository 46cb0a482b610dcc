/*
 * Turns one home-page slogan entry into display text. The day becomes a formatted date, the
 * content pieces are joined into one styled text, and a link movement method is supplied for the
 * text view.
 */
package com.selravia.outman.models

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ForegroundColorSpan
import com.selravia.business_manager.utils.DateUtils2

data class IndexSloganModel(
    val contentList: List<ContentListItem>? = null,
    val content:String = "",
    val id: Long = 0,
    val date: Long = 0,
    val name: String = "",
    val slogan: String = "",
    val picUrl: String = "",
    val count: String = "0",
    val hasProblem: Boolean = false
) {
    /** The slogan's day, e.g. "2024-05-01". */
    val dateStr: CharSequence
        get() = DateUtils2.formatDate(date, "yyyy-MM-dd")

    /**
     * The content pieces joined, a piece with a non-zero colorType in red; plain content when
     * there are no pieces.
     */
    val desc: CharSequence
        get() {
            // A null or empty piece list falls back to the plain content string, so the styled
            // path runs only when pieces exist.
            if (contentList.isNullOrEmpty()) return content
            val sb = SpannableStringBuilder()
            contentList.forEach {
                // The start is taken before appending, so the span covers only this piece. For
                // pieces "ab" and "cd", the second span runs from 2 to 4.
                val start = sb.length
                sb.append(it.content)
                if (it.colorType != 0) {
                    sb.setSpan(ForegroundColorSpan(Color.parseColor("#E61614")), start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return sb
        }

    /**
     * Returns the shared LinkMovementMethod instance, which lets clickable spans in the shown text
     * respond to taps.
     */
    fun getMethodMove(): MovementMethod = LinkMovementMethod.getInstance()
}
