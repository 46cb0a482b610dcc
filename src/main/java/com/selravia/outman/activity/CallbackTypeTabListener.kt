/*
 * Reacts to a tab choice in an operate-data row. It shows either the image-info block or the
 * option block for that row and stores the matching callback type on the row's field. It then asks
 * the activity's adapter manager to refresh.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.business_manager.databinding.OperateDataBinding
import com.selravia.outman.models.OperateDataObservableFiled
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.nitrico.lastadapter.Holder

class CallbackTypeTabListener(
                                     private val activity: RectificationActivity,
                                     private val holder: Holder<OperateDataBinding>,
                                     private val filed: OperateDataObservableFiled
) : OnTabSelectListener {
    override fun onTabReselect(position: Int) = Unit

    override fun onTabSelect(position: Int) {

        // Tab 2 shows image info and stores 3. Tab 3 shows options and stores 5, so 4 is skipped.
        // Any other tab hides both blocks and stores position + 1, so tab 0 gives 1 and tab 1
        // gives 2.
        when (position) {
            2 -> {
                holder.binding.let {
                    it.llImgInfo.visibility = View.VISIBLE
                    it.rlOption.visibility = View.GONE
                    filed.callbackType = position + 1
                }
            }
            3 -> {
                holder.binding.let {
                    it.rlOption.visibility = View.VISIBLE
                    it.llImgInfo.visibility = View.GONE
                    filed.callbackType = position + 2
                }
            }
            else -> {
                holder.binding.let {
                    it.llImgInfo.visibility = View.GONE
                    it.rlOption.visibility = View.GONE
                    filed.callbackType = position + 1
                }
            }
        }

        // The refresh runs after both the visibility change and the field change, whichever branch
        // was taken.
        activity.mLastAdapterManager.notifyChanged()
    }
}
