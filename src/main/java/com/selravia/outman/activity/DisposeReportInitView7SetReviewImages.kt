package com.selravia.outman.activity

import com.lzy.imagepicker.bean.ImageItem

internal class DisposeReportInitView7SetReviewImages(private val outer: DisposeReportInitView7) : (ArrayList<ImageItem>, Int) -> Unit {
    override fun invoke(images: ArrayList<ImageItem>, position: Int) {
        // Replaces the review images and ignores position. Throws if the submit or its
        // reviewOpinion is null.
        DisposeReportActivity.getHandleStatusSubmit(outer.activity)?.reviewOpinion!!.images.clear()
        DisposeReportActivity.getHandleStatusSubmit(outer.activity)?.reviewOpinion!!.images.addAll(images)
        DisposeReportActivity.setEditing(outer.activity, true)
    }

}
