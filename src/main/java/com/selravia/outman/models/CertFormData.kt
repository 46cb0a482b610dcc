package com.selravia.outman.models

import com.lzy.imagepicker.bean.ImageItem

/**
 * Pairs a mutable type code with text and an optional list of picked images.
 */
class CertFormData(
        var type: Int,
        val text: CharSequence,
        val imageList: ArrayList<ImageItem>? = null
)
