package com.selravia.outman.activity

import com.lzy.imagepicker.bean.ImageItem

internal class DisposeReportInitView7SetHandlingImages(private val outer: DisposeReportInitView7) : (ArrayList<ImageItem>, Int) -> Unit {
    override fun invoke(images: ArrayList<ImageItem>, position: Int) {
        // Replaces the handling images and ignores position. Throws if the submit or its
        // handlingOpinion is null.
        DisposeReportActivity.getHandleStatusSubmit(outer.activity)?.handlingOpinion!!.images.clear()
        DisposeReportActivity.getHandleStatusSubmit(outer.activity)?.handlingOpinion!!.images.addAll(images)
        DisposeReportActivity.setEditing(outer.activity, true)
    }

}
