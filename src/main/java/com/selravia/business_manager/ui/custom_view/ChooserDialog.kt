/*
 * Bottom-sheet chooser built in code. The items are shown through an ArrayAdapter in a ListView,
 * above a separate cancel row. The dialog closes before the caller's listener runs, so the
 * listener can safely open another screen or dialog.
 */
package com.selravia.business_manager.ui.custom_view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

/**
 * Bottom sheet list: one row per entry and a cancel row. Tapping an entry closes the dialog and
 * reports the entry's position to the listener.
 */
class ChooserDialog(
    context: Context?,
    themeResId: Int,
    private val listener: OnItemClickListener,
    private val items: List<CharSequence>
) : Dialog(context!!, themeResId) {

    /**
     * Mirrors the signature of AdapterView's item listener, so the ListView's arguments pass
     * straight through. The position indexes into items.
     */
    interface OnItemClickListener {
        fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dp = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#F2F2F2"))
        }
        val list = ListView(context).apply {
            setBackgroundColor(Color.WHITE)
            // simple_list_item_1 has a TextView as its root, which makes the cast in getView hold.
            adapter = object : ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, items) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                    (super.getView(position, convertView, parent) as TextView).apply {
                        gravity = Gravity.CENTER
                    }
            }
            // Dismissing first means the dialog is already closing when the listener runs.
            setOnItemClickListener { parent, view, position, id ->
                dismiss()
                listener.onItemClick(parent, view, position, id)
            }
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(TextView(context).apply {
            text = context.getString(android.R.string.cancel)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#333333"))
            setBackgroundColor(Color.WHITE)
            setOnClickListener { dismiss() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (50 * dp).toInt()).apply {
            topMargin = (8 * dp).toInt()
        })
        setContentView(root)
        // Anchors the window to the bottom edge at full screen width, sized to its content.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
    }
}
