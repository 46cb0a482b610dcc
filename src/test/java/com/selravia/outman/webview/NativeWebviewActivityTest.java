/*
 * Starts from a fresh splash screen, follows it to the permission screen, and clicks the first
 * link in the consent dialog's message. That link must open the agreement page. The page's WebView
 * is checked for the bundled asset it loaded. The object registered as handler is then fetched
 * from the shadow and called as the page script would call it: once to show a toast, and once to
 * make the app evaluate JavaScript back into the page.
 */
package com.selravia.outman.webview;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.SplashActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Training;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J12.5: the agreement page of the first-start consent dialog, with its JS bridge. */
public class NativeWebviewActivityTest extends AppTest {

    @Test
    public void consentAgreementPageAndItsBridge() {
        // setup runs create, start and resume; settle then runs the splash's delayed work so it
        // starts the next screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        Training.open(nextStarted()); // the permission screen, with its consent dialog
        // The message TextView is the first child of the dialog's custom container, and its text
        // carries the link spans.
        TextView message = (TextView) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
        Spanned text = (Spanned) message.getText();
        // Index 0 takes the first link in the message, which must be the one that opens the
        // agreement page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        Activity page = Training.open(nextStarted());
        assertTrue(page instanceof NativeWebviewActivity);
        WebView view = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/user_agreement.html", Shadows.shadowOf(view).getLastLoadedUrl());

        // what the page's script calls through window.handler
        WebViewJsBridge bridge = (WebViewJsBridge) Shadows.shadowOf(view).getJavascriptInterface("handler");
        bridge.handleMessage("Agreement read");
        assertEquals("Agreement read", ShadowToast.getTextOfLatestToast());
        bridge.setWebViewTextCallback();
        // Runs pending main-looper work, so any posted evaluation has happened before the last
        // evaluated script is read.
        settle();
        assertEquals("setText('This is a text from Android which is set in the html page.')", Shadows.shadowOf(view).getLastEvaluatedJavascript());
    }
}
