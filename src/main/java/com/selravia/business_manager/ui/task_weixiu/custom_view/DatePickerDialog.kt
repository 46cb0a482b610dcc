package com.selravia.business_manager.ui.task_weixiu.custom_view

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks a day with the platform date picker, from minDate days before today on (0: from today).
 * The listener gets its tag, the day as "yyyy-MM-dd" and the day's start in millis.
 */
class DatePickerDialog(private val context: Context, private val minDate: Int) {

    interface OnDateSelectedListener {
        fun onDateSelected(index: Int, label: String, timestamp: Long)
    }

    private var listener: OnDateSelectedListener? = null
    private var tag = 0

    fun setOnDateSelectedListener(listener: OnDateSelectedListener, tag: Int) {
        this.listener = listener
        this.tag = tag
    }

    fun show() {
        val today = Calendar.getInstance()
        val dialog = android.app.DatePickerDialog(context, { _, year, month, day ->
            val picked = Calendar.getInstance().apply {
                clear()
                set(year, month, day)
            }
            val label = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(picked.time)
            listener?.onDateSelected(tag, label, picked.timeInMillis)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        val min = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, -Math.abs(minDate))
        }
        dialog.datePicker.minDate = min.timeInMillis
        dialog.show()
    }
}
