// CwjDialog stand-in (com.cwj.cwjdialog, not served): a small replacement written from the app's callers; a dialog with a title, a tip and No/Yes buttons.
package com.cwj.cwjdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TipsDialog extends Dialog {

    TipsDialog(Context context) {
        super(context);
    }

    public static class Builder extends DialogBuilder {
        private CharSequence title;
        private int titleSize = 16;
        private int titleColor;
        private CharSequence tips;
        private int tipsSize = 14;
        private int tipsColor;
        private int tipsGravity = Gravity.CENTER;
        private String yesText;
        private int yesSize = 14;
        private int yesColor;
        private int yesStyle = Typeface.NORMAL;
        private String noText;
        private int noSize = 14;
        private int noColor;
        private View.OnClickListener onYesClickListener;
        private View.OnClickListener onNoClickListener;
        private int backgroundResource;

        public Builder(Context context) {
            super(context);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** In sp. */
        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        /** A colour resource. */
        public Builder setTitleColor(int colorRes) {
            this.titleColor = colorRes;
            return this;
        }

        public Builder setTips(CharSequence tips) {
            this.tips = tips;
            return this;
        }

        public Builder setTipsSize(int size) {
            this.tipsSize = size;
            return this;
        }

        public Builder setTipsColor(int colorRes) {
            this.tipsColor = colorRes;
            return this;
        }

        /** An android.view.Gravity value for the tip text. */
        public Builder setTipsGravity(int gravity) {
            this.tipsGravity = gravity;
            return this;
        }

        /** A Typeface style for the Yes text, e.g. Typeface.BOLD. */
        public Builder setYesStyle(int style) {
            this.yesStyle = style;
            return this;
        }

        public Builder setYesText(String text) {
            this.yesText = text;
            return this;
        }

        public Builder setYesSize(int size) {
            this.yesSize = size;
            return this;
        }

        public Builder setYesColor(int colorRes) {
            this.yesColor = colorRes;
            return this;
        }

        public Builder setNoText(String text) {
            this.noText = text;
            return this;
        }

        public Builder setNoSize(int size) {
            this.noSize = size;
            return this;
        }

        public Builder setNoColor(int colorRes) {
            this.noColor = colorRes;
            return this;
        }

        public Builder setOnYesClickListener(View.OnClickListener listener) {
            this.onYesClickListener = listener;
            return this;
        }

        public Builder setOnNoClickListener(View.OnClickListener listener) {
            this.onNoClickListener = listener;
            return this;
        }

        public Builder setBackgroundResource(int resId) {
            this.backgroundResource = resId;
            return this;
        }

        public TipsDialog create() {
            final TipsDialog tipsDialog = new TipsDialog(context);
            dialog = tipsDialog;

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            if (backgroundResource != 0) {
                root.setBackgroundResource(backgroundResource);
            }
            int pad = dp(20);

            if (!TextUtils.isEmpty(title)) {
                TextView titleView = text(title, titleSize, titleColor);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(pad, pad, pad, 0);
                root.addView(titleView, matchWidth());
            }
            TextView tipsView = text(tips, tipsSize, tipsColor);
            tipsView.setGravity(tipsGravity);
            tipsView.setPadding(pad, pad, pad, pad);
            root.addView(tipsView, matchWidth());

            // An empty button text leaves that button out.
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (!TextUtils.isEmpty(noText)) {
                buttons.addView(button(noText, noSize, noColor, Typeface.NORMAL, onNoClickListener, tipsDialog),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            if (!TextUtils.isEmpty(yesText)) {
                buttons.addView(button(yesText, yesSize, yesColor, yesStyle, onYesClickListener, tipsDialog),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(buttons, matchWidth());

            tipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tipsDialog.setContentView(root);
            Window window = tipsDialog.getWindow();
            if (window != null && backgroundResource != 0) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            return tipsDialog;
        }

        private LinearLayout.LayoutParams matchWidth() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private TextView text(CharSequence value, int sizeSp, int colorRes) {
            TextView tv = new TextView(context);
            tv.setText(value);
            tv.setTextSize(sizeSp);
            if (colorRes != 0) {
                tv.setTextColor(ContextCompat.getColor(context, colorRes));
            }
            return tv;
        }

        // A button with no listener just closes the dialog.
        private TextView button(String value, int sizeSp, int colorRes, int style, final View.OnClickListener listener,
                                final Dialog owner) {
            TextView tv = text(value, sizeSp, colorRes);
            tv.setGravity(Gravity.CENTER);
            tv.setTypeface(Typeface.DEFAULT, style);
            tv.setPadding(0, dp(14), 0, dp(14));
            tv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    owner.dismiss();
                }
            });
            return tv;
        }
    }
}
