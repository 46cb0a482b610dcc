package com.selravia.business_manager.ui.task_weixiu.custom_view

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A list of choices; picking one closes it and reports the position.
 */
class SingleChoiceDialog(private val context: Context) {

    interface OnItemChosenListener {
        fun onItemChosen(position: Int)
    }

    private var items: List<String> = emptyList()
    private var listener: OnItemChosenListener? = null

    fun setItems(items: List<String>) {
        this.items = items
    }

    fun setListener(listener: OnItemChosenListener) {
        this.listener = listener
    }

    fun show() {
        AlertDialog.Builder(context)
            .setItems(items.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                listener?.onItemChosen(which)
            }
            .show()
    }
}
