/*
 * Wraps a list of notice items in one value object.
 */
package com.selravia.outman.fragment

import com.selravia.outman.models.enterprise.NoticeItem

data class Notice(val notice: List<NoticeItem>)
