/*
 * Shows a progress layout in a dialog whose window background is transparent, so only what the
 * layout draws is visible.
 */
package com.selravia.business_manager.ui.custom_view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selravia.business_manager.food_safty.R

/**
 * Dialog showing selravia_progress_layout at wrap-content size.
 */
class ProgressDialog2 : Dialog {

    constructor(context: Context, theme: Int) : super(context, theme)

    /**
     * Theme 0 makes Dialog fall back to the context's default dialog theme.
     */
    constructor(context: Context) : this(context, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        setContentView(inflater.inflate(R.layout.selravia_progress_layout, null),
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * create only builds the dialog with the default theme; the caller still has to call show().
     */
    companion object Factory{
        fun create(context: Context): ProgressDialog2 {
            return ProgressDialog2(context)
        }
    }
}
