/*
 * Gives any BaseActivity a single call that builds, shows and returns a cancellable ListDialog
 * whose rows are the given names.
 */
package com.selravia.outman.view

import android.view.View
import com.cwj.cwjdialog.DialogBuilder
import com.cwj.cwjdialog.ListDialog
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R

fun BaseActivity.showListDialog(listener: DialogBuilder.OnItemClickListener, names: List<CharSequence>): ListDialog {
    val builder = ListDialog.ListDialogBuilder(this, names).setCancelText(this.getString(R.string.cancel))
    // Cancel only dismisses the dialog; item taps go to the caller's listener instead.
    builder.setOnCancelClickListener(View.OnClickListener { builder.dismiss() })
    builder.setOnItemClickListener(listener)
    val listDialog = builder.create()
    listDialog.show()
    return listDialog
}
