/*
 * Extension helpers that build and show dialogs from the dialog library on a BaseActivity.
 * showListDialog shows a list of items with a cancel button and returns the dialog. showTipsDialog
 * shows a two-button tip: its no button dismisses and then runs the listener, while its yes button
 * only dismisses. showTipsDialogWithDefaults builds on this by putting a confirm label on the no
 * button.
 */
package com.selravia.business_manager.base_classes

import android.view.View
import com.cwj.cwjdialog.DialogBuilder
import com.cwj.cwjdialog.ListDialog
import com.cwj.cwjdialog.TipsDialog
import com.selravia.business_manager.food_safty.R

/**
 * 列表选择器
 */
fun BaseActivity.showListDialog(
    listener: DialogBuilder.OnItemClickListener,
    names: List<CharSequence>
): ListDialog {
    val listDialog = ListDialog.ListDialogBuilder(
        this,
        names
    )
        .setCancelText(
            this.getString(R.string.cancel)
        )

    // Cancel only dismisses; item clicks go straight to the caller's listener, which must dismiss
    // the dialog itself if needed.
    listDialog.setOnCancelClickListener(View.OnClickListener {
        listDialog.dismiss()
    })
    listDialog.setOnItemClickListener(listener)

    return listDialog.create().apply {
        show()
    }
}

fun BaseActivity.showTipsDialog(
    title: CharSequence = "",
    tips: CharSequence,
    noText: String = "",
    yesText: String = resources.getString(R.string.cancel),
    gravity: Int = 0,
    listener: () -> Unit
) {
    val builder = TipsDialog.Builder(this)
    builder
        .setTitle(title)
        .setTitleSize(16)
        .setTitleColor(R.color.black_252525)
        .setTipsColor(R.color.black_80_252525)
        .setTips(tips)
        .setTipsSize(14)
        .setTipsGravity(gravity)
        .setYesStyle(1)
        .setYesText(yesText)
        .setYesSize(14)
        .setYesColor(R.color.black_80_252525)
        .setNoText(noText)
        .setNoSize(14)
        .setNoColor(R.color.black_80_252525)
        .setOnNoClickListener(View.OnClickListener {
            // The dialog is already closed when the listener runs.
            builder.dismiss()
            listener()
        })
        .setOnYesClickListener(View.OnClickListener {
            // The yes button has no callback; with the default texts it acts as a plain cancel.
            builder.dismiss()
        })

    val tipsDialog = builder.setBackgroundResource(R.drawable.dialog_bg_share_title_ios)
        .create()

    tipsDialog.show()
}

/**
 * Confirm dialog: the listener runs on the confirm button (positiveMsg or rightName, "confirm"
 * when neither is given); the cancel button only dismisses.
 */
fun BaseActivity.showTipsDialogWithDefaults(
    title: CharSequence = "",
    tips: CharSequence,
    positiveMsg: String? = null,
    rightName: String? = null,
    positiveListener: () -> Unit
) {
    // The confirm label goes in noText because only the no button calls the listener.
    showTipsDialog(
        title = title,
        tips = tips,
        noText = positiveMsg ?: rightName ?: getString(R.string.confirm),
        yesText = getString(R.string.cancel),
        listener = positiveListener
    )
}
