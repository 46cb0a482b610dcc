package com.selravia.outman.view.shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Builds a GradientDrawable step by step: shape, fill colour and corner radius.
 */
class ShapeBuilder private constructor() {

    private var shape = GradientDrawable.RECTANGLE
    private var solidColor: Int? = null
    private var radius = 0f
    private var radii: FloatArray? = null

    /** One of the GradientDrawable shape constants, e.g. 0 = RECTANGLE. */
    fun shape(shape: Int): ShapeBuilder {
        this.shape = shape
        return this
    }

    fun solid(color: Int): ShapeBuilder {
        solidColor = color
        return this
    }

    fun solidColor(color: Int): ShapeBuilder = solid(color)

    /** The same radius in px on all four corners. */
    fun cornerRadius(radius: Number): ShapeBuilder {
        this.radius = radius.toFloat()
        radii = null
        return this
    }

    /** Per-corner radii in px, in the order top-left, top-right, bottom-left, bottom-right. */
    fun cornerRadii(topLeft: Number, topRight: Number, bottomLeft: Number, bottomRight: Number): ShapeBuilder {
        val tl = topLeft.toFloat()
        val tr = topRight.toFloat()
        val bl = bottomLeft.toFloat()
        val br = bottomRight.toFloat()
        radii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        return this
    }

    fun build(): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = shape
        solidColor?.let { drawable.setColor(it) }
        val r = radii
        if (r != null) drawable.cornerRadii = r else drawable.cornerRadius = radius
        return drawable
    }

    companion object {
        @JvmStatic
        fun newBuilder(): ShapeBuilder = ShapeBuilder()
    }
}
