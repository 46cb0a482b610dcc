/*
 * Handles the downloaded share thumbnail. It decodes the response body and stores a compressed
 * copy as the WeChat message thumbnail. Only after that does it attach one click listener to both
 * popup entries and the toolbar's share button, so every share from those controls carries the
 * thumbnail whenever one was decoded.
 */
package com.selravia.outman.webview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.selravia.business_manager.base_classes.BaseActivity;
import com.selravia.business_manager.rx.ErrorObserver;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.wanglu.lib.BasePopup;

import okhttp3.ResponseBody;

import retrofit2.Response;

class ShareImageCallback extends ErrorObserver<Response<ResponseBody>> {
    /**
     * These fields are package-visible because ShareViewClickListener reads them when a click
     * arrives.
     */
    final ShareInfoCallback shareInfoCallback;
    final WXMediaMessage message;
    final BasePopup popup;
    final View sessionView;
    final View timelineView;

    ShareImageCallback(ShareInfoCallback shareInfoCallback, BaseActivity baseActivity, boolean isShowLoading, WXMediaMessage message, BasePopup popup, View view1, View view2) {
        super(baseActivity, isShowLoading);
        this.shareInfoCallback = shareInfoCallback;
        this.message = message;
        this.popup = popup;
        this.sessionView = view1;
        this.timelineView = view2;
    }

    @Override
    public void onNext(Response<ResponseBody> responseBodyResponse) {
        super.onNext(responseBodyResponse);
        ResponseBody body = responseBodyResponse.body();
        // A missing body or undecodable bytes give a null bitmap; the message is then shared
        // without a thumbnail, but the listeners are still attached.
        Bitmap bitmap = body == null ? null : BitmapFactory.decodeStream(body.byteStream());
        if (bitmap != null) {
            message.thumbData = shareInfoCallback.webActivity.compressBitmap(bitmap);  //缩略图
        }
        ShareViewClickListener listener = new ShareViewClickListener(this);
        sessionView.setOnClickListener(listener);
        timelineView.setOnClickListener(listener);
        shareInfoCallback.webActivity.toolBar.setRightOnClickListener(listener);
    }
}
