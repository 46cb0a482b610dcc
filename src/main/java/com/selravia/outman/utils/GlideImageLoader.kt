/*
 * Banner adapter that gives each banner's image url to Glide, which loads it into the holder's
 * image view.
 */
package com.selravia.outman.utils

import com.bumptech.glide.Glide
import com.selravia.outman.models.enterprise.BannerItem
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Loads the banner pictures (imgUrl of each banner) with Glide.
 */
class GlideImageLoader(banners: List<BannerItem>) : BannerImageAdapter<BannerItem>(banners) {
    override fun onBindView(holder: BannerImageHolder, data: BannerItem, position: Int, size: Int) {
        // Glide.with(itemView) ties the request to that view, and into() replaces any earlier load
        // on a recycled holder.
        Glide.with(holder.itemView).load(data.imgUrl).into(holder.imageView)
    }
}
