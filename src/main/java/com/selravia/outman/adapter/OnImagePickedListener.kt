/*
 * Declares the callback that receives picked images and a replace-or-append flag.
 */
package com.selravia.outman.adapter

import com.lzy.imagepicker.bean.ImageItem

interface OnImagePickedListener {
    fun onImagePicked(images: ArrayList<ImageItem>?, replace: Boolean = false)
}
