/*
 * A ViewGroup that scrolls its own content horizontally. onMeasure sums the widths of the children
 * after the first into menuWidth. onLayout places those children past the right edge. Touch
 * handling turns horizontal drags into scrollX clamped to 0..menuWidth, and release animates to
 * one end through the Scroller and computeScroll.
 */
package com.selravia.business_manager.ui.custom_view.swipe_layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import kotlin.math.abs

/**
 * Row that slides left to reveal a menu. The first child is the row content and fills the width;
 * the other children (e.g. a delete button) sit to its right at their own width and are shown by
 * dragging the row left. A drag past half the menu width opens it, anything less closes it.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * This is the distance a finger must move before a drag is claimed, so small shakes still
     * count as taps on the children.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scroller = Scroller(context)
    private var unableSwipe = false
    /**
     * Recomputed on every measure pass. A value of zero, as with a single child, turns swiping
     * off.
     */
    private var menuWidth = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    /** true keeps the row closed and ignores drags. */
    fun setUnableSwipe(unable: Boolean) {
        unableSwipe = unable
        if (unable) {
            scroller.forceFinished(true)
            scrollTo(0, 0)
        }
    }

    /** Slides the menu out of sight. */
    fun close() {
        smoothTo(0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        if (childCount > 0) {
            val content = getChildAt(0)
            measureChild(content, widthMeasureSpec, heightMeasureSpec)
            // Unless the width is exact, the row takes the content's own width.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) width = content.measuredWidth
            height = content.measuredHeight
        }
        menuWidth = 0
        for (i in 1 until childCount) {
            val menu = getChildAt(i)
            // Each menu child keeps its own width but gets exactly the content's height. For
            // example, children 60px and 80px wide give a menuWidth of 140.
            menu.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            menuWidth += menu.measuredWidth
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) return
        val width = r - l
        val height = b - t
        getChildAt(0).layout(0, 0, width, height)
        // Menu children start at x = width, outside the visible area, so only a positive scrollX
        // brings them into view.
        var left = width
        for (i in 1 until childCount) {
            val menu = getChildAt(i)
            menu.layout(left, 0, left + menu.measuredWidth, height)
            left += menu.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (unableSwipe || menuWidth == 0) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // A drag is claimed only when the horizontal move passes the slop and is larger
                // than the vertical one, so vertical scrolling in a parent list still works.
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    lastX = ev.x
                    // Stops the parent from taking over the gesture once the row owns it.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Returns false until a drag starts, so taps and clicks still reach the children.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (unableSwipe || menuWidth == 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
                // Returning true keeps the rest of the gesture coming here when no child consumed
                // the down event.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left makes lastX - x positive, which raises scrollX. For
                // example, scrollX 30, lastX 200 and x 150 give 80, which is then clamped to the
                // range 0..menuWidth.
                val target = (scrollX + (lastX - event.x)).toInt().coerceIn(0, menuWidth)
                scrollTo(target, 0)
                lastX = event.x
                dragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // With a menuWidth of 140 the threshold is 70: a scrollX of 71 opens the menu, and
                // 70 closes it.
                smoothTo(if (scrollX > menuWidth / 2) menuWidth else 0)
            }
        }
        return true
    }

    private fun smoothTo(x: Int) {
        // Stops any running animation first, so the new one starts from the current position.
        scroller.forceFinished(true)
        scroller.startScroll(scrollX, 0, x - scrollX, 0, 200)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame applies the next Scroller position and asks for another frame until the
            // animation ends.
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = LayoutParams(context, attrs)

    /**
     * Accepts any non-null params, so children keep the params they were given.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p != null

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = LayoutParams(p)

    /**
     * Children show their pressed state at once instead of waiting to see whether a scroll starts.
     */
    override fun shouldDelayChildPressedState(): Boolean = false
}
