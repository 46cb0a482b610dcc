/*
 * Reserves a one-pixel gap under each cell and fills it with the divider colour: getItemOffsets
 * asks RecyclerView for the gap, and onDraw, which runs before the cells are painted, draws into
 * it.
 */
package com.selravia.business_manager.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.food_safty.R

/**
 * A one-pixel line under every cell of a list or grid.
 */
class ListItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.divier_color)
    }

    private val lineHeight = 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, lineHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only the attached children are walked. A cell whose bottom is at y = 400 gets a line
            // from 400 to 401 across its own width.
            val top = child.bottom.toFloat()
            c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + lineHeight, paint)
        }
    }
}
