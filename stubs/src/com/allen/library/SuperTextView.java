// Stand-in for SuperTextView 2.4.x (com.allen.library): a small replacement written from the app's callers; a row with an optional left icon, left/center/right text columns, right icon and switch.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Arrays;

public class SuperTextView extends RelativeLayout {

    /** Called when the right text is tapped. */
    public interface OnRightTvClickListener {
        void onClickListener();
    }

    /** Called when the right switch changes. */
    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    // layout attributes read by name (declared by the app's attrs.xml)
    private static final String[] ATTRS = {
            "sLeftTextString", "sLeftTopTextString", "sLeftBottomTextString",
            "sCenterTextString",
            "sRightTextString", "sRightTopTextString", "sRightBottomTextString",
            "sLeftTextColor", "sCenterTextColor", "sRightTextColor",
            "sLeftTextSize", "sCenterTextSize", "sRightTextSize",
            "sLeftIconRes", "sRightIconRes",
            "sRightViewType", "sSwitchIsChecked", "sDividerLineType"};

    private static final int DEFAULT_COLOR = 0xFF373737;
    private static final int DIVIDER_COLOR = 0xFFE8E8E8;
    private static final int TYPE_SWITCH = 1;
    private static final int DIVIDER_TOP = 1;
    private static final int DIVIDER_BOTTOM = 2;

    private final ImageView leftIconIV;
    private final ImageView rightIconIV;
    private final TextView leftTopTV, leftTV, leftBottomTV;
    private final TextView centerTV;
    private final TextView rightTopTV, rightTV, rightBottomTV;
    private Switch mSwitch;
    private final Paint dividerPaint = new Paint();
    private int dividerLineType = DIVIDER_BOTTOM;

    private OnRightTvClickListener rightTvClickListener;
    private OnSwitchCheckedChangeListener switchCheckedChangeListener;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        int margin = dp(10);

        leftIconIV = new ImageView(context);
        leftIconIV.setId(View.generateViewId());
        leftIconIV.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin = margin;
        addView(leftIconIV, lp);

        // the right icon stays in the layout (0 wide when empty) so the right texts keep clear of the switch
        rightIconIV = new ImageView(context);
        rightIconIV.setId(View.generateViewId());
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightIconIV, lp);

        LinearLayout left = column(Gravity.START);
        left.setId(View.generateViewId());
        leftTopTV = text(left);
        leftTV = text(left);
        leftBottomTV = text(left);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RIGHT_OF, leftIconIV.getId());
        lp.addRule(CENTER_VERTICAL);
        lp.setMarginStart(margin);
        lp.alignWithParent = true;
        addView(left, lp);

        LinearLayout center = column(Gravity.CENTER);
        centerTV = text(center);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(center, lp);

        LinearLayout right = column(Gravity.END);
        rightTopTV = text(right);
        rightTV = text(right);
        rightBottomTV = text(right);
        for (TextView tv : new TextView[]{rightTopTV, rightTV, rightBottomTV}) tv.setGravity(Gravity.END);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(LEFT_OF, rightIconIV.getId());
        // the right texts take the room the left ones leave and wrap there, so the two never overlap
        lp.addRule(RIGHT_OF, left.getId());
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        addView(right, lp);

        // Divider colour and thickness are fixed here, whereas the library takes them from layout
        // attributes such as sDividerLineColor and sDividerLineHeight.
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(Math.max(1, dp(0.5f)));
        if (attrs != null) {
            readAttrs(context, attrs);
        }
        showSide(leftTopTV);
        showSide(leftBottomTV);
        showSide(rightTopTV);
        showSide(rightBottomTV);
    }

    private LinearLayout column(int gravity) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(gravity);
        return column;
    }

    private TextView text(LinearLayout column) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(DEFAULT_COLOR);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        column.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    // top and bottom lines take room only when they hold text
    private static void showSide(TextView tv) {
        tv.setVisibility(tv.getText().length() == 0 ? GONE : VISIBLE);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Attributes are found by name in the app's own resources, unlike the library, which ships its
     * own declarations. A name the app does not declare resolves to 0 and is skipped, and if none
     * resolve, the row keeps every default.
     */
    private void readAttrs(Context context, AttributeSet attrs) {
        String pkg = context.getPackageName();
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = getResources().getIdentifier(ATTRS[i], "attr", pkg);
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        int first = 0;
        while (first < sorted.length && sorted[first] == 0) first++;
        if (first == sorted.length) return;
        int[] styleable = Arrays.copyOfRange(sorted, first, sorted.length);
        TypedArray ta = context.obtainStyledAttributes(attrs, styleable);
        TextView[] texts = {leftTV, leftTopTV, leftBottomTV, centerTV, rightTV, rightTopTV, rightBottomTV};
        for (int i = 0; i < ATTRS.length; i++) {
            int index = ids[i] == 0 ? -1 : Arrays.binarySearch(styleable, ids[i]);
            if (index < 0 || !ta.hasValue(index)) continue;
            if (i < 7) {
                texts[i].setText(ta.getText(index));
            } else if (i < 10) {
                int color = ta.getColor(index, DEFAULT_COLOR);
                TextView[][] groups = {{leftTopTV, leftTV, leftBottomTV}, {centerTV}, {rightTopTV, rightTV, rightBottomTV}};
                for (TextView tv : groups[i - 7]) tv.setTextColor(color);
            } else if (i < 13) {
                int size = ta.getDimensionPixelSize(index, 0);
                TextView[][] groups = {{leftTopTV, leftTV, leftBottomTV}, {centerTV}, {rightTopTV, rightTV, rightBottomTV}};
                for (TextView tv : groups[i - 10]) tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            } else if (i == 13) {
                setLeftIcon(ta.getDrawable(index));
            } else if (i == 14) {
                setRightIconDrawable(ta.getDrawable(index));
            } else if (i == 15) {
                if (ta.getInt(index, -1) == TYPE_SWITCH) getSwitch();
            } else if (i == 16) {
                getSwitch().setChecked(ta.getBoolean(index, false));
            } else {
                dividerLineType = ta.getInt(index, DIVIDER_BOTTOM);
            }
        }
        ta.recycle();
    }

    // the switch sits at the right edge; the right icon moves to its left
    private Switch getSwitch() {
        if (mSwitch == null) {
            mSwitch = new Switch(getContext());
            mSwitch.setId(View.generateViewId());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_RIGHT);
            lp.addRule(CENTER_VERTICAL);
            lp.rightMargin = dp(10);
            addView(mSwitch, lp);
            LayoutParams iconLp = (LayoutParams) rightIconIV.getLayoutParams();
            iconLp.removeRule(ALIGN_PARENT_RIGHT);
            iconLp.addRule(LEFT_OF, mSwitch.getId());
            rightIconIV.setLayoutParams(iconLp);
            mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (switchCheckedChangeListener != null) {
                    switchCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            });
        }
        return mSwitch;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = dividerPaint.getStrokeWidth() / 2;
        if ((dividerLineType & DIVIDER_TOP) != 0) {
            canvas.drawLine(0, half, getWidth(), half, dividerPaint);
        }
        if ((dividerLineType & DIVIDER_BOTTOM) != 0) {
            canvas.drawLine(0, getHeight() - half, getWidth(), getHeight() - half, dividerPaint);
        }
    }

    public SuperTextView setLeftString(CharSequence leftString) {
        leftTV.setText(leftString);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence leftBottomString) {
        leftBottomTV.setText(leftBottomString);
        showSide(leftBottomTV);
        return this;
    }

    public SuperTextView setCenterString(CharSequence centerString) {
        centerTV.setText(centerString);
        return this;
    }

    public SuperTextView setRightString(CharSequence rightString) {
        rightTV.setText(rightString);
        return this;
    }

    public SuperTextView setRightTopString(CharSequence rightTopString) {
        rightTopTV.setText(rightTopString);
        showSide(rightTopTV);
        return this;
    }

    public SuperTextView setRightBottomString(CharSequence rightBottomString) {
        rightBottomTV.setText(rightBottomString);
        showSide(rightBottomTV);
        return this;
    }

    public String getRightString() {
        return rightTV.getText().toString();
    }

    public TextView getLeftTextView() {
        return leftTV;
    }

    public TextView getCenterTextView() {
        return centerTV;
    }

    public TextView getRightTextView() {
        return rightTV;
    }

    public SuperTextView setLeftIcon(int resId) {
        leftIconIV.setImageResource(resId);
        leftIconIV.setVisibility(resId == 0 ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        leftIconIV.setImageDrawable(drawable);
        leftIconIV.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        setRightIconDrawable(resId == 0 ? null : getContext().getDrawable(resId));
        return this;
    }

    private void setRightIconDrawable(Drawable drawable) {
        rightIconIV.setImageDrawable(drawable);
        LayoutParams lp = (LayoutParams) rightIconIV.getLayoutParams();
        lp.rightMargin = drawable == null ? 0 : dp(10);
        rightIconIV.setLayoutParams(lp);
    }

    public SuperTextView setRightTvDrawableRight(Drawable drawable) {
        setDefaultDrawable(rightTV, null, drawable, dp(5), -1, -1);
        return this;
    }

    /** Puts drawables left and right of textView; -1 width/height keeps their own size. */
    public void setDefaultDrawable(TextView textView, Drawable drawableLeft, Drawable drawableRight,
                                   int drawablePadding, int drawableWidth, int drawableHeight) {
        if (drawableLeft != null || drawableRight != null) {
            textView.setVisibility(VISIBLE);
        }
        if (drawableWidth != -1 && drawableHeight != -1) {
            if (drawableLeft != null) drawableLeft.setBounds(0, 0, drawableWidth, drawableHeight);
            if (drawableRight != null) drawableRight.setBounds(0, 0, drawableWidth, drawableHeight);
            textView.setCompoundDrawables(drawableLeft, null, drawableRight, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
        }
        textView.setCompoundDrawablePadding(drawablePadding);
    }

    public SuperTextView setRightTvClickListener(OnRightTvClickListener listener) {
        rightTvClickListener = listener;
        rightTV.setOnClickListener(listener == null ? null : v -> rightTvClickListener.onClickListener());
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchCheckedChangeListener = listener;
        getSwitch();
        return this;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        getSwitch().setChecked(checked);
        return this;
    }

    public boolean getSwitchIsChecked() {
        return getSwitch().isChecked();
    }
}
