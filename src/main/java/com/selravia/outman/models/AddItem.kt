/*
 * List item whose stable id is its own hash code widened to Long.
 */
package com.selravia.outman.models

import com.github.nitrico.lastadapter.StableId
import java.io.Serializable

class AddItem : StableId, Serializable {
    override val stableId: Long
        get() = this.hashCode().toLong()
}
