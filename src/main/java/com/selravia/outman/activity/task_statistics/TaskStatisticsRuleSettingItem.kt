package com.selravia.outman.activity.task_statistics

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.models.stripTrailingZeros
import me.gujun.android.span.span

@Keep
data class TaskStatisticsRuleSettingItem(var rateName: String, var rateType: String, var rate: Float) {
    /**
     * Shows the localized "less" text, then the rate and a percent sign, so rate holds a
     * percentage value.
     */
    fun getRateText(): CharSequence {
        return span {
            o(span { k(App.getInstance().getString(R.string.less)) })
            o(span {
                k(rate.stripTrailingZeros() + "%")
                l(ContextCompat.getColor(App.getInstance(), R.color.blue_tab_select))
            })
        }
    }
}
