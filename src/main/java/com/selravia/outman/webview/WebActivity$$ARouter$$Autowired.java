/*
 * Fills WebActivity's routed fields from its launch intent, using the same keys as the fields'
 * Autowired names; WebActivity runs it through ARouter's inject in onCreate.
 */
package com.selravia.outman.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.loadUrl = substitute.getIntent().getStringExtra("load_url");
    substitute.webTitle = substitute.getIntent().getStringExtra("web_title");
    substitute.webType = substitute.getIntent().getStringExtra("web_type");
    // Without a "news_id" extra the field keeps its current value, 0, so no share details are
    // requested.
    substitute.newsId = substitute.getIntent().getLongExtra("news_id", substitute.newsId);
  }
}
