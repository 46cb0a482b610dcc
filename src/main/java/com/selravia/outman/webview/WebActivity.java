/*
 * Shows a web page chosen by routing extras and links it with native image preview and WeChat
 * sharing. onCreate injects the extras and loads the page behind a loading dialog. For a positive
 * newsId it also requests share details, which ShareInfoCallback turns into a share button and
 * popup. Each time loading reaches 100%, the image bridge gets the page's scheme and host, and an
 * interval keeps injecting a script that routes image clicks to ImageJsBridge. A successful share
 * reported through EventBus is recorded with the detail request's params.
 */
package com.selravia.outman.webview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selravia.business_manager.base_classes.BaseActivity;
import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.rx.ErrorObserver;
import com.selravia.business_manager.utils.DateUtils2;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.outman.net.RxSchedulers;
import com.selravia.outman.saas.wxapi.PayResultEvent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Android与JS交互传参以及图片查看
 */
@Route(path = "/selravia/web_act")
public class WebActivity extends BaseActivity {
  /**
   * This field is package-visible so the share callbacks and listeners can change its right-hand
   * button.
   */
  SelraviaToolBar toolBar;
  @Autowired(name = "load_url")
  String loadUrl;
  @Autowired(name = "web_title")
  String webTitle;

  @Autowired(name = "web_type")
  String webType;   //web 类型

  @Autowired(name = "news_id")
  long newsId = 0l;     //新闻id


  private WebView webView;
  private LoadingDialog loadingDialog;
  private IWXAPI wxApi;  //微信api
  /**
   * Built by requestNewsDetail and reused unchanged for shareRecord after a successful share.
   */
  private HashMap<String, String> params;

  private ImageJsBridge imageBridge; //图片查看

  private void requestNewsDetail() {
    params = new HashMap<>();
    params.put("type", webType);
    params.put("newsId", newsId + "");
    RetrofitClient.getApi().newsEncodeDetail(params).compose(RxSchedulers.applySchedulers())
        .subscribe(new ShareInfoCallback(this, this, false));
  }


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web);
    DateUtils2.initActivity(this);
    // Injection must come before setTitle, loadPage and the newsId check, because all of them read
    // the routed fields.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    loadingDialog = new LoadingDialog(this);
    loadingDialog.setLoadingText("加载中").setInterceptBack(false).setLoadSpeed(LoadingDialog.Speed.SPEED_ONE).setRepeatCount(0).setLoadStyle(1);
    EventBus.getDefault().register(this);

    String wxSeKey = getResources().getString(R.string.wx_share_key);
    wxApi = WXAPIFactory.createWXAPI(this, wxSeKey, true);
    wxApi.registerApp(wxSeKey);

    toolBar = findViewById(R.id.toolbar);
    toolBar.setTitle(webTitle);

    // initWebView must run before loadPage: the chrome client dereferences imageBridge once
    // progress hits 100, and the back listener below uses webView.
    initWebView();
    toolBar.setLeftOnClickListener(v -> {
      if (webView.canGoBack()) {
        webView.goBack();
      } else {
        finish();
      }
    });

    loadPage();
    if (newsId > 0) {
      requestNewsDetail();
    }
  }


  /**
   * 初始化WebView
   */
  private void initWebView() {
    webView = findViewById(R.id.webView);
    webView.getSettings().setJavaScriptEnabled(true);


    webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // This runs for every completed load, so the base URL follows navigation, and each run
        // adds a further interval to getDisposables().
        if (newProgress >= 100) {
          loadingDialog.close();
          Uri mUri = Uri.parse(view.getUrl());
          // Only the scheme and host are kept, so ImageJsBridge resolves a source like "/a.png"
          // against the host root, not against the page's path.
          imageBridge.setBaseUrl(mUri.getScheme() + "://" + mUri.getHost());

          // 处理图片查看
          getDisposables().add(
              io.reactivex.Observable.interval(1, TimeUnit.SECONDS).compose(RxSchedulers.<Long>applySchedulers()).subscribe(new Consumer<Long>() {
                @Override public void accept(Long aLong) throws Exception {
                  // Re-running every second gives handlers to images added after the load; because
                  // onclick is assigned rather than added, a repeat replaces the handler instead
                  // of stacking a second one.
                  injectImageClickScript();
                }
              }));
        }
      }
    });


    imageBridge = new ImageJsBridge(this);
    webView.addJavascriptInterface(imageBridge, "java_obj");
  }


  /**
   * WebView 注入 获取html 图片 url 的js代码
   */
  private void injectImageClickScript() {
    // Every img element gets a handler that passes its own src and the array of all srcs to
    // imageClick on java_obj, the name registered in initWebView.
    String jsCode = "javascript:" +
        "(function(){" +
        "var objs = document.getElementsByTagName(\"img\"); " +
        "var array=new Array(); " +
        "for(var j=0;j<objs.length;j++){" +
        "    array[j]=objs[j].src; " +
        "}" +
        "for(var i=0;i<objs.length;i++)  {" +
        "    objs[i].onclick=function()      {" +
        "          window.java_obj.imageClick(this.src,array);" +
        "      }  " +
        "}" +
        "})()";

    evaluateScript(jsCode);
  }


  private void evaluateScript(String jsCode) {
    // The javascript: prefix stays on the newer path too, where it parses as a statement label, so
    // the same string works with both calls.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      webView.evaluateJavascript(jsCode, null);
    } else {
      webView.loadUrl(jsCode);
    }
  }


  private void loadPage() {
    loadingDialog.show();
    if (loadUrl.contains("http") || loadUrl.contains("file://")) {
      webView.loadUrl(loadUrl);
      Log.i("1dd", loadUrl);
    } else {
      webView.loadUrl("http://" + loadUrl);
    }
  }


  /**
   * 分享微信 0 表示对话 1 表示朋友圈
   *
   * @param share_model true 分享到朋友圈，false 分享到对话
   * @param msg 分享的消息
   */
  public void shareToWeChat(boolean share_model, WXMediaMessage msg) {
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    req.scene = share_model ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    wxApi.sendReq(req);
  }


  @Override protected void onDestroy() {
    if (webView != null) {
      webView.destroy();
    }
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }


  @Subscribe
  public void onEventMainThread(PayResultEvent event) {
    // Only type 2 events are handled here as share results; all other types are ignored.
    if (event.getType() != 2) {
      return;
    }
    switch (event.getErrCode()) {
      case 0:
        Log.i("kelden", "微信分享成功.....");

        // On success the share is reported with the params from requestNewsDetail, and the toast
        // shows only once the server answers.
        RetrofitClient.getApi().shareRecord(params).compose(RxSchedulers.applySchedulers())
            .subscribe(new ErrorObserver<String>(this, false) {
              @Override public void onNext(String s) {
                super.onNext(s);
                Toast.makeText(WebActivity.this, "分享成功！", Toast.LENGTH_SHORT).show();
              }
            });

        break;
      case -2:
        Log.i("kelden", "微信分享取消.....");
        break;
      case -4:
        Log.i("kelden", "微信分享被拒绝.....");
        break;
      default:
        break;
    }
  }


  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }


  @Override public void onResume() {
    super.onResume();
    if (webView != null) {
      // JavaScript is turned off in onStop and switched back on here when the activity returns.
      webView.getSettings().setJavaScriptEnabled(true);
    }
  }


  @Override protected void onStop() {
    super.onStop();
    if (webView != null) {
      webView.getSettings().setJavaScriptEnabled(false);
    }
  }


  /**
   * 压缩到32K
   */
  final byte[] compressBitmap(Bitmap image) {
    // Here inSampleSize only serves as the divisor 2 for the scaling below.
    BitmapFactory.Options newOpts = new BitmapFactory.Options();
    newOpts.inSampleSize = 2;

    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int options = 100;
    // While the JPEG exceeds 32768 bytes, quality steps 100, 100, 90 and down to 20; options is
    // then 10 and the loop breaks. The scaling loop below therefore only runs after that break,
    // and it always compresses at options + 10, which is 20.
    while (baos.toByteArray().length > 32768) {
      if (options == 10) {
        break;
      }
      baos.reset();
      image.compress(Bitmap.CompressFormat.JPEG, options, baos);
      options -= 10;
    }
    // Each pass halves the width and height, for example 800x600 to 400x300 to 200x150, until the
    // JPEG fits or a side reaches 1 pixel. The replaced bitmap is recycled unless
    // createScaledBitmap returned the same object.
    while (baos.toByteArray().length > 32768 && image.getWidth() > 1 && image.getHeight() > 1) {
      Bitmap scaled = Bitmap.createScaledBitmap(image, image.getWidth() / newOpts.inSampleSize,
          image.getHeight() / newOpts.inSampleSize, true);
      if (scaled != image) {
        image.recycle();
      }
      image = scaled;
      baos.reset();
      image.compress(Bitmap.CompressFormat.JPEG, options + 10, baos);
    }
    // The bitmap passed in is also recycled when no scaling happened, so callers must not use it
    // after this call.
    image.recycle();
    byte[] bytes = baos.toByteArray();
    try {
      baos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bytes;
  }
}
