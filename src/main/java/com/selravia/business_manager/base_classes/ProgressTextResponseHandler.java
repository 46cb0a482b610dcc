/*
 * Handles text HTTP responses from the async HTTP library and can show a spinner dialog for the
 * time between onStart and onFinish. A success body is only logged when it looks like a JSON
 * object. Any other success body is passed on to onFailure with a fixed message instead. onFailure
 * chooses the toast by status: for 400 it shows the body's "msg", for 500 the body's numeric
 * "code", and for any other status a generic text.
 */
package com.selravia.business_manager.base_classes;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.selravia.App;
import com.selravia.business_manager.utils.LogUtils;
import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressTextResponseHandler extends TextHttpResponseHandler {
    private static final String logTag = "c";
    protected static Gson gson = new Gson();
    private ProgressDialog progressDialog;
    private boolean showProgress;

    /**
     * The dialog is built only when showProgress is true, so progressDialog stays null otherwise;
     * onStart and onFinish check both flags before touching it.
     */
    public ProgressTextResponseHandler(Context context, boolean showProgress) {
        this.showProgress = showProgress;
        if (this.showProgress) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A 400 body is parsed as JSON and toasted only if "msg" is non-empty; a body that does
        // not parse only prints a stack trace, with no toast.
        if (statusCode == 400) {
            try {
                JSONObject object = new JSONObject(responseString);
                if (!TextUtils.isEmpty(object.optString("msg"))) {

                    Toast.makeText(App.getInstance(), object.optString("msg"),
                            Toast.LENGTH_SHORT).show();

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (statusCode == 500) {
            if (!TextUtils.isEmpty(responseString)) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // getInt throws when "code" is missing or not numeric, which skips both log
                    // and toast; for example {"code":12} toasts "(500,12)".
                    int errorCode = jsonObject.getInt("code");

                    LogUtils.error(logTag, "onFailure: errorCode:"+errorCode);
                    Toast.makeText(App.getInstance(), "网络错误:(500," + errorCode + ")",
                            Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            Toast.makeText(App.getInstance(), "网络错误！",
                    Toast.LENGTH_SHORT).show();
            LogUtils.info(logTag, "onFailure: " + responseString);
        }


    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (showProgress && progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showProgress && progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

        // Only the first and last characters are checked, so "{abc}" passes without ever being
        // parsed.
        if (responseString != null && responseString.startsWith("{") && responseString.endsWith("}")) {

            LogUtils.info(logTag, "onSuccess: -->" + responseString);
            return;
        }
        // The status code is passed through unchanged, so a 200 with a non-JSON body reaches the
        // final else branch: generic toast, and the fixed string is logged.
        onFailure(statusCode, headers, "返回Json格式错误", null);

    }
}
