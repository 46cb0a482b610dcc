/*
 * Receives picked images with an index and, only when that index equals the holder's current
 * layout position, replaces the bound AcciRepImage's image list with them.
 */
package com.selravia.outman.activity

import com.selravia.outman.models.acci_rep.AcciRepImage
import com.github.nitrico.lastadapter.Holder
import com.lzy.imagepicker.bean.ImageItem

class ImagePickCallback(private val holder: Holder<*>, private val item: AcciRepImage) : Function2<ArrayList<ImageItem>, Int, Unit> {
  override fun invoke(it: ArrayList<ImageItem>, i: Int) {
    onImagesSelected(it, i)
  }

  private fun onImagesSelected(it: ArrayList<ImageItem>, i: Int) {
    // Results for any other position are ignored, so a holder rebound to another row is left
    // untouched.
    if(holder.layoutPosition == i) {
      item.image.clear()
      item.image.addAll(it)
    }
  }
}
