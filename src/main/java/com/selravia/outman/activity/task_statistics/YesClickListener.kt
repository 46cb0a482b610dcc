/*
 * Applies the rate typed into the edit popup to the item and its row.
 */
package com.selravia.outman.activity.task_statistics

import android.view.View

import com.selravia.business_manager.R
import com.selravia.outman.view.DecimalEditText

class YesClickListener(private val callback: RatePopupCallback) :View.OnClickListener{
    override fun onClick(v: View?) {
        callback.popup.dismiss()
        val item = callback.item
        item.rate =
                callback.popup.contentView.findViewById<DecimalEditText>(R.id.input_et).text.toString().toFloatOrNull() ?: return
            callback.holder.binding.tvRate.text = item.rateText
        callback.holder.binding.seekPb.progress = item.rate.toInt()
    }
}
