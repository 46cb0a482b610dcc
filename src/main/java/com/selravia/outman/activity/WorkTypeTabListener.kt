/*
 * Records the work type as the tab position plus one, so tab 0 gives 1, and applies the header's
 * current rectify and loop flags to that tab's role.
 */
package com.selravia.outman.activity

import com.selravia.outman.models.RectWorkHeaderObservableFiled
import com.flyco.tablayout.listener.OnTabSelectListener

class WorkTypeTabListener(
        private val filed: RectWorkHeaderObservableFiled
) : OnTabSelectListener {
    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        filed.workType = position + 1
        filed.workTyps.get(position).apply {
            rectifyEnabled = filed.unqualified_rect
            recycleVisible = filed.isLoopTask
        }
    }
}
