package com.selravia.outman.activity.msg_center

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.outman.models.MsgModuleListItem

class MessageItemClickListener(private val item: MsgModuleListItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/selravia/exact_msg_list")
            .withInt("function_type", item.functionType)
            .withString("function_title", item.functionTitle)
            .navigation()
        // Clears the count only on this item. MessageCenterActivity.onResume redraws the list, so
        // the badge is gone on return.
        item.msgCount = 0
    }
}
