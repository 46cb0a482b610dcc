/*
 * Shows a dialog pinned to the bottom of the screen with three choices and a cancel control that
 * dismisses it. Construction does the setup in a fixed order: drop the title bar, set the layout,
 * wire cancel, then size and animate the window. Callers attach handlers for the three choices
 * afterwards through the setters.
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

class ProblemLevelDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(context, R.style.Dialog_Fullscreen)

    /**
     * Runs during construction, so the views already exist before any setter below is called.
     */
    init {
        init()
    }

    private fun init() {
        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_problem_level)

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
        // Bottom gravity together with a MATCH_PARENT width makes the dialog span the full width
        // at the bottom, with its height taken from the content.
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        window.attributes = params
    }

    /**
     * Each setter replaces any earlier listener on its view, and nothing here dismisses the dialog
     * on these clicks, so the listener has to do that if it is needed.
     */
    fun setHigClick(listener: View.OnClickListener){
        findViewById<TextView>(R.id.mHig).setOnClickListener(listener)
    }

    fun setMidClick(listener: View.OnClickListener){
        findViewById<TextView>(R.id.mMid).setOnClickListener(listener)
    }

    fun setLowClick(listener: View.OnClickListener){
        findViewById<TextView>(R.id.mLow).setOnClickListener(listener)
    }
}
