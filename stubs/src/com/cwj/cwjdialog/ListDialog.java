// CwjDialog stand-in (com.cwj.cwjdialog, not served): a small replacement written from the app's callers; a bottom dialog listing names, with a cancel row.
package com.cwj.cwjdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class ListDialog extends Dialog {

    ListDialog(Context context) {
        super(context);
    }

    public static class ListDialogBuilder extends DialogBuilder {
        private final List<CharSequence> names;
        private String cancelText;
        private View.OnClickListener onCancelClickListener;
        private OnItemClickListener onItemClickListener;

        public ListDialogBuilder(Context context, List<CharSequence> names) {
            super(context);
            this.names = names;
        }

        public ListDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public ListDialogBuilder setOnCancelClickListener(View.OnClickListener listener) {
            this.onCancelClickListener = listener;
            return this;
        }

        public ListDialogBuilder setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public ListDialog create() {
            final ListDialog listDialog = new ListDialog(context);
            dialog = listDialog;

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.parseColor("#F2F2F2"));

            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < names.size(); i++) {
                final int position = i;
                TextView row = row(names.get(i));
                // The dialog closes first, then the listener hears which row was tapped.
                row.setOnClickListener(v -> {
                    listDialog.dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = 1;
                rows.addView(row, lp);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(rows);
            root.addView(scroll, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

            if (cancelText != null) {
                TextView cancel = row(cancelText);
                cancel.setOnClickListener(v -> {
                    if (onCancelClickListener != null) {
                        onCancelClickListener.onClick(v);
                    } else {
                        listDialog.dismiss();
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = dp(8);
                root.addView(cancel, lp);
            }

            listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            listDialog.setContentView(root);
            Window window = listDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return listDialog;
        }

        private TextView row(CharSequence text) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(16);
            tv.setTextColor(Color.parseColor("#252525"));
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundColor(Color.WHITE);
            tv.setPadding(0, dp(14), 0, dp(14));
            return tv;
        }
    }
}
