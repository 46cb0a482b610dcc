/*
 * Image picker callback that replaces one submit item's images with the picked list.
 */
package com.selravia.outman.activity

import com.selravia.outman.models.OperatorDataSubmitItem
import com.github.nitrico.lastadapter.Holder
import com.lzy.imagepicker.bean.ImageItem
import java.util.ArrayList

class ImagesSelectedCallback(private val holder: Holder<*>, private val operatorDataSubmitItem: OperatorDataSubmitItem) : ((ArrayList<ImageItem>,Int) -> Unit) {

    override fun invoke(images: ArrayList<ImageItem>, position: Int) {
        // Applied only when the holder's layout position equals the reported position; otherwise
        // the call is ignored.
        if(holder.layoutPosition == position) {
            operatorDataSubmitItem.image.clear()
            operatorDataSubmitItem.image.addAll(images)
        }
    }

}
