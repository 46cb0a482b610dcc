/*
 * Styles one three-cell table row held by a binding Holder. The object is a function of the
 * holder, so it can be passed wherever such a callback is expected. invoke only delegates to
 * styleCell. styleCell picks the cell backgrounds from the item's style number and shows or hides
 * the middle score cell.
 */
package com.selravia.outman.fragment

import android.os.Build
import android.text.TextUtils
import android.view.View
import com.selravia.business_manager.databinding.TableCellBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.data.user.UserManager
import com.github.nitrico.lastadapter.Holder
import org.jetbrains.anko.backgroundResource

object CellStyler : (Holder<TableCellBinding>) -> Unit {
    override fun invoke(holder: Holder<TableCellBinding>) {
        //设置表格样式
        styleCell(holder)


    }

    /**
     * 设置表格样式
     */
    fun styleCell(holder: Holder<TableCellBinding>) {
        // Backgrounds are only replaced on API 23 and above; on older devices the cells keep
        // whatever the layout sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Style 1 gets the top-row drawables, style 2 the gray drawables, and any other value
            // the plain middle-row drawables.
            when (holder.binding.item!!.style()) {
                1 -> {
                    holder.binding.tv1.backgroundResource = R.drawable.table_top_left
                    holder.binding.tv2.backgroundResource = R.drawable.table_top_middle
                    holder.binding.tv3.backgroundResource = R.drawable.table_top_right
                }

                2 -> {
                    holder.binding.tv1.backgroundResource = R.drawable.table_mid_mid_gray
                    holder.binding.tv2.backgroundResource = R.drawable.table_mid_mid_gray
                    holder.binding.tv3.backgroundResource = R.drawable.table_bottom_right_gray
                }
                else -> {
                    holder.binding.tv1.backgroundResource = R.drawable.table_mid_left
                    holder.binding.tv2.backgroundResource = R.drawable.table_mid_mid
                    holder.binding.tv3.backgroundResource = R.drawable.table_mid_right

                }
            }

        }

        // TextUtils.isEmpty is true for both null and "", so a missing score hides tv2, as does a
        // user set to hide scores. Both branches set visibility because holders are reused, and a
        // GONE left from an earlier row would otherwise stay.
        if (TextUtils.isEmpty(holder.binding.item!!.score()) ||UserManager.currentUser().isHideScore  ) {
            holder.binding.tv2.visibility = View.GONE
        } else {
            holder.binding.tv2.visibility = View.VISIBLE
        }

    }
}
