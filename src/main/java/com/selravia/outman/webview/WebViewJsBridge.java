/*
 * JavaScript interface that shows page messages as long toasts. On request it also calls the
 * page's setText with a fixed string through JsScriptHelper, which runs the call on the WebView's
 * thread.
 */
package com.selravia.outman.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

public class WebViewJsBridge {
    private Context context;
    private WebView webView;

    public WebViewJsBridge(Context context, WebView webView) {
        this.webView = webView;
        this.context = context;
    }

    @JavascriptInterface
    public void handleMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void setWebViewTextCallback() {
        String jsCode = JsScriptHelper.buildJsCall("setText", "This is a text from Android which is set in the html page.");
        JsScriptHelper.evaluateJs(webView, jsCode);
    }
}
