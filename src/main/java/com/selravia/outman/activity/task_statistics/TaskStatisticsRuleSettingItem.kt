/*
 * Holds one rule row (name, type, rate) and builds its display text: the localized "less" string
 * followed by the rate with a percent sign, colored blue.
 */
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
     * Built anew on each read, so the text and color come from the app's resources at that moment.
     */
    val rateText: CharSequence
        get() = span {
            +span { text = App.getInstance().getString(R.string.less) }
            +span {
                text = rate.stripTrailingZeros().toString() + "%"
                textColor = ContextCompat.getColor(App.getInstance(), R.color.blue_tab_select)
            }
        }
}
