/*
 * Copies a picked image list into the activity's submit model, but only while the bound row still
 * sits at the given position, so a late callback for a recycled row changes nothing.
 */
package com.selravia.outman.activity

import com.github.nitrico.lastadapter.Holder
import com.lzy.imagepicker.bean.ImageItem
import java.util.ArrayList

class ImagesUpdater(
    private val owner: TaskProcessActivity,
    private val holder: Holder<*>
) {
    fun updateImages(images: ArrayList<ImageItem>, position: Int) {
        if (holder.layoutPosition == position) {
            val model = owner.submitModel!!
            model.images.clear()
            model.images.addAll(images)
        }
    }
}
