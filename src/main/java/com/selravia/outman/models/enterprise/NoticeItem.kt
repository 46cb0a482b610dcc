package com.selravia.outman.models.enterprise

/**
 * A notice shown in the marquee; it opens like a banner.
 */
class NoticeItem : BannerItem()
