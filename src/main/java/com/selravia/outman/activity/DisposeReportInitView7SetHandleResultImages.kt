package com.selravia.outman.activity

import com.lzy.imagepicker.bean.ImageItem

internal class DisposeReportInitView7SetHandleResultImages(private val outer: DisposeReportInitView7) : (ArrayList<ImageItem>, Int) -> Unit {
    override fun invoke(images: ArrayList<ImageItem>, position: Int) {
        // Replaces the result images and ignores position. Throws if the submit or its
        // handleResultOpinion is null.
        DisposeReportActivity.getHandleStatusSubmit(outer.activity)?.handleResultOpinion!!.images.clear()
        DisposeReportActivity.getHandleStatusSubmit(outer.activity)?.handleResultOpinion!!.images.addAll(images)
        DisposeReportActivity.setEditing(outer.activity, true)
    }

}
