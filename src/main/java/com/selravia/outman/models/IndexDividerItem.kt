/*
 * A divider row item with no data; its stable id comes from its hash code.
 */
package com.selravia.outman.models

import com.github.nitrico.lastadapter.StableId
import java.io.Serializable

class IndexDividerItem: StableId, Serializable {

    override val stableId: Long
        get() {
            return hashCode().toLong()
        }
}
