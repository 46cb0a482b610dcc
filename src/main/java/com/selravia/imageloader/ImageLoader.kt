/*
 * Static helpers that push values into views: a progress value into a RingProgressBar, right-side
 * text into a SuperTextView, and images into an ImageView through Glide or
 * loadImageWithPlaceholder. @JvmStatic on the companion object lets Java call them as plain static
 * methods.
 */
package com.selravia.imageloader

import android.text.TextUtils
import android.widget.ImageView
import com.allen.library.SuperTextView
import com.bumptech.glide.Glide
import com.selravia.business_manager.utils.loadImageWithPlaceholder
import com.selravia.outman.view.RingProgressBar

class ImageLoader {
    companion object {
        @JvmStatic
        fun setRingProgress(view: RingProgressBar, progress: Int) {
            view.setProgress(progress);
        }

        @JvmStatic
        fun setSuperTextText(view: SuperTextView?, text: CharSequence?) {
            // Null or empty text leaves the view's current right string unchanged rather than
            // clearing it.
            if(text != null && text.isNotEmpty() && view!=null) {
                view.setRightString(text)
            }
        }

        @JvmStatic
        fun loadImagePair(imgview: ImageView, pair: Pair<String?, String?>?) {
            val path = pair?.second
            val thumbPath = pair?.first ?: ""
            loadImageWithPlaceholder(path, thumbPath, imgview)
        }

        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            if(!TextUtils.isEmpty(url)) {
                if(url!!.toLowerCase().startsWith("http")) {
                    Glide.with(imageView.context).load(url).into(imageView)
                } else {
                    var imagePath: String = "file://" + url
                    Glide.with(imageView.context).load(imagePath).into(imageView)
                }
            }
        }
    }
}
