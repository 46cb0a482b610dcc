/*
 * Draws a dial: a background bitmap stretched to fill the view, a pointer bitmap rotated according
 * to the current value, and that value as text under the pointer. The constructors read a label
 * and two drawables from styled attributes, falling back to bundled drawables, turn them into
 * bitmaps, and prepare the paints. Assigning mValue restarts a one-second ValueAnimation whose
 * frames move currentValue from 0 towards mValue and invalidate the view, so onDraw redraws each
 * step. Measuring uses the background bitmap's width, so that bitmap must be loaded before layout.
 */
package com.selravia.business_manager.ui.custom_view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

import com.selravia.business_manager.R.styleable
import com.selravia.business_manager.food_safty.R

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.min

class MeterView : View {
    constructor(context: Context) : super(context) {
        initFromAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFromAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initFromAttributes(attrs, defStyle)
    }

    /**
     * Each assignment cancels any running animation and starts again from zero, so the pointer
     * always sweeps up from 0 rather than from the previous value.
     */
    var mValue = 0f
        set(value) {
            field = value
            if (animation != null) {
                clearAnimation()
            }
            startAnimation(animation)
        }

    private var currentValue = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    private var label = ""
    /**
     * Degrees per 4 units of value, measured from 50: value 50 gives 0°, 0 gives (0-50)/4*9.6 =
     * -120°, and 100 gives +120°.
     */
    private var degreesPerStep = 9.6f
    private var textPaint: Paint? = null
    private var bitmapPaint: Paint? = null
    private var backBitmap: Bitmap? = null
    private var pointerBitmap: Bitmap? = null
    private var pointerMatrix: Matrix? = null
    private var animation: ValueAnimation? = null

    private fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * Renders the drawable at its intrinsic size; non-opaque drawables get ARGB_8888 so their
     * transparency survives, opaque ones get the smaller RGB_565.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        val bitmap = Bitmap.createBitmap(
            width,
            height,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )

        // Now we need to tell the drawable where to draw its bounds
        drawable.setBounds(0, 0, width, height)

        // Get a canvas to paint over the bitmap (we will use the bitmap)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return bitmap
    }

    private fun initFromAttributes(attrs: AttributeSet?, defStyle: Int) {
        animation = ValueAnimation()
        animation?.duration = 1000

        // Attributes are read by index into the MeterView styleable array, so the indices must
        // follow the order of that declaration.
        var a = context.obtainStyledAttributes(attrs, styleable.MeterView, defStyle, 0)

        label = a.getString(0) ?: ""

        var backDrawable = a.getDrawable(1)

        // A missing background attribute falls back to the bundled dial background, so backBitmap
        // is never left null after construction.
        backDrawable = (backDrawable) ?: resources.getDrawable(
            R.drawable.dial_back
        )
        backBitmap = drawableToBitmap(backDrawable)

        var pointerDrawable = a.getDrawable(3)

        pointerDrawable = (pointerDrawable) ?: resources.getDrawable(
            R.drawable.dial_pointer
        )
        pointerBitmap = drawableToBitmap(pointerDrawable)
        // The typed array is recycled only after every attribute has been read.
        a.recycle()

        initPaints()
    }

    private fun initPaints() {
        textPaint = Paint()
        textPaint?.color = context.resources.getColor(R.color.text_dark_main)
        textPaint?.style = Paint.Style.STROKE
        textPaint?.isAntiAlias = true
        textPaint?.strokeWidth = dpToPx(1)

        bitmapPaint = Paint()
        bitmapPaint?.isAntiAlias = true
    }

    /**
     * EXACTLY keeps the given size; otherwise the background width is used, capped in AT_MOST
     * mode. For example, AT_MOST 300 with a 400-pixel-wide bitmap gives 300, and UNSPECIFIED gives
     * 400. Both axes use the bitmap width.
     */
    private fun measureDimension(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        var result = size
        if (mode != MeasureSpec.EXACTLY) {
            result = backBitmap!!.width
            if (mode == MeasureSpec.AT_MOST) {
                result = min(result, size)
            }
        }
        return result
    }

    private fun spToPx(sp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(), Resources.getSystem().displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        var imgMatrix = Matrix()
        // These hold view-to-bitmap ratios rather than sizes: a 600-pixel view over a 300-pixel
        // bitmap gives 2.0.
        val intrinsicWidth = width.toFloat() / backBitmap!!.width
        val intrinsicHeight = height.toFloat() / backBitmap!!.height
        imgMatrix.postScale(intrinsicWidth, intrinsicHeight)

        canvas?.drawBitmap(backBitmap!!, imgMatrix, bitmapPaint)
        canvas?.save()
        canvas?.restore()

        val pointerBitmapWidth = pointerBitmap!!.width * intrinsicWidth
        val pointerBitmapHeight = pointerBitmap!!.height * intrinsicHeight
        pointerMatrix = Matrix()
        pointerMatrix!!.postScale(intrinsicWidth, intrinsicHeight)
        val translationTextY = dpToPx(13) * intrinsicWidth
        // Centres the pointer horizontally and puts its bottom edge translationTextY below the
        // vertical centre.
        pointerMatrix!!.postTranslate(
            ((width - pointerBitmapWidth) / 2),
            height / 2 - pointerBitmapHeight + translationTextY
        )
        // Post-rotation happens after scaling and translation, so the pivot is in view
        // coordinates, just below the centre.
        pointerMatrix!!.postRotate(
            degreesPerStep * ((currentValue - 50) / 4),
            width / 2f,
            (height / 2f) + 5 * intrinsicWidth
        )
        canvas?.drawBitmap(pointerBitmap!!, pointerMatrix!!, bitmapPaint)
        canvas?.save()
        canvas?.restore()

        // Moves the origin to the unrotated pointer's top-left corner, so the text lands
        // horizontally centred at height/2 + 2*translationTextY and does not turn with the
        // pointer.
        canvas?.translate(
            ((width - pointerBitmapWidth) / 2),
            height / 2 - pointerBitmapHeight + translationTextY
        )

        textPaint?.textAlign = Paint.Align.CENTER
        textPaint?.textSize = spToPx(12) * intrinsicWidth
        textPaint?.style = Paint.Style.FILL

        var valueText: String = currentValue.toString()
        // Whole values drop the trailing ".0": 42.0 prints as "42", while 42.5 stays "42.5".
        if (currentValue.toInt().toFloat() == currentValue) {
            valueText = (currentValue.toInt()).toString()
        }

        canvas?.drawText(
            valueText,
            pointerBitmapWidth / 2,
            pointerBitmapHeight + translationTextY,
            textPaint!!
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = measureDimension(widthMeasureSpec)
        val desiredHeight = measureDimension(heightMeasureSpec)

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w
        viewHeight = h
    }

    /**
     * Each frame drives currentValue and redraws; the animation never transforms the view itself.
     */
    inner class ValueAnimation : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)

            // interpolatedTime goes from 0 to 1, so tmpValue runs from 0 to mValue.
            var tmpValue: Float = mValue * interpolatedTime

            // Parsing the float's decimal string before rounding avoids binary float noise: 37.456
            // becomes 37.46.
            currentValue = BigDecimal(tmpValue.toString()).setScale(
                2,
                RoundingMode.HALF_UP
            ).toFloat()

            invalidate()
        }

    }
}
