/*
 * Click handler used when the message has no thumbnail. The two popup entries send the message to
 * WeChat, and any other view, which here is the toolbar's share button, opens the popup.
 */
package com.selravia.outman.webview;

import android.view.View;

import com.selravia.business_manager.food_safty.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.wanglu.lib.BasePopup;

class ShareItemClickListener implements View.OnClickListener {
    final ShareInfoCallback shareInfoCallback;
    final WXMediaMessage message;
    final BasePopup popup;

    ShareItemClickListener(ShareInfoCallback shareInfoCallback, WXMediaMessage message, BasePopup popup) {
        this.shareInfoCallback = shareInfoCallback;
        this.message = message;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_sf passes false, which shares to a chat; tv_sq passes true, which shares to the
            // timeline.
            case R.id.tv_sf:
                shareInfoCallback.webActivity.shareToWeChat(false, message);
                break;
            case R.id.tv_sq:
                shareInfoCallback.webActivity.shareToWeChat(true, message);
                break;
            default:
                // The popup is anchored to the page's root layout, rl_web_main.
                popup.showAtDirectionByView(shareInfoCallback.webActivity.findViewById(R.id.rl_web_main), -3);
                break;
        }
    }
}
