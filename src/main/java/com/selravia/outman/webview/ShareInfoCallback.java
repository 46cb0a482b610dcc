/*
 * Reacts to the news sharing details that WebActivity requests. When sharing is allowed, it shows
 * a share button on the toolbar and builds the share popup. It also builds a WeChat web-page
 * message from the details' URL, title and description. Without an image URL the click listeners
 * are attached at once. Otherwise the image is downloaded first and ShareImageCallback attaches
 * them, so until that reply arrives this code sets no listener on the share controls.
 */
package com.selravia.outman.webview;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.selravia.business_manager.base_classes.BaseActivity;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.rx.ErrorObserver;
import com.selravia.outman.models.NewsSharingDetail;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.outman.net.RxSchedulers;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.wanglu.lib.BasePopup;
import com.wanglu.lib.WPopParams;

class ShareInfoCallback extends ErrorObserver<NewsSharingDetail> {
    /**
     * This field is package-visible so that both listener classes and ShareImageCallback can reach
     * the activity through it.
     */
    final WebActivity webActivity;

    ShareInfoCallback(WebActivity webActivity, BaseActivity baseActivity, boolean isShowLoading) {
        super(baseActivity, isShowLoading);
        this.webActivity = webActivity;
    }

    @Override
    public void onNext(NewsSharingDetail newsSharingDetail) {
        super.onNext(newsSharingDetail);
        // When getCanShare() is false, nothing is shown and the toolbar is left as it was.
        if (newsSharingDetail.getCanShare()) {
            webActivity.toolBar.setRightVisible();
            webActivity.toolBar.setRightText(webActivity.getString(R.string.share));
            BasePopup popup = new BasePopup(new WPopParams(R.layout.share_popup, webActivity, false, 0.4f, true, -1, WindowManager.LayoutParams.WRAP_CONTENT), null);
            // tv_sf and tv_sq are the two popup entries; the listeners map them to chat sharing
            // and timeline sharing.
            View view1 = popup.findViewById(R.id.tv_sf);
            View view2 = popup.findViewById(R.id.tv_sq);
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = newsSharingDetail.getUrl();
            final WXMediaMessage message = new WXMediaMessage(webpage);
            message.title = newsSharingDetail.getTitle();
            message.description = newsSharingDetail.getDescription();
            if (TextUtils.isEmpty(newsSharingDetail.getImgUrl())) {
                ShareItemClickListener listener = new ShareItemClickListener(this, message, popup);
                view1.setOnClickListener(listener);
                view2.setOnClickListener(listener);
                webActivity.toolBar.setRightOnClickListener(listener);
            } else {
                RetrofitClient.getApi().getPicBitmap(newsSharingDetail.getImgUrl()).compose(RxSchedulers.applySchedulers())
                        .subscribe(new ShareImageCallback(this, webActivity, false, message, popup, view1, view2));
            }
        }
    }

    /**
     * This overrides the parent's error handling without calling it, so a failed request only
     * prints the stack trace.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
