/*
 * Wraps the banner items for one value; toString labels it Banner.
 */
package com.selravia.outman.fragment

import com.selravia.outman.models.enterprise.BannerItem

data class Banner2(val banners: List<BannerItem>) {
    override fun toString(): String {
        return "Banner(banners=$banners)"
    }
}
