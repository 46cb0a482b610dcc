/*
 * Serves as a list divider entry whose stable id comes from its identity hash code, so the id
 * follows the instance rather than any content.
 */
package com.selravia.outman.models

import com.github.nitrico.lastadapter.StableId
import java.io.Serializable

class RCLDividerItem:StableId, Serializable {
    override val stableId get() = this.hashCode().toLong()

}
