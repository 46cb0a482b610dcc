// Stand-in for Kpan span (me.gujun.android.span): a small replacement written from the app's callers; a SpannableStringBuilder DSL whose onClick receives the clicked View.
package me.gujun.android.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.view.View

class Span(val parent: Span? = null) : SpannableStringBuilder() {

    companion object {
        const val UNSPECIFIED = -1
    }

    var text: CharSequence = ""

    var textColor: Int = parent?.textColor ?: UNSPECIFIED

    /** In px. */
    var textSize: Int = parent?.textSize ?: UNSPECIFIED

    var typeface: Typeface? = parent?.typeface

    var onClick: ((View) -> Unit)? = null

    fun build(): Span {
        if (!TextUtils.isEmpty(text)) {
            append(text)
            val spans = ArrayList<Any>()
            if (textColor != UNSPECIFIED) spans.add(ForegroundColorSpan(textColor))
            if (textSize != UNSPECIFIED) spans.add(AbsoluteSizeSpan(textSize))
            typeface?.let { spans.add(TypefaceSpan(it)) }
            onClick?.let { click ->
                spans.add(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        click(widget)
                    }
                })
            }
            spans.forEach { setSpan(it, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        return this
    }

    operator fun CharSequence.unaryPlus(): CharSequence {
        // a nested span{} has already appended itself and hands back this span
        if (this === this@Span) return this
        return append(Span(parent = this@Span).apply {
            text = this@unaryPlus
            build()
        })
    }

    private class TypefaceSpan(private val tf: Typeface) : MetricAffectingSpan() {
        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = tf
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = tf
        }
    }
}

fun span(init: Span.() -> Unit): Span = Span().apply {
    init()
    build()
}

fun span(text: CharSequence, init: Span.() -> Unit): Span = Span().apply {
    this.text = text
    init()
    build()
}

fun Span.span(init: Span.() -> Unit = {}): Span = apply {
    append(Span(parent = this).apply {
        init()
        build()
    })
}

fun Span.span(text: CharSequence, init: Span.() -> Unit = {}): Span = apply {
    append(Span(parent = this).apply {
        this.text = text
        init()
        build()
    })
}
