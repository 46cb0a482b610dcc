package com.selravia.outman.webview;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsScriptHelper {

  public static void evaluateJs(final WebView webView, final String jsScript) {
    if (webView == null) {
      return;
    }

    webView.post(new Runnable() {
      @Override public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          webView.evaluateJavascript(jsScript, new ValueCallback<String>() {
            @Override public void onReceiveValue(String s) {
            }
          });
        } else {
          webView.loadUrl("javascript:" + jsScript);
        }
      }
    });
  }


  public static String buildJsCall(String method, Object... args) {
    StringBuilder builder = new StringBuilder(method);
    builder.append('(');
    int count = args.length;
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof String) {
        builder.append("'");
      }
      builder.append(args[i]);
      if (args[i] instanceof String) {
        builder.append("'");
      }
      if (i != count - 1) {
        builder.append(",");
      }
    }
    builder.append(')');
    return builder.toString();
  }
}
