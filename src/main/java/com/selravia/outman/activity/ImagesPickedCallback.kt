/*
 * Replaces a row item's images with a newly picked list, but only when the pick belongs to the row
 * this holder currently shows.
 */
package com.selravia.outman.activity

import com.selravia.business_manager.databinding.OperateDataBinding
import com.selravia.outman.models.OperateDataObservableFiled
import com.github.nitrico.lastadapter.Holder
import com.lzy.imagepicker.bean.ImageItem

class ImagesPickedCallback(
        private val holder: Holder<OperateDataBinding>,
        private val item: OperateDataObservableFiled
) : (ArrayList<ImageItem>, Int) -> Unit {

    fun onImagesPicked(images: ArrayList<ImageItem>, position: Int) {
        // The position is checked when the callback runs, so a result for a different row is
        // ignored.
        if (holder.layoutPosition == position) {
            item.images.clear()
            item.images.addAll(images)
        }
    }

    /**
     * Lets this object be passed wherever a function of images and position is expected.
     */
    override fun invoke(images: ArrayList<ImageItem>, position: Int) {
        onImagesPicked(images, position)
    }
}
