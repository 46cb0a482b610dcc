/*
 * Renders a TableData grid into a TableLayout and reuses the views already in it. renderTable
 * first strips the existing rows into three pools on this object: rows, title cells and content
 * cells. It then rebuilds the grid, taking views from the front of each pool or creating new ones,
 * and finally empties the pools. Row 0 holds the headers and column 0 holds the row descriptions;
 * every other cell is a content cell. A content cell toggles a cross mark on click when the table
 * has no texts, using the tags written during the build.
 */
package com.selravia.business_manager.ui.custom_view

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource

/**
 * The pools live on this singleton and are shared by every table it renders; they only hold views
 * between recycleRows and clearPools inside renderTable.
 */
object TableContainerController {
    private val logTag = "TableContainerController"
    private const val firstIndex = 0
    private val recycledRows: ArrayList<TableRow> = ArrayList()
    private val recycledHeaderCells: ArrayList<View> = ArrayList()
    private val recycledCells: ArrayList<RelativeLayout> = ArrayList()

    /**
     * Runs after populateTable, so any pooled views it did not reuse are dropped rather than kept
     * by this object until the next render.
     */
    private fun clearPools() {
        recycledRows.clear()
        recycledHeaderCells.clear()
        recycledCells.clear()
    }


    /**
     * Reads the three tags set while populating: the (row, column) pair, the owning TableLayout
     * and the TableData. The row index is used directly as the layout child index because rows are
     * added in order starting at row 0.
     */
    private val onClickListener = View.OnClickListener { v ->
        LogUtils.log(logTag, "onClick ${v.tag}")
        val position = v.tag as Pair<Int, Int>
        val rowId = position.first
        val cellId = position.second
        val tableLayout = v.getTag(R.id.table_layout) as TableLayout
        val tableRow = tableLayout.getChildAt(rowId) as TableRow
        val imageView = tableRow.getChildAt(cellId).findViewById<ImageView>(R.id.table_imageview)
        val tableData = v.getTag(R.id.table_data) as TableData

        // Toggles selection, for example: the first click on (2,3) adds Pair(2,3) and shows
        // icon_x, and a second click removes it and shows the transparent colour.
        if (tableData.selected.contains(Pair(rowId, cellId))) {
            imageView.setImageResource(R.color.transparent)
            tableData.selected.remove(Pair(rowId, cellId))

        } else {
            tableData.selected.add(Pair(rowId, cellId))
            imageView.setImageResource(R.drawable.icon_x)
        }
        // A non-null tag on the TableLayout is invoked as a no-argument callback after each
        // toggle.
        if (tableLayout.tag != null) {
            LogUtils.log(logTag, "onClick --> invoke tableLayout tag")
            (tableLayout.tag as () -> Unit)()
        } else {
            LogUtils.log(logTag, "onClick --> tableLayout tag is null")
        }
        LogUtils.log(logTag, "onClick selected --> " + tableData.selected.joinToString { String.format("(id:%d,row:%d,column:%d)", tableData.id, it.first, it.second) })
        // Posts a Pair of the event name and the table id, so listeners know which table changed.
        EventBus.getDefault().post("EVENT_BUS_NOTIFY_TABLE_ITEM_RECYCLE_ADAPTER" to tableData.id)
    }

    private val titleTextColor = 0xFF202235.toInt()

    /**
     * Walks rowCount by columnCount cells. For example, 4 headers and 3 row descriptions give
     * rowCount 4, so 16 cells: 4 headers, 3 row descriptions and 9 content cells.
     */
    private fun populateTable(tableLayout: TableLayout, dataSet: TableData) {
        for (i in 0 until dataSet.rowCount) {
            val nextRow: TableRow = when {
                recycledRows.size > 0 -> recycledRows.removeAt(firstIndex)
                else -> createRow(tableLayout)
            }
            for (j in 0 until dataSet.columnCount) {
                val nextCell: View
                when {
                    // This branch is tested first, so cell (0,0) is treated as a header and shows
                    // headers[0].
                    i == 0 -> {
                        //insert header row, from row first cell, means header row
                        nextCell = when {
                            recycledHeaderCells.size > 0 -> recycledHeaderCells.removeAt(firstIndex)
                            else -> createTitleCell(tableLayout, dataSet.columnCount)
                        }
                        nextCell.findViewById<TextView>(R.id.table_textview).text = dataSet.headers[j]
                        // Edge backgrounds are set only on API 23 and later; below that, a new
                        // cell keeps table_column_one_bg and a recycled cell keeps its last
                        // background.
                        if (SDK_INT >= M) {
                            // With a single column, j is both 0 and columnCount - 1, and the first
                            // branch wins, so the cell gets table_top_left.
                            when (j) {
                                0 -> nextCell.backgroundResource = R.drawable.table_top_left
                                dataSet.columnCount - 1 -> nextCell.backgroundResource = R.drawable.table_top_right
                                else -> nextCell.backgroundResource = R.drawable.table_top_middle
                            }
                        }
                    }

                    j == 0 -> {
                        //insert side row, from column first cell, means row description
                        nextCell = when {
                            recycledHeaderCells.size > 0 -> recycledHeaderCells.removeAt(firstIndex)
                            else -> createTitleCell(tableLayout, dataSet.columnCount)
                        }
                        // Row descriptions are offset by one because row 0 is the header row.
                        nextCell.findViewById<TextView>(R.id.table_textview).text = dataSet.rowDesc[i - 1]
                        if (SDK_INT >= M) {
                            when (i) {
                                // Only the last row gets the bottom-left shape, in grey when
                                // lastRowIsSum is true.
                                dataSet.rowCount - 1 -> when (dataSet.lastRowIsSum) {
                                    true -> nextCell.backgroundResource = R.drawable.table_bottom_left_gray
                                    else -> nextCell.backgroundResource = R.drawable.table_bottom_left
                                }
                                else -> nextCell.backgroundResource = R.drawable.table_mid_left
                            }
                        }
                    }
                    else -> {
                        nextCell = when {
                            recycledCells.size > 0 -> recycledCells.removeAt(firstIndex)
                            else -> createCell(tableLayout, dataSet.columnCount)
                        }
                        // The last column gets right-edge shapes, and the bottom-right corner
                        // turns grey when lastRowIsSum is true.
                        if (SDK_INT >= M) {
                            when (j) {
                                dataSet.columnCount - 1 -> when (i) {
                                    dataSet.rowCount - 1 -> when (dataSet.lastRowIsSum) {
                                        true -> nextCell.backgroundResource = R.drawable.table_bottom_right_gray
                                        else -> nextCell.backgroundResource = R.drawable.table_bottom_right
                                    }
                                    else -> nextCell.backgroundResource = R.drawable.table_mid_right
                                }
                                else -> when (i) {
                                    dataSet.rowCount - 1 -> when (dataSet.lastRowIsSum) {
                                        true -> nextCell.backgroundResource = R.drawable.table_mid_mid_gray
                                        else -> nextCell.backgroundResource = R.drawable.table_mid_mid
                                    }
                                    else -> nextCell.backgroundResource = R.drawable.table_mid_mid
                                }
                            }
                        }

                        val cellIcon = nextCell.findViewById<ImageView>(R.id.table_imageview)
                        // Selection pairs use grid indices that include the header row and column,
                        // so content cells start at (1,1).
                        if (dataSet.selected.contains(Pair(i, j))) {
                            cellIcon.visibility = View.VISIBLE
                            cellIcon.imageResource = R.drawable.icon_x
                        } else {
                            cellIcon.imageResource = R.color.transparent
                        }
                        val cellText = nextCell.findViewById<TextView>(R.id.table_textview)
                        // Text is set only when the map has this key; otherwise the text cleared
                        // in recycleRows, or the empty text of a new cell, stays.
                        when (dataSet.StringData.containsKey(Pair(i, j))) {
                            true -> {
                                val text = dataSet.StringData[Pair(i, j)]
                                LogUtils.log(logTag, "addTableRowsAndContent text: $text")
                                cellText.text = text
                            }
                            false -> {}
                        }
                    }
                }

                // These tags are what onClickListener reads back; they are rewritten on every
                // render, so recycled cells point at the current data.
                nextCell.tag = Pair(i, j)
                nextCell.setTag(R.id.table_layout, tableLayout)
                nextCell.setTag(R.id.table_data, dataSet)
                // Title cells never get a listener, and a listener left on a recycled cell is
                // cleared here.
                if (i > 0 && j > 0) {
                    //content cells are clickable only while the table has no texts
                    if (dataSet.StringData.isNotEmpty()) {
                        nextCell.setOnClickListener(null)
                    } else {
                        nextCell.setOnClickListener(onClickListener)
                    }
                } else { //else can not click
                    nextCell.setOnClickListener(null)
                }
                // Each cell gets an equal share of the layout width, for example 1080 px / 4
                // columns = 270 px. The division only runs inside the column loop, so zero columns
                // never divide.
                nextCell.layoutParams.width = tableLayout.width / dataSet.columnCount
                nextRow.addView(nextCell)

            }
            // Every row, header included, is 35 dp tall.
            tableLayout.addView(nextRow, TableLayout.LayoutParams(MATCH_PARENT, DensityUtils.dpToPx(35F)))

        }


    }

    /**
     * Builds a content cell: a RelativeLayout with a centred 20 dp image and a centred text. Both
     * are found later by id, which is also how recycleRows clears them.
     */
    private fun createCell(parent: ViewGroup, columnCount: Int): View {
        val cellRelativeLayout = RelativeLayout(parent.context)
        cellRelativeLayout.layoutParams = TableRow.LayoutParams(WRAP_CONTENT, DensityUtils.dpToPx(35F)).apply { width = parent.width / columnCount }
        cellRelativeLayout.setBackgroundResource(R.drawable.table_column_one_bg)

        val imageView = ImageView(parent.context).apply {
            id = R.id.table_imageview
        }
        val imageLp = RelativeLayout.LayoutParams(DensityUtils.dpToPx(20F), DensityUtils.dpToPx(20F)).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        cellRelativeLayout.addView(imageView, imageLp)


        val textView = TextView(parent.context).apply {
            textSize = 12F
            setTextColor(0xFF202235.toInt())
            id = R.id.table_textview
        }
        val textLp = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        cellRelativeLayout.addView(textView, textLp)
        return cellRelativeLayout
    }

    private fun createRow(tableLayout: TableLayout): TableRow = TableRow(tableLayout.context).apply { layoutParams = TableRow.LayoutParams(tableLayout.width, WRAP_CONTENT) }

    /**
     * Builds a title cell: like a content cell but with only a centred text. Because it has no
     * image view, title cells must stay in their own pool.
     */
    private fun createTitleCell(tableParent: ViewGroup, columnCount: Int): View {
        LogUtils.log(logTag, "createTitleView------------------width = ${tableParent.width / columnCount}")

        val cellRelativeLayout = RelativeLayout(tableParent.context)
        cellRelativeLayout.layoutParams = TableRow.LayoutParams(WRAP_CONTENT, DensityUtils.dpToPx(35F)).apply { width = tableParent.width / columnCount }
        cellRelativeLayout.setBackgroundResource(R.drawable.table_column_one_bg)

        val textView = TextView(tableParent.context)
        val textLp = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        textView.id = R.id.table_textview
        textView.textSize = 12F
        textView.setTextColor(titleTextColor)
        // The text width is capped by screen width per column, while the cell width uses the
        // parent width.
        textView.maxWidth = DensityUtils.screenWidth() / columnCount
        textView.maxHeight = DensityUtils.dpToPx(35F)
        textView.gravity = Gravity.CENTER

        cellRelativeLayout.addView(textView, textLp)
        return cellRelativeLayout
    }

    /**
     * The order matters: recycling must fill the pools before populating draws from them, and the
     * pools are cleared afterwards.
     */
    fun renderTable(tableData: TableData, tableLayout: TableLayout) {
        recycleRows(tableLayout)
        populateTable(tableLayout, tableData)
        clearPools()
    }

    /**
     * Moves every row and cell out of the layout into the pools. The range is built once from the
     * starting childCount, and index 0 is always read because each removal shifts the next child
     * to the front.
     */
    fun recycleRows(tableLayout: TableLayout) {
        if (tableLayout.childCount == 0) {
            return
        }
        for (i in 0 until tableLayout.childCount) {
            val row = tableLayout.getChildAt(firstIndex) as TableRow
            recycledRows.add(row)
            if (row.childCount == 0) {
                continue
            }

            for (j in 0 until row.childCount) {
                val cell = row.getChildAt(firstIndex) //each removed child is replaced by the next one at the first index
                when {
                    // Header-row cells and first-column cells were both built by createTitleCell,
                    // so both go to the header pool.
                    i == 0 -> recycledHeaderCells.add(cell)
                    j == 0 -> recycledHeaderCells.add(cell)
                    else -> {
                        // Clears the mark and the text so a reused content cell shows nothing
                        // stale.
                        cell.findViewById<ImageView>(R.id.table_imageview).setImageBitmap(null)
                        val textView = cell.findViewById<TextView>(R.id.table_textview)
                        textView.text = ""
                        recycledCells.add(cell as RelativeLayout)
                    }
                }
                row.removeView(cell)
            }
            // The emptied row is detached so populateTable can add it to the layout again.
            tableLayout.removeView(row)
        }
    }

    /**
     * Holds one table's content. selected, StringData and points are keyed by (row, column) in
     * grid indices that include the title row and column.
     */
    data class TableData(
            val id: Long,
            val headers: List<String>,
            val rowDesc: List<String>,
            val selected: MutableList<Pair<Int, Int>> = ArrayList(),
            val StringData: Map<Pair<Int, Int>, CharSequence> = LinkedHashMap(),
            val lastRowIsSum: Boolean = false,
            val points: HashMap<Pair<Int, Int>, Int> = HashMap()
    ) {
        /**
         * One column per header, the first being the row-description column.
         */
        val columnCount: Int
            get() {
                return headers.size
            }
        val rowCount: Int
            get() {
                // Adds one for the header row, so an empty rowDesc still renders a header-only
                // table.
                return rowDesc.size + 1
            }
    }


}
