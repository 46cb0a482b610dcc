/*
 * Holds the picked images for one report content item, and imgUrl rebuilds its string from that
 * list on every read.
 */
package com.selravia.outman.models.acci_rep

import com.selravia.outman.utils.StringUtils
import com.lzy.imagepicker.bean.ImageItem

class AcciRepImage : ReportContentItem() {
    var image: ArrayList<ImageItem> = ArrayList()
    var imgUseAlbumEnable = true
    var contentValue: String? = ""
    val imgUrl: String
    get() = StringUtils.joinImageUrls(image)
}
