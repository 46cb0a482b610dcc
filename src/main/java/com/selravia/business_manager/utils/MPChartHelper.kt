/*
 * Configures MPAndroidChart LineChart views and fills them with data for two kinds of chart:
 * multi-line trend charts built from TrendLine lists, and a single filled line over indexed
 * values. A style function runs first to set offsets, axes and legend. A data function then either
 * creates the LineData on first use, or on later calls swaps new entries into the existing data
 * sets and keeps their styling. Both left-axis setups fix the range at 0 to 100, and the fill
 * formatters anchor fills to that axis minimum. On trend charts the marker widens the touched
 * line, and removeDataSet and createLineDataSet edit the chart's existing LineData in place.
 */
package com.selravia.business_manager.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.activity.TrendLine
import com.selravia.outman.activity.TrendPoint
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils

/**
 * The class itself holds no state; every helper lives in the companion object and acts only on the
 * chart passed in.
 */
class MPChartHelper {
    companion object{
        /**
         * 折线图基本样式设置
         * @param chart
         * @param separateRangeDp 图表四周留白（dp）
         * @param pos 左侧Y轴标签位置
         */
        fun styleChart(chart: LineChart, separateRangeDp: Float, pos: YAxis.YAxisLabelPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART) {

            // Local helper used for the margins and the dash length; it widens the DensityUtils
            // result to Float for the chart setters.
            fun getPxFromDp(dp: Float): Float {
                return DensityUtils.dp2px(dp).toFloat()
            }

            val separateRangePx = getPxFromDp(separateRangeDp)
            // Order is left, top, right, bottom, with the margin scaled by 0.8, 1, 0.75 and 0.25;
            // if separateRangePx comes out as 60, the offsets are 48, 60, 45 and 15 pixels.
            chart.setViewPortOffsets(separateRangePx * 0.8f, separateRangePx, separateRangePx * 0.75f, separateRangePx / 4)

            // 交互性设置
            val description = chart.description
                .apply {
                    isEnabled = false
                }
            chart.setTouchEnabled(false)
            chart.isDragEnabled = true
            chart.setScaleEnabled(false)
            chart.setPinchZoom(false)
            // 背景颜色
            chart.setDrawGridBackground(false)

            // 图例设置
            val legend = chart.legend.apply {
                // Legend entries show a line sample and sit at the top right, wrapping onto
                // further rows when the names do not fit on one.
                this.form = Legend.LegendForm.LINE
                this.setTextSize(11f)
                this.textColor = Color.DKGRAY
                this.verticalAlignment = Legend.LegendVerticalAlignment.TOP
                this.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                this.orientation = Legend.LegendOrientation.HORIZONTAL
                this.setWordWrapEnabled(true)
            }

            // x轴设置
            val xAxis = chart.xAxis.apply {
                this.setDrawGridLines(false)
                // Six is a target for the label count; the library may place a different number of
                // labels.
                this.setLabelCount(6)
                this.setTextSize(11f)
                this.textColor = Color.DKGRAY
                this.position = XAxis.XAxisPosition.BOTTOM
                this.setDrawAxisLine(true)

                // The same 3dp value serves as both dash length and gap length.
                val labelYOffSet = getPxFromDp(3f)
                this.enableGridDashedLine(labelYOffSet, labelYOffSet, 0f)

                this.setAvoidFirstLastClipping(false)
            }

            // 左侧Y轴设置
            val lineAxis = chart.axisLeft
                .apply {
                    this.textColor = Color.DKGRAY
                    this.setDrawAxisLine(false)
                    this.setAxisLineColor(Color.DKGRAY)
                    // With a fixed 0 to 100 range the axis does not rescale to the data, and the
                    // fill formatters below read this minimum.
                    this.setAxisMaximum(100f)
                    this.setAxisMinimum(0f)

                    // pos defaults to OUTSIDE_CHART; INSIDE_CHART draws the labels over the plot
                    // area.
                    this.setPosition(pos)
                }
            // 右侧Y轴
            val yAxisRight = chart.axisRight.apply {
                this.isEnabled = false
            }
            // 动画
            chart.animateXY(2000, 2000)
            chart.setExtraOffsets(1f, 1f, 1f, 0f)
            // don't forget to refresh the drawing
            chart.invalidate()
        }

        /**
         * Makes one data set the emphasized line: it gets a 3dp width, and any other LineDataSet
         * whose width equals that value goes back to 0.5dp. Widths are compared in pixels because
         * setLineWidth stores the converted value, so Utils.convertDpToPixel(3f) is the matching
         * reference. Only the first branch refreshes the chart; the resets of the other sets
         * appear on the next redraw.
         */
        fun highlightDataSet(it: LineDataSet, chart: LineChart){
            val highLightWidth = Utils.convertDpToPixel(3f)
            // Skips the refresh when this set is already widened, so repeated marker refreshes on
            // the same line do not notify the data again.
            if (it.lineWidth != highLightWidth){
                // highlight change width
                it.setLineWidth(3f)
                // refresh chart
                (chart.data as LineData).notifyDataChanged()
                chart.notifyDataSetChanged()
                chart.invalidate()
            }

            // 其余已加粗的折线恢复原宽度
            (chart.data as LineData).dataSets.forEach { dataSet ->
                if (dataSet is LineDataSet && dataSet != it){
                    // Exact float equality works here because both sides come from the same
                    // conversion of 3f.
                    if (dataSet.lineWidth==highLightWidth){
                        dataSet.setLineWidth(0.5f)
                    }
                }
            }
        }

        // 整数值不显示小数部分
        class LineLabelFormatter : ValueFormatter() {
            /**
             * An integral value prints without decimals, so 42.0 gives 42, while 42.5 goes to the
             * base formatter; values beyond Int range saturate in toInt, fail the comparison and
             * also fall through.
             */
            override fun getFormattedValue(value: Float): String {
                val yValueInt = value.toInt().toFloat()
                if (yValueInt==value) return yValueInt.toInt().toString()
                return super.getFormattedValue(value)
            }
        }

        class RRLineFillFormatter(private val lines: ArrayList<TrendLine>, private val chart: LineChart, private val list: ArrayList<ILineDataSet>): IFillFormatter{
            /**
             * Fills down to the left axis minimum, which styleChart sets to 0.
             */
            override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
                return chart.axisLeft.axisMinimum
            }
        }

        class ColorBarLabelFormatter : ValueFormatter() {
            /**
             * Uses the same integer check as LineLabelFormatter, here for the value labels that
             * setGradualColorBarData draws above each point.
             */
            override fun getFormattedValue(value: Float): String {
                val yValueInt = value.toInt().toFloat()
                if (yValueInt == value) return yValueInt.toInt().toString()
                return super.getFormattedValue(value)
            }
        }

        class ColorBarFillFormatter(private val chart: LineChart) : IFillFormatter {
            /**
             * Anchors the gradient fill to the left axis minimum, so the fill runs from the line
             * down to the bottom of the 0 to 100 range.
             */
            override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
                return chart.axisLeft.axisMinimum
            }

        }



        /**
         * Styling for the single filled line: touch is on so the marker can appear, drag and
         * scaling are off, the legend is hidden, and the x range is pinned so the points keep
         * fixed positions.
         */
        fun styleColorBarChart(chart: LineChart, separateRangeDp: Float) {

            fun getPxFromDp(dp: Float): Float {
                return DensityUtils.dp2px(dp).toFloat()
            }

            val separateRangePx = getPxFromDp(separateRangeDp)

            // Uses the same margin scheme as styleChart, with 0.7 on both sides; 60 pixels gives
            // 42, 60, 42 and 15.
            chart.setViewPortOffsets(separateRangePx * 0.7f, separateRangePx, separateRangePx * 0.7f, separateRangePx / 4)

            // 交互性设置
            val description = chart.description
                .apply {
                    isEnabled = false
                }
            chart.setTouchEnabled(true)
            chart.isDragEnabled = false
            chart.setScaleEnabled(false)
            chart.setPinchZoom(false)
            // 背景颜色
            chart.setDrawGridBackground(false)

            // 禁用默认图例显示
            val legend = chart.legend.apply {
                this.form = Legend.LegendForm.LINE
                this.setTextSize(11f)
                this.textColor = Color.DKGRAY
                this.verticalAlignment = Legend.LegendVerticalAlignment.TOP
                this.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                this.orientation = Legend.LegendOrientation.HORIZONTAL
                this.isEnabled = false
                this.setWordWrapEnabled(true)
            }

            // x轴设置
            val xAxis = chart.xAxis.apply {
                this.setDrawGridLines(false)
                this.setLabelCount(8)
                this.setTextSize(11f)
                this.textColor = Color.DKGRAY
                this.position = XAxis.XAxisPosition.BOTTOM
                // 固定x轴的范围
                this.setAxisMinimum(-1f)
                // With the minimum at -1 and the maximum at 8, points at x 0 to 7 from
                // setGradualColorBarData sit inside with one unit of padding on each side; a value
                // at x 8 or more reaches the right edge or goes past it.
                this.setAxisMaximum(8f)
                this.setDrawAxisLine(false)

                // Keeps the first and last x labels inside the chart so they are not clipped.
                this.setAvoidFirstLastClipping(true)
            }

            // 左侧Y轴设置
            val lineAxis = chart.axisLeft
                .apply {
                    this.textColor = Color.GRAY

                    this.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    this.setDrawAxisLine(false)
                    val labelYOffSet = getPxFromDp(3f)
                    this.enableGridDashedLine(labelYOffSet, labelYOffSet, 0f)
                    // Only this later call takes effect, so the axis line is drawn in gray even
                    // though it was set to false just above.
                    this.setDrawAxisLine(true)

                    this.setAxisLineColor(Color.GRAY)
                    this.setAxisMaximum(100f)
                    this.setAxisMinimum(0f)

                }
            // 右侧Y轴
            val yAxisRight = chart.axisRight.apply {
                this.isEnabled = false
            }
            chart.setExtraOffsets(1f, 1f, 1f, 0f)
            // don't forget to refresh the drawing
            chart.invalidate()

        }


        /**
         * Turns each TrendLine into a LineDataSet, or on later calls replaces the points of the
         * existing sets by position. It then installs a marker that reports touched points through
         * onPointClickedListener as (x, data set index) and returns the chart's data sets. tag
         * chooses which marker rows are shown.
         */
        fun setRRChartData(
                chart: LineChart,
                tag: Int,
                lines: ArrayList<TrendLine>,
                onPointClickedListener: (Int, Int) -> Unit
        ): List<ILineDataSet> {

            val lineDataSets = arrayListOf<ILineDataSet>()

            // Each line's points are copied into a new list, so later changes to TrendLine.points
            // do not change the list a data set holds.
            val lineDataEntryList = arrayListOf<ArrayList<TrendPoint>>()
            lines.forEach { cLine ->
                val lineDataEntrys = arrayListOf<TrendPoint>()
                cLine.points.forEach { point ->
                    lineDataEntrys.add(point)
                }
                lineDataEntryList.add(lineDataEntrys)
            }
            // New sets are built only when the chart has no data; otherwise the existing sets keep
            // their colors and styling and only their entries change.
            if (chart.data == null || chart.data.dataSetCount <= 0) {
                // determine if data is need update
                lineDataEntryList.forEachIndexed { index, entry ->
                    val labelIndex = index
                    // The cast is unchecked; createLineDataSet adds TrendPoint objects to an Entry
                    // list, so TrendPoint is an Entry subtype and the cast holds.
                    val lineDataSet = LineDataSet(entry as List<Entry>, "").apply {
                        this.setDrawCircles(true)
                        this.setLineWidth(0.5f)
                        this.setCircleRadius(0f)
                        this.setCircleColor(lines[index].color)
                        this.setDrawCircleHole(true)
                        this.setHighLightColor(lines[index].color)
                        this.setColor(lines[labelIndex].color)
                        this.setDrawHorizontalHighlightIndicator(false)
                        // The fill formatter matters only when filling is enabled, and this
                        // function does not turn filling on.
                        this.setFillFormatter(RRLineFillFormatter(lines, chart, lineDataSets))
                        this.setValueFormatter(LineLabelFormatter())
                    }
                    lineDataSets.add(lineDataSet)
                }
                val chartData = LineData(lineDataSets).apply {
                    // Value labels are hidden for every set.
                    this.setDrawValues(false)
                }
                chart.apply {
                    this.data = chartData
                    this.invalidate()
                }
            } else {
                (chart.data as LineData).dataSetCount.let {
                    // Loops over the chart's existing set count, so lines must have at least that
                    // many entries or the lookup throws IndexOutOfBoundsException; any extra lines
                    // are ignored.
                    for (i in 0 until it) {
                        (chart.data as LineData).getDataSetByIndex(i).let {
                            (it as LineDataSet).setValues(lineDataEntryList[i])
                            (chart.data as LineData).notifyDataChanged()
                            // Data and chart are notified so that axis bounds follow the new
                            // entries; the redraw comes from the invalidate after the marker is
                            // installed.
                            chart.notifyDataSetChanged()
                        }
                    }
                }
            }


            // A new marker is created on every call and replaces any earlier one; its five text
            // views come from rr_mark_view.
            val markView = object : MarkerView(chart.context, R.layout.rr_mark_view) {

                private val tvFirst: TextView = findViewById(R.id.tv_1)
                private val tvSecond: TextView = findViewById(R.id.tv_2)
                private val tvThird: TextView = findViewById(R.id.tv_3)
                private val tvFourth: TextView = findViewById(R.id.tv_4)

                private val tvFifth: TextView = findViewById(R.id.tv_5)

                init {

                    // Tag 1 hides the fifth row, 2 and 4 hide the second and fifth, and 3 hides
                    // the second; any other tag shows all five rows.
                    when(tag){
                        1 -> {
                            tvFifth.visibility = View.GONE
                        }
                        2, 4 -> {
                            tvSecond.visibility = View.GONE
                            tvFifth.visibility = View.GONE

                        }
                        3 -> {
                            tvSecond.visibility = View.GONE
                        }
                    }
                }


                /**
                 * 刷新标记内容，并回调所选点的位置和所在折线的序号
                 *
                 * @param e         所选的点
                 * @param highlight 高亮信息，可能为null
                 */
                override fun refreshContent(e: Entry?, highlight: Highlight?) {
                    // An entry that is not a TrendPoint leaves the text unchanged but still goes
                    // through the base refresh.
                    if (e is TrendPoint) {
                        tvFirst.text = e.name
                        tvSecond.text = e.shopNum
                        tvThird.text = e.average
                        tvFourth.text = e.ranks
                        tvFifth.text = e.allRanks
                        highlight?.apply {
                            // Reports x truncated to Int, so a point at x 3.0 gives 3, along with
                            // the touched set's index, then widens that set. The chart refreshes
                            // the marker whenever it draws it, so the callback can fire more than
                            // once for a single selection.
                            onPointClickedListener(e.x.toInt(), this.dataSetIndex)
                            val dp = chart.data
                            ((dp as LineData).getDataSetByIndex(this.dataSetIndex) as? LineDataSet)?.let { lineDataSet ->
                                highlightDataSet(lineDataSet, chart)
                            }
                        }
                    }
                    super.refreshContent(e, highlight)
                }

                // A negative half width and full height put the marker's bottom center on the
                // point.
                override fun getOffset(): MPPointF {
                    // center the marker horizontally, above the point
                    return MPPointF(-(width / 2).toFloat(), -height.toFloat())
                }

            }

            // Binding the chart lets the marker keep itself inside the chart bounds when it is
            // drawn.
            markView.setChartView(chart)
            chart.marker = markView
            chart.invalidate()
            // Returns the LineData's own list, so changes made to it reach the chart.
            return (chart.data as LineData).dataSets
        }

        /**
         * Plots yAxisValues as one filled line, using each value's index as x; for example, [80.0,
         * 92.5] becomes (0, 80) and (1, 92.5). A fresh set is built unless the chart holds exactly
         * one set, in which case only that set's entries are swapped.
         */
        fun setGradualColorBarData(
                chart: LineChart,
                model: LineDataSet.Mode,
                yAxisValues: ArrayList<Float>
        ) {
            val lineDataEntryList = arrayListOf<Entry>()
            yAxisValues.forEachIndexed { index, yValue ->
                lineDataEntryList.add(Entry(index.toFloat(), yValue))
            }

            // Any count other than one, including a chart holding several trend lines, rebuilds
            // the data and replaces every existing set.
            if (chart.data == null || (chart.data as LineData).dataSetCount != 1) {
                // determine if data is need update
                val lineDataSet = LineDataSet(lineDataEntryList, "").apply {
                    this.setMode(model)
                    this.setDrawFilled(true)
                    this.setDrawCircles(true)
                    this.setLineWidth(0.5f)
                    this.setCircleRadius(0f)
                    // The start_1 color is used both for the circles and, below, for the value
                    // text.
                    val color = ContextCompat.getColor(chart.context, R.color.start_1)
                    this.setCircleColor(color)
                    this.setDrawCircleHole(true)
                    this.setHighLightColor(Color.rgb(244, 117, 117))
                    // The fill uses the fade_blue drawable, and ColorBarFillFormatter stops it at
                    // the left axis minimum.
                    this.setFillDrawable(
                            ContextCompat.getDrawable(
                                    chart.context,
                                    R.drawable.fade_blue
                            )
                    )
                    this.setDrawHorizontalHighlightIndicator(false)
                    this.setFillFormatter(ColorBarFillFormatter(chart))
                    this.setValueFormatter(ColorBarLabelFormatter())
                }


                val chartData = LineData(lineDataSet).apply {
                    this.setValueTextSize(9f)
                    this.setValueTextColor(ContextCompat.getColor(chart.context, R.color.start_1))
                    // Values are drawn on this chart, unlike the trend charts, and
                    // ColorBarLabelFormatter drops the decimal from whole numbers.
                    this.setDrawValues(true)
                }
                chart.apply {
                    this.setData(chartData)
                    this.invalidate()
                }
            } else {
                (chart.data as LineData).getDataSetByIndex(0).let {
                    (it as LineDataSet).setValues(lineDataEntryList)
                    (chart.data as LineData).notifyDataChanged()
                    chart.notifyDataSetChanged()
                    chart.invalidate()
                    // Returns here, so the trailing invalidate runs only after a rebuild.
                    return
                }
            }


            chart.invalidate()
        }

        /**
         * Its four lateinit fields must be assigned by the caller before the first refreshContent;
         * otherwise reading them throws UninitializedPropertyAccessException.
         */
        class GradualColorBarMarkView(context: Context) : MarkerView(context, 0) {

            lateinit var tvDate: TextView
            lateinit var tvYAxis1: TextView
            lateinit var tvYAxis2: TextView

            lateinit var dates: ArrayList<String>
            lateinit var yAxisValues: ArrayList<Float>

            /**
             * 刷新日期、完成率和合格率
             *
             * @param e         所选的点，为null时显示第一项
             * @param highlight 高亮信息，可能为null
             */
            override fun refreshContent(e: Entry?, highlight: Highlight?) {
                // A null entry falls back to index 0, and x is truncated, so both lists need an
                // element at every x the chart can highlight.
                val position = e?.x?.toInt() ?: 0
                tvDate.text = dates[position]
                yAxisValues[position].let {
                    val intYValue = it.toInt().toFloat()
                    // Whole numbers drop the decimal, so 95.0 shows as 95% and 95.5 as 95.5%.
                    val yAxxisValue = if (intYValue == it) {
                        intYValue.toInt().toString()
                    } else {
                        it.toString()
                    }
                    tvYAxis1.text = "完成率：${yAxxisValue}%"
                }

                // The second row is formatted from the same yAxisValues entry as the first, with a
                // different prefix.
                yAxisValues[position].let {
                    val intYValue = it.toInt().toFloat()
                    val yAxxisValue = if (intYValue == it) {
                        intYValue.toInt().toString()
                    } else {
                        it.toString()
                    }
                    tvYAxis2.text = "合格率：${yAxxisValue}%"
                }
                super.refreshContent(e, highlight)
            }

            override fun getOffset(): MPPointF {
                // center the marker horizontally, above the point
                return MPPointF(-(width / 2).toFloat(), -height.toFloat())
            }

        }

        /**
         * Removes set from the chart and moves an existing highlight so that it follows the index
         * shift caused by the removal.
         */
        fun removeDataSet(chart: LineChart, set: ILineDataSet) {

            val data = (chart.data as LineData)
            data.dataSetCount.let {
                // A chart with no sets is left untouched.
                if (it > 0) {
                    LogUtils.debug("ddd", "index---" +set)
                    var removeHighlightedValue: Highlight? = null
                    var removeIndex: Int? = null
                    if (chart.highlighted != null && chart.highlighted.isNotEmpty()) {
                        // Only the first highlight is kept and restored.
                        removeHighlightedValue = chart.highlighted[0]
                        removeIndex = data.getIndexOfDataSet(set)
                        if (data.dataSetCount > 1) {
                            //当底部高亮显示所选的颜色大于等于移除的dataset index 那么底部显示相应往前偏移
                            if (removeHighlightedValue.dataSetIndex >= removeIndex.toInt()) {
                                removeIndex = removeHighlightedValue.dataSetIndex - 1
                            } else {
                                removeIndex = removeHighlightedValue.dataSetIndex
                            }
                        } else {
                            // With a single set there is nothing left to highlight after the
                            // removal.
                            removeHighlightedValue = null
                        }
                    }
                    //移除高亮显示
                    chart.highlightValues(null)
                    // Uses the count read before removal; with one set it removes by index 0
                    // rather than by the set reference.
                    when (it) {
                        1 -> {
                            //移除最后一个折线集合
                            (chart.data as LineData).removeDataSet(0)
                        }
                        else -> {
                            data.removeDataSet(set)
                        }
                    }
                    data.notifyDataChanged()
                    chart.notifyDataSetChanged()
                    chart.invalidate()
                    //最后执行底部显示的移除的dataset颜色高亮逻辑
                    removeHighlightedValue?.let{
                        // Re-highlights at the old x on the adjusted set; removeIndex is non-null
                        // whenever removeHighlightedValue is, because both are assigned in the
                        // same branch.
                        chart.highlightValue(it.x, removeIndex!!)
                    }
                }
            }
        }

        class AxisLabelFormatter : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val intYValue = value.toInt().toFloat()
                if (intYValue == value) return intYValue.toInt().toString()
                return super.getFormattedValue(value)
            }
        }

        class LeftAxisFillFormatter(private val chart: LineChart) : IFillFormatter {
            override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
                return chart.axisLeft.axisMinimum
            }
        }

        /**
         * Builds one trend set with the same styling as setRRChartData and appends it to the
         * chart's current data. The chart must already hold LineData, because the cast throws when
         * chart.data is null.
         */
        fun createLineDataSet(chart: LineChart, line: TrendLine): LineDataSet {
            val lineDataEntrys = arrayListOf<Entry>()
            line.points.forEach { point ->
                lineDataEntrys.add(point)
            }
            return LineDataSet(lineDataEntrys, "").apply {
                this.setDrawCircles(true)
                this.setLineWidth(0.5f)
                this.setCircleRadius(0f)
                this.setCircleColor(line.color)
                this.setDrawCircleHole(true)
                this.setHighLightColor(line.color)
                this.setColor(line.color)
                this.setDrawHorizontalHighlightIndicator(false)
                this.setFillFormatter(LeftAxisFillFormatter(chart))
                this.setValueFormatter(AxisLabelFormatter())
            }.apply {
                (chart.data as LineData).addDataSet(this)
                // Hiding values applies to every set in the data, not just the new one.
                chart.data.setDrawValues(false)
                chart.data.notifyDataChanged()
                chart.notifyDataSetChanged()
                chart.invalidate()
            }
        }
    }
}
