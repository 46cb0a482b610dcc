package com.selravia.business_manager.ui.task_weixiu.custom_view

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Picks one of the rating labels; the listener gets its tag, the index and the label.
 */
class RatingDialog(private val context: Context, private val labels: Array<String>) {

    interface OnRatingSelectedListener {
        fun onRatingSelected(tag: Int, index: Int, level: String)
    }

    private var listener: OnRatingSelectedListener? = null
    private var tag = 0
    private var selectedIndex = 0

    fun setOnRatingSelectedListener(listener: OnRatingSelectedListener, tag: Int) {
        this.listener = listener
        this.tag = tag
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun show() {
        AlertDialog.Builder(context)
            .setSingleChoiceItems(labels, selectedIndex) { dialog, which ->
                selectedIndex = which
                listener?.onRatingSelected(tag, which, labels[which])
                dialog.dismiss()
            }
            .show()
    }
}
