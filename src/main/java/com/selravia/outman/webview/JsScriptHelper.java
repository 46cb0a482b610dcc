/*
 * Helpers for running JavaScript in a platform WebView: buildJsCall turns a function name and
 * arguments into a call expression, and evaluateJs runs such a script on the view's thread.
 */
package com.selravia.outman.webview;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsScriptHelper {

  public static void evaluateJs(final WebView webView, final String jsScript) {
    if (webView == null) {
      return;
    }

    // Posting to the view lets callers that run off the UI thread, such as JavascriptInterface
    // methods, use this helper.
    webView.post(new Runnable() {
      @Override public void run() {
        // evaluateJavascript needs API 19, so older devices run the script as a javascript: URL;
        // the result is discarded on both paths.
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


  /**
   * Strings are escaped and wrapped in single quotes; other arguments, null included, go in
   * unquoted by their string form, so ("f", "it's", 3) gives f('it\'s',3).
   */
  public static String buildJsCall(String method, Object... args) {
    StringBuilder builder = new StringBuilder(method);
    builder.append('(');
    int count = args.length;
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof String) {
        builder.append("'");
      }
      builder.append(args[i] instanceof String ? escapeJs((String) args[i]) : args[i]);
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

  private static String escapeJs(String s) {
    StringBuilder out = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '\\': out.append("\\\\"); break;
        case '\'': out.append("\\'"); break;
        case '\n': out.append("\\n"); break;
        case '\r': out.append("\\r"); break;
        case '\u2028': out.append("\\u2028"); break;
        case '\u2029': out.append("\\u2029"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }
}
