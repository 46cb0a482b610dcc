/*
 * Replaces the images of the handle-result opinion on the pending submission with the picked list,
 * and marks the activity as edited. The position argument is unused.
 */
package com.selravia.outman.activity

import com.lzy.imagepicker.bean.ImageItem

internal class HandleItemSetHandleResultImages(private val outer: HandleItemBinder) : (ArrayList<ImageItem>, Int) -> Unit {
    override fun invoke(images: ArrayList<ImageItem>, position: Int) {
        outer.activity.handleStatusSubmit?.handleResultOpinion!!.images.clear()
        outer.activity.handleStatusSubmit?.handleResultOpinion!!.images.addAll(images)
        outer.activity.editing = true
    }

}
