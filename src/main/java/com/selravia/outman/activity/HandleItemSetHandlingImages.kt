/*
 * Swaps the handling opinion's images for the picked list, and flags the activity as edited. The
 * position is ignored.
 */
package com.selravia.outman.activity

import com.lzy.imagepicker.bean.ImageItem

internal class HandleItemSetHandlingImages(private val outer: HandleItemBinder) : (ArrayList<ImageItem>, Int) -> Unit {
    override fun invoke(images: ArrayList<ImageItem>, position: Int) {
        outer.activity.handleStatusSubmit?.handlingOpinion!!.images.clear()
        outer.activity.handleStatusSubmit?.handlingOpinion!!.images.addAll(images)
        outer.activity.editing = true
    }

}
