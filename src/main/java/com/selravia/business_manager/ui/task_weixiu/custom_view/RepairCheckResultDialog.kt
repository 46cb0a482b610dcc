/*
 * Shows a pass or not-pass choice in a dialog that slides up from the bottom at full width, with a
 * cancel control that closes it. All setup happens in the constructor in order: remove the title,
 * inflate the layout, hook up cancel, then place the window. The two setters let the caller react
 * to each outcome.
 */
package com.selravia.business_manager.ui.task_weixiu.custom_view

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.selravia.business_manager.R

import org.jetbrains.anko.sdk25.coroutines.onClick

class RepairCheckResultDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(context, R.style.Dialog_Fullscreen)

    /**
     * Setup runs at construction, so the setters can find their views straight away.
     */
    init {
        init()
    }

    private fun init() {
        // A feature request is only accepted before content is set, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_repair_check_result)

        val mCancel = findViewById<TextView>(R.id.mCancel)
        mCancel.onClick {
            dismiss()
        }


        setupWindow()
    }

    private fun setupWindow() {
        val window = this.window!!
        val params = window.attributes

        this.window?.setWindowAnimations(R.style.PickerAnimStyle)
        // Anchors the window to the bottom edge. The layout call stretches it horizontally and
        // lets the content decide its height.
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        window.attributes = params
    }

    /**
     * The caller's listener replaces any earlier one, and the dialog stays open unless that
     * listener closes it.
     */
    fun setPassClick(listener: View.OnClickListener){
        findViewById<TextView>(R.id.mPass).setOnClickListener(listener)
    }

    fun setNotPassClick(listener: View.OnClickListener){
        findViewById<TextView>(R.id.mNotPass).setOnClickListener(listener)
    }
}
