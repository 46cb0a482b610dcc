// Stand-in for Android-PickerView 4.x's BasePickerView (com.bigkoo.pickerview.view): a small replacement written from the app's callers; a title bar (cancel, title, submit) over the wheels, shown in a dialog or at the bottom of the activity.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Builds the picker's title bar and a row of platform NumberPicker wheels, then shows them in a
 * Dialog or lays them over the activity's content view. Unlike the library, showing and dismissing
 * have no animation. A bottom picker whose context is not an Activity is never shown.
 */
public class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final ViewGroup rootView;
    protected final ViewGroup contentContainer;
    /** Row the subclasses put their wheels in. */
    protected final LinearLayout wheelsLayout;
    private Dialog mDialog;
    private boolean showing;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        float density = context.getResources().getDisplayMetrics().density;

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        contentContainer = content;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        if (options.isDialog) {
            lp.leftMargin = lp.rightMargin = (int) (30 * density);
        }
        rootView.addView(contentContainer, lp);

        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(0xFFF5F5F5);
        content.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        TextView btnCancel = titleButton("取消", options.textColorCancel, RelativeLayout.ALIGN_PARENT_LEFT, titleBar);
        btnCancel.setOnClickListener(v -> dismiss());
        TextView btnSubmit = titleButton("确定", options.textColorConfirm, RelativeLayout.ALIGN_PARENT_RIGHT, titleBar);
        btnSubmit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        TextView tvTitle = titleButton(options.textContentTitle, options.textColorTitle, RelativeLayout.CENTER_IN_PARENT, titleBar);
        // the library's layout names its title view tvTitle; callers find it by that id
        int titleId = context.getResources().getIdentifier("tvTitle", "id", context.getPackageName());
        if (titleId != 0) {
            tvTitle.setId(titleId);
        }

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        content.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) dismiss();
        });
        if (options.isDialog) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(options.cancelable);
            mDialog.setContentView(rootView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mDialog.setOnDismissListener(d -> showing = false);
        }
    }

    private TextView titleButton(String text, int color, int rule, RelativeLayout bar) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        bar.addView(tv, lp);
        return tv;
    }

    /** A wheel for the row, with the builder's text size. */
    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker.setTextSize exists only from API 29, so on older devices the wheels keep
        // the platform text size and textSizeContent is ignored, whereas the library's wheels
        // always use it.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Hands the picked value to the listener; called when submit is tapped. */
    protected void returnData() {
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    public boolean isShowing() {
        return isDialog() ? mDialog.isShowing() : showing;
    }

    public void show() {
        if (isDialog()) {
            mDialog.show();
            return;
        }
        if (showing || !(context instanceof Activity)) return;
        ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
        decor.addView(rootView);
        showing = true;
    }

    public void dismiss() {
        if (isDialog()) {
            mDialog.dismiss();
            return;
        }
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }
}
