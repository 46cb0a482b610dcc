/*
 * Builds a confirm dialog in code rather than from a layout. The chained setters only store values
 * in fields. onCreate reads those fields once, on the first show, to build the views, so setters
 * must be called before show(). Each button gets its stored listener through button().
 */
package com.selravia.business_manager.ui.comment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Confirm dialog: optional title, a message and a cancel and a confirm button. Setters chain.
 * A button without a listener just closes the dialog.
 */
class AlertDialogs(context: Context) : Dialog(context) {

    private var titleText: CharSequence? = null
    private var messageText: CharSequence? = null
    /**
     * The default labels come from the platform's own cancel and OK strings, so they follow the
     * device language.
     */
    private var cancelText: CharSequence = context.getString(android.R.string.cancel)
    private var confirmText: CharSequence = context.getString(android.R.string.ok)
    private var cancelVisible = true
    private var onCancel: ((AlertDialogs, View) -> Unit)? = null
    private var onConfirm: ((AlertDialogs, View) -> Unit)? = null

    fun setTitle(title: String): AlertDialogs {
        titleText = title
        return this
    }

    fun setMessage(message: String): AlertDialogs {
        messageText = message
        return this
    }

    fun setCancelText(text: String): AlertDialogs {
        cancelText = text
        return this
    }

    fun setConfirmText(text: String): AlertDialogs {
        confirmText = text
        return this
    }

    /**
     * This overload takes a lambda and is unrelated to Dialog's own cancel listener. It fires only
     * on the cancel button, not on back-press or an outside tap.
     */
    fun setOnCancelListener(listener: (AlertDialogs, View) -> Unit): AlertDialogs {
        onCancel = listener
        return this
    }

    fun setOnConfirmListener(listener: (AlertDialogs, View) -> Unit): AlertDialogs {
        onConfirm = listener
        return this
    }

    /**
     * This writes the same field as setOnCancelListener, so whichever is called last wins. A
     * listener set here replaces the default close, so it must call dismiss itself.
     */
    fun setCancelClickListener(listener: View.OnClickListener): AlertDialogs {
        onCancel = { _, v -> listener.onClick(v) }
        return this
    }

    /**
     * Shares onConfirm with setOnConfirmListener, and the last call wins. The dialog stays open
     * unless the listener dismisses it.
     */
    fun setConfirmClickListener(listener: View.OnClickListener): AlertDialogs {
        onConfirm = { _, v -> listener.onClick(v) }
        return this
    }

    /** Shows the confirm button only. */
    fun hideCancel(): AlertDialogs {
        cancelVisible = false
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView; requesting window features after content is set is
        // not allowed.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Pixel sizes scale with density. At density 3 the corner radius is 24px, the padding 60px
        // and the button height 144px.
        val dp = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 8 * dp
            }
        }
        val pad = (20 * dp).toInt()
        titleText?.let {
            root.addView(TextView(context).apply {
                text = it
                setTextColor(Color.parseColor("#333333"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, 0)
            })
        }
        // The message view is always added. A null message leaves an empty padded area rather than
        // removing the view.
        root.addView(TextView(context).apply {
            text = messageText
            setTextColor(Color.parseColor("#666666"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
        })
        // A 1px full-width line between the message and the buttons.
        root.addView(View(context).apply { setBackgroundColor(Color.parseColor("#E5E5E5")) },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        if (cancelVisible) {
            // Width 0 with weight 1 makes the two buttons share the row equally. With cancel
            // hidden, confirm takes the whole row.
            buttons.addView(button(cancelText, "#666666", onCancel), LinearLayout.LayoutParams(0, (48 * dp).toInt(), 1f))
            buttons.addView(View(context).apply { setBackgroundColor(Color.parseColor("#E5E5E5")) },
                LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        buttons.addView(button(confirmText, "#1E88E5", onConfirm), LinearLayout.LayoutParams(0, (48 * dp).toInt(), 1f))
        root.addView(buttons)
        setContentView(root)
        // A transparent window background lets the rounded white drawable show its corners.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is 80% of the screen, for example 864px on a 1080px-wide display, and the
        // height wraps the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun button(label: CharSequence, color: String, listener: ((AlertDialogs, View) -> Unit)?): TextView =
        TextView(context).apply {
            text = label
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor(color))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // With a listener, the click calls it with this dialog and the tapped view; without
            // one, the click only dismisses.
            setOnClickListener { v ->
                if (listener != null) listener(this@AlertDialogs, v) else dismiss()
            }
        }
}
