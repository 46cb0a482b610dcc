package com.selravia.business_manager.utils

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A RecyclerView.ItemDecoration implementation that can be used for both horizontal and vertical
 * orientations. It supports headers and footers and multiple span counts.
 * Supports GridLayoutManager, StaggeredGridLayoutManager and LinearLayoutManager (both horizontal and vertical orientation)
 */
class DividerItemDecoration
/**
 * Default constructor
 */
@SuppressLint("ResourceAsColor")
constructor() : RecyclerView.ItemDecoration() {
    // Leading and trailing adapter items that get neither a divider nor an offset.
    private var headerCount: Int = 0
    private var footerCount: Int = 0
    // Pixels. Width is the gap to the right of an item, and height is the gap below it.
    private val defaultDividerWidth = 10
    private val defaultDividerHeight = 20
    private var dividerWidth = defaultDividerWidth
    private var dividerHeight = defaultDividerHeight
    // Gray unless it is replaced through setDivider or setDividerColor.
    private var divider: Drawable
    init {
        divider = ColorDrawable(Color.GRAY)
    }


    /**
     * Draws vertical dividers using the width as the vertical height
     * of the divider.
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView, dividerWidth: Int, dividerHeight: Int) {
        // The extra full-span pass below runs only for horizontal staggered grids.
        var staggeredGridLayoutManagerLayout = false
        if (parent.layoutManager is StaggeredGridLayoutManager) {
            staggeredGridLayoutManagerLayout =
                (parent.layoutManager as StaggeredGridLayoutManager).orientation == StaggeredGridLayoutManager.HORIZONTAL
        }
        // save/restore brackets the clipRect so the clip does not carry over to later drawing on
        // this canvas.
        c.save()
        val spanCount = getSpanCount(parent)

        val totalChild = parent.childCount
        // Needs an attached adapter; !! throws otherwise.
        val totalRecyclerViewItems = parent.adapter!!.itemCount

        // With clipToPadding, dividers are cut at the padding, just as the children are.
        if (parent.clipToPadding) {
            c.clipRect(
                parent.paddingLeft, parent.paddingTop,
                parent.width - parent.paddingRight, parent.height - parent.paddingBottom
            )
        }
        for (i in 0 until totalChild) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (isHeaderOrFooter(parent, child)) continue

            val params = child
                .layoutParams as RecyclerView.LayoutParams
            // Bar under every item not in the last row. It reaches dividerWidth past the item's
            // right edge to fill the corner where gaps cross. For example, a child spanning
            // 100..200 gives a bar over 100..210. In the last column there is no right gap, so the
            // extra width is 0.
            if (!isLastRow(child, parent, position, spanCount, totalRecyclerViewItems)) {

                val width = if (isLastColumn(
                        child,
                        parent,
                        position,
                        spanCount,
                        totalRecyclerViewItems
                    )
                ) 0 else dividerWidth
                // dividers are added to top and bottom
                val left = child.left - params.leftMargin
                // Starts right below the bottom margin and is dividerHeight tall, matching the
                // bottom offset from getItemOffsets.
                val top =
                    child.bottom + params.bottomMargin//children with wrap_content as height have decorations size added in their height so adjust top again (h - verticalMargin)
                val right = child.right + params.rightMargin + width
                val bottom = top + dividerHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }

            if (staggeredGridLayoutManagerLayout && isFullSpan(child, spanCount)) {
                val vwidth = dividerWidth
                // dividers are added to top and bottom
                val left = child.left - params.leftMargin
                // Bar of dividerHeight drawn above the item, ending at its top margin.
                val top =
                    child.top + params.topMargin - dividerHeight//children with wrap_content as height have decorations size added in their height so adjust top again (h - verticalMargin)
                val right = child.right + params.rightMargin + vwidth
                val bottom = top + dividerHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
        c.restore()
    }

    /**
     * Draws horizontal dividers using the height as the horizontal width
     * of the divider.
     * */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView, dividerWidth: Int, dividerHeight: Int) {
        var staggeredGridLayoutManagerLayout = false
        if (parent.layoutManager is StaggeredGridLayoutManager) {
            staggeredGridLayoutManagerLayout =
                (parent.layoutManager as StaggeredGridLayoutManager).orientation == StaggeredGridLayoutManager.VERTICAL
        }
        c.save()

        if (parent.clipToPadding) {
            c.clipRect(
                parent.paddingLeft, parent.paddingTop,
                parent.width - parent.paddingRight, parent.height - parent.paddingBottom
            )
        }

        val spanCount = getSpanCount(parent)

        val totalChild = parent.childCount
        val totalRecyclerViewItems = parent.adapter!!.itemCount

        // the height is 0 for children in the last row and dividerHeight for the others
        var height = dividerHeight
        for (i in 0 until totalChild) {
            height = dividerHeight
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            if (isHeaderOrFooter(parent, child)) continue

            val params = child
                .layoutParams as RecyclerView.LayoutParams
            // Bar right of every item not in the last column. It is extended down by height to
            // fill the crossing corner.
            if (!isLastColumn(child, parent, position, spanCount, totalRecyclerViewItems)) {

                if (isLastRow(
                        child,
                        parent,
                        position,
                        spanCount,
                        totalRecyclerViewItems
                    )
                ) height = 0
                // dividers are added to top and bottom
                val left = child.right + params.rightMargin
                val top = child.top - params.topMargin
                val bottom =
                    child.bottom + params.bottomMargin + height//children with wrap_content as height have decorations size added in their height so adjust top again (h - verticalMargin)
                // dividerWidth wide, starting at the right margin, matching the right offset from
                // getItemOffsets.
                val right = left + dividerWidth
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }

            if (staggeredGridLayoutManagerLayout && isFullSpan(child, spanCount)) {
                // dividers are added to top and bottom
                val hLeft = child.left + params.leftMargin - dividerWidth
                val top = child.top - params.topMargin
                val bottom =
                    child.bottom + params.bottomMargin + height//children with wrap_content as height have decorations size added in their height so adjust top again (h - verticalMargin)
                val hRight = hLeft + dividerWidth
                divider.setBounds(hLeft, top, hRight, bottom)
                divider.draw(c)
            }
        }
        c.restore()
    }

    // Returns the span count for grids, 1 for linear lists, and -1 for any other manager.
    // GridLayoutManager extends LinearLayoutManager, so it must be tested first, here and in
    // isLastRow and isLastColumn.
    private fun getSpanCount(parent: RecyclerView): Int {
        // Find the size of the row: only relevant for grid, staggered grid, etc; linear returns 1
        var spanCount = -1
        val layoutManager = parent.layoutManager

        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is LinearLayoutManager) {
            spanCount = 1// in linear there is always 1 item per line
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    @SuppressLint("PrivateResource")
    private fun isLastRow(
        child: View,
        parent: RecyclerView,
        itemPosition: Int,
        spanCount: Int,
        totalRecyclerViewItems: Int
    ): Boolean {
        var gridPosition = itemPosition
        val layout = parent.layoutManager
        var taken = false

        if (layout is GridLayoutManager) {
            // Positions are counted from the first item after the headers.
            gridPosition -= headerCount
            val totalRecyclerViewItemsWithoutHeaderAndFooter =
                totalRecyclerViewItems - (headerCount + footerCount)
            if (layout.orientation == GridLayoutManager.VERTICAL) {
                // With 7 items and 3 spans, mod is 1, so only position 6 is in the last row. With
                // 6 items, mod is 0, so positions 3 to 5 are.
                val mod = totalRecyclerViewItemsWithoutHeaderAndFooter % spanCount
                if (if (mod == 0)
                        gridPosition >= totalRecyclerViewItemsWithoutHeaderAndFooter - spanCount
                    else
                        gridPosition >= totalRecyclerViewItemsWithoutHeaderAndFooter - mod
                )
                // check if it is in the last N views that does not fill a complete row
                    return true
            } else if ((gridPosition + 1) % spanCount == 0)
            // check the last column
                return true
        } else if (layout is LinearLayoutManager) {
            if (layout.orientation != LinearLayoutManager.VERTICAL || itemPosition == totalRecyclerViewItems - footerCount - 1)
            // a horizontal list has a single row; otherwise check if it is the last item
                return true
        } else if (layout is StaggeredGridLayoutManager) {
            // Children of a StaggeredGridLayoutManager carry its LayoutParams, so this cast holds.
            val sParams = child.layoutParams as StaggeredGridLayoutManager.LayoutParams
            if (layout.orientation == StaggeredGridLayoutManager.VERTICAL) {
            } else if ((sParams.spanIndex + 1) % spanCount == 0)
            // check the last column
                taken = true
        }
        return taken
    }

    @SuppressLint("PrivateResource")
    private fun isLastColumn(
        child: View,
        parent: RecyclerView,
        itemPosition: Int,
        spanCount: Int,
        totalrecyclerViewItems: Int
    ): Boolean {
        var gridPosition = itemPosition
        val layout = parent.layoutManager
        var taken = false

        if (layout is GridLayoutManager) {
            gridPosition -= headerCount
            val recyclerViewItemsWithoutHeaderAndFooters =
                totalrecyclerViewItems - (headerCount + footerCount)
            if (layout.orientation == GridLayoutManager.VERTICAL) {
                // In a vertical grid every spanCount-th item ends a row. With 3 spans these are
                // positions 2, 5 and 8.
                if ((gridPosition + 1) % spanCount == 0)
                // check the last column
                    return true
            } else {
                // Horizontal grid: columns run along the scroll direction, so the last column uses
                // the same remainder rule as the last row of a vertical grid.
                val mod = recyclerViewItemsWithoutHeaderAndFooters % spanCount
                if (if (mod == 0)
                        gridPosition >= recyclerViewItemsWithoutHeaderAndFooters - spanCount
                    else
                        gridPosition >= recyclerViewItemsWithoutHeaderAndFooters - mod
                )
                // check if it is in the last N views that does not fill a complete row
                    return true
            }
        } else if (layout is LinearLayoutManager) {
            // In a vertical list every item is in the single column, so none gets a right gap. In
            // a horizontal list only the last item before the footers qualifies.
            if (layout.orientation == LinearLayoutManager.VERTICAL || itemPosition == totalrecyclerViewItems - footerCount - 1)
            // check if it is the last item
                return true
        } else if (layout is StaggeredGridLayoutManager) {
            val sParams = child.layoutParams as StaggeredGridLayoutManager.LayoutParams
            if (layout.orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((sParams.spanIndex + 1) % spanCount == 0)
                // check the last column
                    taken = true
            }// It is the last column
        }
        return taken
    }


    /**
     * Checks to see if this view is a header or footer
     *
     * @return boolean if header or footer
     */
    private fun isHeaderOrFooter(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val adapterCount = parent.adapter!!.itemCount

        // A child with no adapter position (-1), such as one being removed, falls below
        // headerCount here and is skipped.
        return position < headerCount || position >= adapterCount - footerCount
    }

    private fun isFullSpan(view: View, spanCount: Int): Boolean {
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        return params.spanIndex != 0
    }

    // Space is reserved only on the right and bottom, and it is zero in the last column or row, so
    // the outer edges get none. In a 3-span vertical grid with width 10, the first two columns
    // reserve 10px on the right and the third reserves none.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (isHeaderOrFooter(parent, view)) return
        val itemPosition = parent.getChildAdapterPosition(view)

        val itemCount = parent.adapter!!.itemCount
        val spanCount = getSpanCount(parent)
        val dividerWidth = dividerWidth
        val dividerHeight = dividerHeight
        val right: Int
        val bottom: Int

        right = if (isLastColumn(view, parent, itemPosition, spanCount, itemCount)) 0 else dividerWidth
        bottom = if (isLastRow(view, parent, itemPosition, spanCount, itemCount)) 0 else dividerHeight
        outRect.set(0, 0, right, bottom)
    }

    /**
     * Set the divider
     *
     * @param drawable the drawable of the divider
     */
    open fun setDivider(drawable: Drawable) {
        // Offsets already computed for laid-out items are not recalculated by this call. New sizes
        // apply from the next layout pass.
        this.divider = drawable
    }

    /**
     * Set the color of the divider. This will be wrapped into a ColorDrawable
     *
     * @param color the color of the divider
     */
    open fun setDividerColor(color: Int) {
        this.divider = ColorDrawable(color)
    }

    /**
     * Set the height of the divider
     *
     * @param dividerHeight the height in pixels
     */
    open fun setDividerHeight(dividerHeight: Int) {
        this.dividerHeight = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Horizontal bars are drawn first and vertical bars over them. Both use the same drawable,
        // so overlapping corners look uniform.
        drawVertical(c, parent, dividerWidth, dividerHeight)
        drawHorizontal(c, parent, dividerWidth, dividerHeight)
    }

    /**
     * Builder used to construct the decoration
     */
    class Builder {

        /**
         * The builder changes this single instance, and build returns that same object. Builder
         * calls made after build still change it.
         */
        private val decoration = DividerItemDecoration()

        /**
         * Set the color of the divider
         *
         * @param color the color value
         * @return The builder
         */
        open fun setDividerColor(@ColorInt color: Int): Builder {
            decoration.setDividerColor(color)
            return this
        }

        /**
         * Set the drawable of divider
         *
         * @param dividerDrawable Drawable of divider
         * @return The builder
         */
        open fun setDivider(dividerDrawable: Drawable): Builder {
            decoration.setDivider(dividerDrawable)
            return this
        }

        /**
         * Set the count of footers
         *
         * @param count the number of footers
         * @return the builder
         */
        open fun setFooterCount(count: Int): Builder {
            setFooterCount(decoration, count)
            return this
        }


        /**
         * Set the height of the divider
         *
         * @param dividerHeight the height in pixels
         * @return the builder
         */
        open fun setDividerHeight(dividerHeight: Int): Builder {
            decoration.setDividerHeight(dividerHeight)
            return this
        }

        /**
         * Build and return the item decoration
         *
         * @return the build decoration
         */
        open fun build(): DividerItemDecoration {
            return decoration
        }
    }

    companion object {

        /**
         * Gets a new instance of the builder
         *
         * @return the new Builder instance
         */
        fun newBuilder(): Builder {
            return Builder()
        }

        fun builder(): Builder = newBuilder()

        /**
         * Sets how many footers double spanning we should expect. Expect at least this many footers.
         *
         * @param decoration the DividerDecoration Obj
         * @param footerCount the number of known footers
         */
        private fun setFooterCount(decoration: DividerItemDecoration, footerCount: Int) {
            // Companion code may write the outer class's private footerCount.
            decoration.footerCount = footerCount
        }

    }
}
