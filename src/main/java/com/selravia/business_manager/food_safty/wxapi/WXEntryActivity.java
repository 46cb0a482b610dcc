/*
 * Receives WeChat callbacks for this app. Each incoming intent goes to handleIntent, which calls
 * onReq or onResp. Responses are sent to EventBus subscribers, and the screen closes after every
 * callback.
 */
package com.selravia.business_manager.food_safty.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.saas.wxapi.PayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen (WeChat opens <applicationId>.wxapi.WXEntryActivity): hands the result
 * of a share to the web page that started it as a PayResultEvent, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  private IWXAPI wxApi;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The API object must be created before any handleIntent call, so onNewIntent depends on
    // onCreate having run first.
    wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_share_key), false);
    // A false return means the intent could not be handled, so the activity closes at once instead
    // of staying open and empty.
    if (!wxApi.handleIntent(getIntent(), this)) {
      finish();
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent keeps getIntent in line with the callback now being handled.
    setIntent(intent);
    wxApi.handleIntent(intent, this);
  }

  /**
   * Requests coming from WeChat are not acted on; the screen simply closes.
   */
  @Override public void onReq(BaseReq req) {
    finish();
  }

  @Override public void onResp(BaseResp resp) {
    // Subscribers of the default bus receive the response type and errCode, and the screen closes
    // right after posting.
    EventBus.getDefault().post(new PayResultEvent(resp.getType(), resp.errCode));
    finish();
  }
}
