/*
 * Shows a horizontal, scrollable strip of month cells for a range of years and months, with a
 * label showing a year. Construction inflates the layout and reads today's year and month. It
 * fills monthList through populateMonths and attaches a horizontal layout manager and a scroll
 * listener. It creates the adapter on the first pre-draw, then scrolls to the current month.
 * monthList is the state the parts share: populateMonths or setIndividualDate fill it, the adapter
 * and scroll listener read it, and taps change its selection flags.
 */
package com.selravia.business_manager.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.food_safty.R

import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.Utils

import kotlinx.android.synthetic.main.month_year_scroll_view.view.*

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

class MonthYearScrollView : LinearLayout {

    val TAG = "MonthYearScrollView"

    /**
     * Inclusive bounds that populateMonths walks. By default they run from January 2018 through
     * December 2050, and setData can overwrite them once.
     */
    private var minYear = 2018
    private var minMonth = 1

    private var maxYear = 2050
    private var maxMonth = 12

    /**
     * Year and month that populateMonths marks as selected and returns as the focus index. The
     * constructor seeds them from the system clock, and setCurrentYearMonth replaces them.
     */
    private var currentYear = 0
    private var currentMonth = 0

    /**
     * Adapter positions are indexes into this list, so it must be changed before the adapter is
     * notified.
     */
    private val monthList = mutableListOf<MonthYearModel>()

    /**
     * One-shot guard shared by setData and setIndividualDate: whichever runs first sets it, and
     * every later call to either does nothing.
     */
    private var dataLoaded = false

    var onMonthClickListener: ((MonthYearModel) -> Unit)? = null

    fun setMonthClickListener(listener: (MonthYearModel) -> Unit) {
        this.onMonthClickListener = listener
    }

    /**
     * Rebuilds monthList from the bounds and returns the index of the entry matching currentYear
     * and currentMonth, or 0 if none matches. Example: 2019-11 to 2020-02 with current 2020-01
     * yields Nov, Dec, Jan, Feb and returns 2.
     */
    private fun populateMonths(): Int {
        this.monthList.clear()
        var focusIndex = 0
        // A single-year range uses minMonth..maxMonth directly. If minMonth exceeds maxMonth, that
        // range is empty and the list stays empty.
        if (minYear == maxYear) {
            for (month in minMonth..maxMonth) {
                monthList.add(
                        MonthYearModel(
                                minYear,
                                month,
                                true
                        )
                )
            }
        } else {
            // The first year starts at minMonth, the last year stops at maxMonth, and each year
            // between gets all twelve months.
            for (year in minYear..maxYear) {
                if (year == minYear) {
                    for (month in minMonth..12) {
                        monthList.add(
                                MonthYearModel(
                                        year,
                                        month, true
                                )
                        )
                    }
                } else if (year == maxYear) {
                    for (month in 1..maxMonth) {
                        monthList.add(
                                MonthYearModel(
                                        year,
                                        month, true
                                )
                        )
                    }
                } else {
                    for (month in 1..12) {
                        monthList.add(
                                MonthYearModel(
                                        year,
                                        month, true
                                )
                        )
                    }
                }
            }
        }

        monthList.forEachIndexed { index, data ->
            if (data.month == currentMonth && data.year == currentYear) {
                data.isSelected = true
                focusIndex = index
            }
        }
        // The adapter is null until the first pre-draw sets it, so during construction nothing is
        // notified.
        list?.adapter?.notifyDataSetChanged()

        return focusIndex
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupView(context, attrs, defStyle)
    }

    private fun setupView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        LayoutInflater.from(context).inflate(R.layout.month_year_scroll_view, this, true)
        val date = System.currentTimeMillis()
        // The formatted text is converted to an Int, so "03" becomes 3 and compares directly with
        // MonthYearModel.month.
        currentYear = Utils.getDateFromPattern(date, "yyyy").toInt()
        currentMonth = Utils.getDateFromPattern(date, "MM").toInt()
        val focusedIndex = populateMonths()
        tv_year.text = currentYear.toString()
        val linearLayoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
        )

        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (list.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                    var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    LogUtils.log(TAG, "onScrolled first VisibleItemPosition: $firstVisibleItemPosition")
                    // findFirstVisibleItemPosition gives -1 when nothing is laid out. The clamp
                    // maps that to 0, and getOrNull then skips the label update when the list is
                    // empty.
                    if (firstVisibleItemPosition > monthList.size - 1) {
                        firstVisibleItemPosition = monthList.size - 1
                    } else if (firstVisibleItemPosition < 0) {
                        firstVisibleItemPosition = 0
                    }
                    monthList.getOrNull(firstVisibleItemPosition)?.let { tv_year.text = it.year.toString() }
                }


            }

        })

        list.layoutManager = linearLayoutManager

        // Adapter creation waits for the first pre-draw so the list has a measured width.
        // onCreateViewHolder divides parent.width by spanCount, and before measuring that would
        // give zero-width cells. The listener removes itself so this runs once, and returning
        // false cancels only that frame.
        list.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                list.viewTreeObserver.removeOnPreDrawListener(this)
                list.adapter = MonthYearAdapter()
                return false
            }

        })

        // This runs before the adapter exists; the LinearLayoutManager keeps the requested
        // position and applies it on its next layout.
        scrollToIndex(focusedIndex)
    }

    private fun scrollToIndex(focusedIndex: Int) {
        LogUtils.log(TAG, "scrollToPositionInternal position:$focusedIndex")
        list.scrollToPosition(focusedIndex)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Rebuilds the list from the stored bounds so the selection flags and focus follow the new
     * year and month, then scrolls to that entry.
     */
    fun setCurrentYearMonth(year: Int, month: Int) {
        this.currentYear = year
        this.currentMonth = month
        val focusedIndex = populateMonths()
        scrollToIndex(focusedIndex)
    }

    /**
     * Only stores the bounds. The list reflects them on the next populateMonths call, for example
     * through setCurrentYearMonth.
     */
    fun setData(minYear: Int, minMonth: Int, maxYear: Int, maxMonth: Int) {
        if (!dataLoaded) {
            dataLoaded = true
            this.minYear = minYear
            this.minMonth = minMonth
            this.maxYear = maxYear
            this.maxMonth = maxMonth
        }
    }

    /**
     * Replaces the generated months with the caller's entries. defaultDate must be six characters
     * in yyyyMM form, e.g. "202403" gives year 2024 and month 3. The last matching entry is
     * scrolled to, or index 0 if none matches. isSelected flags are left as the caller set them.
     */
    fun setIndividualDate(monthYearModels: List<MonthYearModel>, defaultDate: String?) {
        if (!dataLoaded) {
            LogUtils.log(TAG, "setIndividualDate ${monthYearModels.joinToString(",") { it.yearMonth }}")
            dataLoaded = true
            var selectedIndex = 0
            this.monthList.clear()
            this.monthList.addAll(monthYearModels)
            if (defaultDate != null && defaultDate.length == 6) {
                val year = defaultDate.substring(0, 4).toInt()
                val month = defaultDate.substring(4, 6).toInt()
                this.monthList.forEachIndexed { index, data ->
                    if (data.year == year && data.month == month) {
                        selectedIndex = index
                    }
                }
            }

            list?.adapter?.notifyDataSetChanged()
            scrollToIndex(selectedIndex)
        }
    }

    inner class MonthYearAdapter : RecyclerView.Adapter<MonthYearAdapter.MonthYearViewHolder>() {

        /**
         * Six cells span the list's width, so a 720 px list gives 120 px cells.
         */
        private val spanCount = 6
        val normalColor  = this@MonthYearScrollView.resources.getColor(R.color.point_five_base_color)
        val selectedColor = this@MonthYearScrollView.resources.getColor(R.color.blue_tab_select)
        /**
         * One id is generated per adapter and given to every cell's TextView. bindData looks it up
         * only inside its own holder's container, so one shared id is enough.
         */
        val textViewId = Utils.generateViewId()

        override fun onBindViewHolder(holder: MonthYearViewHolder, position: Int) {
            holder.bindData(monthList[position])
        }

        override fun getItemCount(): Int {
            return monthList.size.apply {
                LogUtils.log(TAG, "getItemCount:$this")
            }
        }

        /**
         * Builds each cell in code: a RelativeLayout one sixth of the list wide and full height,
         * holding a centred, padded TextView in the normal colour.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthYearViewHolder {
            // create container layout
            val containerLayout = RelativeLayout(parent.context)
            val width: Int = parent.width / spanCount
            LogUtils.log(TAG, "onCreateViewHolder containerWidth:$width")
            containerLayout.layoutParams = ViewGroup.LayoutParams(
                    width,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )

            // create textview
            val textView = TextView(parent.context)
            textView.id = textViewId
            val containerParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            containerParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            textView.layoutParams = containerParams
            textView.gravity = Gravity.CENTER
            textView.textSize = 14f
            val padding = DensityUtils.dpToPx(2f)
            textView.setPadding(padding, padding, padding, padding)
            textView.textColor = normalColor //normal
            textView.background = null

            containerLayout.addView(textView)

            return MonthYearViewHolder(containerLayout)
        }

        inner class MonthYearViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

            private fun applySelectedStyle(textView: TextView) {
                textView.textColor = selectedColor
                textView.background = this@MonthYearScrollView.resources.getDrawable(R.drawable.rect_blue)
            }

            private fun applyNormalStyle(textView: TextView) {
                textView.textColor = normalColor
                textView.background = null
            }

            private fun applyDisabledStyle(textView: TextView) {
                textView.textColor = 0xffd2d2d6.toInt()
                textView.background = null
            }


            /**
             * The month number is parsed with pattern MM into millis, and %tb formats its
             * abbreviated name in the default locale; for example, 3 becomes "Mar" in English.
             * Selected is checked before enabled, so a selected entry always gets the selected
             * style.
             */
            fun bindData(data: MonthYearModel) {
                val tv = mView.findViewById<TextView>(textViewId)
                val converted = Utils.parseDateToMillis(data.month.toString(), "MM")
                tv.text = String.format("%tb", converted)  // abrevidated
                when {
                    data.isSelected -> {
                        applySelectedStyle(tv)
                    }
                    data.isEnabled -> {
                        applyNormalStyle(tv)
                    }
                    else -> {
                        applyDisabledStyle(tv)
                    }
                }
                // The click handler is replaced on every bind, so it acts on the entry currently
                // bound. Taps on disabled entries are ignored. Otherwise selection moves to this
                // entry alone, the year label updates, all rows rebind, and the listener is called
                // last.
                mView.onClick {
                    if (data.isEnabled) {
                        monthList.forEach {
                            it.isSelected = false
                        }
                        data.isSelected = true
                        tv_year.text = data.year.toString()
                        notifyDataSetChanged()
                        // notify listener
                        onMonthClickListener?.invoke(data)
                    }
                }
            }
        }
    }
}
