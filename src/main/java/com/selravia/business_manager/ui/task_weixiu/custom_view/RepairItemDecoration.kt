package com.selravia.business_manager.ui.task_weixiu.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.ui.personal_center.TRepairWork

/**
 * Separates the groups of the pending repair list: a gap and line above the first row of each
 * run of rows with the same work status.
 */
class RepairItemDecoration(context: Context, private val works: List<TRepairWork>) : RecyclerView.ItemDecoration() {

    private val gap = (10 * context.resources.displayMetrics.density).toInt()
    private val paint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    private fun startsGroup(position: Int): Boolean =
        position > 0 && position < works.size && works[position].workStatus != works[position - 1].workStatus

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (startsGroup(parent.getChildAdapterPosition(view))) outRect.top = gap
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (startsGroup(parent.getChildAdapterPosition(child))) {
                c.drawRect(parent.paddingLeft.toFloat(), (child.top - gap).toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), paint)
            }
        }
    }
}
