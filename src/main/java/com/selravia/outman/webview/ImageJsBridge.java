/*
 * Receives image clicks from page JavaScript and opens the native previewer. The page sends the
 * clicked source and the list of all image sources. Sources not starting with "http" are joined to
 * the base URL that WebActivity sets after each load, and the clicked entry's position picks the
 * starting image.
 */
package com.selravia.outman.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.selravia.business_manager.base_classes.BaseActivity;
import com.selravia.outman.adapter.MatisseHelper;
import com.selravia.business_manager.ui.task_changgui.UploadStatus;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImageJsBridge {
  private Context context;
  private MatisseHelper imageHelper;
  private String baseUrl;
  private ArrayList<String> parsedHtml;


  /**
   * The context is cast to BaseActivity for the previewer, so any other Context throws
   * ClassCastException.
   */
  public ImageJsBridge(Context activity) {
    context = activity;
    imageHelper = new MatisseHelper();
    imageHelper.attach((BaseActivity) context);
  }


  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }


  @JavascriptInterface
  public void imageClick(String imgUrl, String[] urls) {
    Log.i("ddd", "openImage: " + imgUrl);
    ArrayList<ImageItem> images = new ArrayList();

    if (urls == null) {
      return;
    }

    int ii = 0;   //选中的索引
    int i = 0;

    for (String url : urls) {
      if (!url.startsWith("http")) {
        url = baseUrl + url;
      }

      ImageItem image = new ImageItem();
      image.path = url;
      image.url = url;
      image.uploadStatus = UploadStatus.SUCCESS.getStatus();
      images.add(image);

      // If several entries match, the last one wins; with no match the preview starts at index 0.
      if (TextUtils.equals(imgUrl, url)) {
        ii = i;
      }
      i++;
    }

    imageHelper.previewImage(ii, images, true);
  }


  @JavascriptInterface
  public void showHtmlText(String html) {
    parsedHtml = HtmlImageParser.parse(html);
  }
}
