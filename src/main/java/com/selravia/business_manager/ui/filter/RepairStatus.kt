/*
 * Repair statuses, each pairing a numeric key from 1 to 5 with display text.
 */
package com.selravia.business_manager.ui.filter

import androidx.annotation.Keep

@Keep
enum class RepairStatus(var key:Int,var value:String){
    DaiQueDing(1,"待确定维修日期"),
    DaiWeiXiu(2,"待维修"),
    YiChaoShi(3,"已超时"),
    DaiYanShou(4,"待验收"),
    YiYanShou(5,"已验收");
}
