package com.selravia.outman.view

import android.view.View
import com.cwj.cwjdialog.a
import com.cwj.cwjdialog.c_2
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R

/**
 * The dialog is shown before it is returned, so callers only keep the result if they need to close
 * it later.
 */
fun BaseActivity.showListDialog(listener: a.c_2, names: List<CharSequence>): c_2 {
    val builder = c_2.a(this, names).c(this.getString(R.string.cancel))
    builder.d(View.OnClickListener { builder.b() })
    builder.e(listener)
    val listDialog = builder.a()
    listDialog.show()
    return listDialog
}
