// CwjDialog stand-in (com.cwj.cwjdialog, not served): a small replacement written from the app's callers; the base of the dialog builders.
package com.cwj.cwjdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class DialogBuilder {

    /** Told which row of a list dialog was tapped. */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    protected final Context context;
    /** The dialog made by create(). */
    protected Dialog dialog;

    protected DialogBuilder(Context context) {
        this.context = context;
    }

    protected int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
