/*
 * Holds one history record of a certificate result and builds its display text. entryName joins a
 * localized label with the creator's name in blue; tapping the name fetches that user's details.
 * entryTimeStr formats createTime as a year-month-day date.
 */
package com.selravia.outman.models

import com.selravia.App
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.Utils
import com.selravia.outman.login.ContactDetail
import me.gujun.android.span.span
import java.io.Serializable

data class HistoryVoListItem(
    val certificateNumber: String = "",
    val createTime: Long = 0L,
    val certResultId: Long = 0,   //证书ID
    val createUserId: Long = 0,
    val createUserName: String = "",
    val imgUrl: String = ""
) :Serializable {
    /**
     * isHistory is declared in the body, so the data-class equals, hashCode, copy and toString
     * ignore it.
     */
    var isHistory = true  //默认为true


    val entryName: CharSequence
        get() {
            // The span is rebuilt on every read, so each access creates new span objects and a new
            // click handler.
            return span {
                +App.getInstance().getString(R.string.Recordor_f)
                +span(createUserName) {
                    // 文字颜色
                    textColor = 0xFF3C8FF1.toInt()
                    // 点击后打开记录人详情
                    onClick = {
                        ContactDetail.fetchUserDetail(createUserId, it.context as BaseActivity)

                    }
                }
            }
        }

    val entryTimeStr: CharSequence
        get() {
            return Utils.getDateFromPattern(createTime, "yyyy-MM-dd")
        }
}
