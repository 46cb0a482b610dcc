/*
 * Shows agreement text on a screen: onCreate inflates the layout, applies the shared window setup,
 * then fills the content view with the string that readAgreementText builds from an app asset.
 */
package com.selravia.outman.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.selravia.business_manager.base_classes.BaseActivity;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DateUtils2;

import java.io.IOException;
import java.io.InputStream;

public class UserAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement_act);
        DateUtils2.setupWindow(this);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(readAgreementText(this));
    }

    /**
     * Reads the asset with one read into a buffer sized by available() and decodes it with the
     * platform default charset; on an IOException it logs the trace and returns null, which
     * onCreate passes straight to setText.
     */
    public String readAgreementText(Context context) {
        InputStream in = null;
        String text = null;
        try {
            in = context.getResources().getAssets().open("");
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            text = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // the stream stays null when the asset could not be opened
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

}
