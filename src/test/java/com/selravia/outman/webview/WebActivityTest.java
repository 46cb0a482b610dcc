/*
 * Logs in, clicks the third entry in the bar beside the home content frame, and opens a news item
 * by its title. The WebView is checked for the news URL on the configured server. The test then
 * calls the image bridge as the page script would, and shares through the toolbar's right-hand
 * text and its popup. Last, it builds the WeChat entry activity directly to hand it a success
 * response.
 */
package com.selravia.outman.webview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lzy.imagepicker.ui.ImagePreviewDeletActivity;
import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.food_safty.wxapi.WXEntryActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Training;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J12.4: a news page from the information tab: the page, its picture preview and the WeChat share. */
public class WebActivityTest extends AppTest {

    @Test
    public void newsPageWithPicturePreviewAndShare() {
        Activity home = Training.home("13800000001");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.fl_content).getParent()).getChildAt(1)).getChildAt(2).performClick();
        // Lets the tab's list load from the server, so the news item can be clicked by its visible
        // title.
        settle();
        Training.click(home, "Customers like the faster service");
        WebActivity web = Training.open(nextStarted());
        String page = server().baseUrl() + "h5/1505";
        // The layout holds the SDK's WebView; getView returns the Android WebView inside it, which
        // is the one the shadow can inspect.
        WebView view = (WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webView)).getView();
        assertEquals(page, Shadows.shadowOf(view).getLastLoadedUrl());

        // the page script's call when a picture is tapped
        String picture = server().baseUrl() + "pic/faster-service.png";
        ((ImageJsBridge) Shadows.shadowOf(view).getJavascriptInterface("java_obj")).imageClick(picture, new String[]{picture});
        // The bridge call must start the picture preview, taken as the next started intent.
        Intent preview = nextStarted();
        assertEquals(ImagePreviewDeletActivity.class.getName(), preview.getComponent().getClassName());

        // the news can be shared; with no WeChat on the device the request goes nowhere
        SelraviaToolBar bar = web.findViewById(R.id.toolbar);
        assertEquals("Share", bar.mTvRight.getText().toString());
        assertEquals(View.VISIBLE, bar.mTvRight.getVisibility());
        bar.mTvRight.performClick();
        settle();
        // The share popup is found through the application shadow, which tracks the most recently
        // shown popup window.
        android.widget.PopupWindow popup = Shadows.shadowOf(web.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Training.click(popup.getContentView(), "Share to friends");
        assertNull(ShadowToast.getTextOfLatestToast());

        // WeChat's answer comes back through its entry screen; a sent share is recorded
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
        // errCode 0 is WeChat's success code; onResp is called by hand because nothing else
        // delivers it here.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        entry.onResp(resp);
        settle();
        // After handling the answer, the entry screen finishes itself and shows its success toast
        // in the app's own wording.
        assertTrue(entry.isFinishing());
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
    }
}
