// Stand-in for jahirfiquitiva's TextDrawable (jahirfiquitiva.libs.textdrawable): a small replacement written from the app's callers; a rounded-rect label drawn with its text and border.
package jahirfiquitiva.libs.textdrawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

class TextDrawable private constructor(builder: Builder) :
    ShapeDrawable(RoundRectShape(FloatArray(8) { builder.radius }, null, null)) {

    private val text = builder.text
    private val radius = builder.radius
    private val width = builder.width
    private val height = builder.height
    private val fontSize = builder.fontSize
    private val borderThickness = builder.borderThickness
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // with no border colour the border is a darker shade of the drawable's colour
        color = if (builder.borderColor == -1) darker(builder.color) else builder.borderColor
        style = Paint.Style.STROKE
        strokeWidth = builder.borderThickness.toFloat()
    }

    init {
        paint.color = Color.TRANSPARENT
    }

    private fun darker(color: Int): Int =
        Color.rgb((0.9f * Color.red(color)).toInt(), (0.9f * Color.green(color)).toInt(), (0.9f * Color.blue(color)).toInt())

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        if (borderThickness > 0) {
            val rect = RectF(r)
            val inset = borderThickness / 2f
            rect.inset(inset, inset)
            canvas.drawRoundRect(rect, radius, radius, borderPaint)
        }
        val count = canvas.save()
        canvas.translate(r.left.toFloat(), r.top.toFloat())
        val w = if (width < 0) r.width() else width
        val h = if (height < 0) r.height() else height
        textPaint.textSize = (if (fontSize < 0) Math.min(w, h) / 2 else fontSize).toFloat()
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, w / 2f, h / 2f - textBounds.exactCenterY(), textPaint)
        canvas.restoreToCount(count)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    class Builder {
        internal var text: String = ""
        internal var color: Int = Color.GRAY
        internal var textColor: Int = Color.WHITE
        internal var borderThickness: Int = 0
        internal var borderColor: Int = -1
        internal var width: Int = -1
        internal var height: Int = -1
        internal var fontSize: Int = -1
        internal var radius: Float = 0f

        fun width(width: Int): Builder = apply { this.width = width }

        fun height(height: Int): Builder = apply { this.height = height }

        fun textColor(color: Int): Builder = apply { this.textColor = color }

        fun withBorder(thickness: Int, color: Int): Builder = apply {
            this.borderThickness = thickness
            this.borderColor = color
        }

        fun fontSize(size: Int): Builder = apply { this.fontSize = size }

        fun buildRoundRect(text: String, color: Int, radius: Int): TextDrawable {
            this.radius = radius.toFloat()
            this.color = color
            this.text = text
            return TextDrawable(this)
        }
    }

    companion object {
        @JvmStatic
        fun buildRoundRect(text: String, color: Int, radius: Int, what: Builder.() -> Unit = {}): TextDrawable =
            Builder().apply(what).buildRoundRect(text, color, radius)
    }
}
