/*
 * Opens SampleImageDialog with the task's exampleImgUrl split on commas into image URLs.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.outman.view.SampleImageDialog

class SampleImageClickListener(private val binder: ListItemBinder) : View.OnClickListener {
    override fun onClick(view: View) {
        SampleImageDialog(binder.activity, binder.taskActivity.detailData!!.exampleImgUrl.split(",")).show()
    }

}
