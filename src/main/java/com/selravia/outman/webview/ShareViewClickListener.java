/*
 * Uses the same dispatch as ShareItemClickListener, but reads the message and popup through the
 * ShareImageCallback that created it, so the message already carries the thumbnail.
 */
package com.selravia.outman.webview;

import android.view.View;

import com.selravia.business_manager.food_safty.R;

class ShareViewClickListener implements View.OnClickListener {
    final ShareImageCallback shareImageCallback;

    ShareViewClickListener(ShareImageCallback shareImageCallback) {
        this.shareImageCallback = shareImageCallback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sf:
                shareImageCallback.shareInfoCallback.webActivity.shareToWeChat(false, shareImageCallback.message);
                break;
            case R.id.tv_sq:
                shareImageCallback.shareInfoCallback.webActivity.shareToWeChat(true, shareImageCallback.message);
                break;
            default:
                // Any view other than the two popup entries, here the toolbar's share button,
                // opens the popup.
                shareImageCallback.popup.showAtDirectionByView(shareImageCallback.shareInfoCallback.webActivity.findViewById(R.id.rl_web_main), -3);
                break;
        }
    }
}
