/*
 * Replaces the review opinion's images with the picked list, and sets the edited flag. The
 * position goes unused.
 */
package com.selravia.outman.activity

import com.lzy.imagepicker.bean.ImageItem

internal class HandleItemSetReviewImages(private val outer: HandleItemBinder) : (ArrayList<ImageItem>, Int) -> Unit {
    override fun invoke(images: ArrayList<ImageItem>, position: Int) {
        outer.activity.handleStatusSubmit?.reviewOpinion!!.images.clear()
        outer.activity.handleStatusSubmit?.reviewOpinion!!.images.addAll(images)
        outer.activity.editing = true
    }

}
