/*
 * Builds a compound title bar from the common_tool_bar layout and exposes its views as public
 * fields, plus setters that change text, icons and visibility. The constructor inflates the
 * layout, binds the views and wires the two text views to onViewClicked. It then applies the
 * rightText and rightIcon attributes through the same setters callers use. Clicks are routed by
 * view id: the left ids go to the left listener or, without one, finish the hosting activity, and
 * the right ids go to the right listener. The two listeners are the only state kept beside the
 * views, and they may be set or replaced at any time.
 */
package com.selravia.business_manager.base_classes;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selravia.business_manager.food_safty.R;

/**
 * The app's title bar: a left icon (or text), the centred title, a right text and right icons, a
 * red dot and a bottom line. The left icon finishes the hosting activity unless a left listener is
 * set; the right icon and right text call the right listener.
 */
public class SelraviaToolBar extends FrameLayout {

    public ImageView mIvTitleLeft;

    public TextView mTvTitleContent;

    public ImageView mIvTitleRight;

    public TextView mTvRight;

    public RelativeLayout mToolBar;

    public TextView mTvLeft;

    public ImageView mRedDot;

    public ImageView mIvTitleRightSecond;

    public View mLine;

    /**
     * Null by default; while null, a left click finishes the context if it is an Activity.
     */
    private View.OnClickListener leftListener;

    /**
     * Null by default; while null, right clicks do nothing.
     */
    private View.OnClickListener rightListener;

    public SelraviaToolBar(Context context) {
        this(context, null);
    }

    public SelraviaToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelraviaToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.common_tool_bar, this, true);
        // The layout is inflated with attachToRoot true, so its root becomes child 0 of this frame
        // and the views are bound against it.
        ButterKnife.bind(this, getChildAt(0));
        mTvRight.setOnClickListener(this::onViewClicked);
        mTvLeft.setOnClickListener(this::onViewClicked);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelraviaToolBar);
        if (a.hasValue(R.styleable.SelraviaToolBar_rightText)) {
            setRightText(a.getString(R.styleable.SelraviaToolBar_rightText));
        }
        if (a.hasValue(R.styleable.SelraviaToolBar_rightIcon)) {
            setRightIcon(a.getResourceId(R.styleable.SelraviaToolBar_rightIcon, 0));
        }
        // Returns the array to the framework; it must not be read after this.
        a.recycle();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Left text and left icon ids share one branch, so a custom left listener replaces the
        // finish behaviour for both.
        if (id == R.id.iv_title_left || id == R.id.tv_title_left) {
            if (leftListener != null) {
                leftListener.onClick(view);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (id == R.id.iv_title_right || id == R.id.tv_right) {
            if (rightListener != null) {
                rightListener.onClick(view);
            }
        }
    }

    public void setTitle(CharSequence title) {
        mTvTitleContent.setText(title);
    }

    public CharSequence getTitle() {
        return mTvTitleContent.getText();
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        leftListener = listener;
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        rightListener = listener;
    }

    public void setLeftIcon(int resId) {
        mIvTitleLeft.setImageResource(resId);
        mIvTitleLeft.setVisibility(VISIBLE);
    }

    public void setLeftText(CharSequence text) {
        mTvLeft.setText(text);
        mTvLeft.setVisibility(VISIBLE);
        // The text replaces the icon rather than sitting beside it.
        mIvTitleLeft.setVisibility(GONE);
    }

    public void setLeftVisible() {
        mIvTitleLeft.setVisibility(VISIBLE);
    }

    public void setLeftInVisible() {
        // INVISIBLE keeps the icon's space in the row, while the left text is removed with GONE.
        mIvTitleLeft.setVisibility(INVISIBLE);
        mTvLeft.setVisibility(GONE);
    }

    public void setRightText(CharSequence text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        mTvRight.setTextColor(color);
    }

    public void setRightIcon(int resId) {
        mIvTitleRight.setImageResource(resId);
        // The right text is left as it is, so an icon and a text can show together.
        mIvTitleRight.setVisibility(VISIBLE);
    }

    public void setRightIVSelect(boolean selected) {
        mIvTitleRight.setSelected(selected);
    }

    public boolean getRigthIVSelect() {
        return mIvTitleRight.isSelected();
    }

    /**
     * Shows the right text.
     */
    public void setRightVisible() {
        mTvRight.setVisibility(VISIBLE);
    }

    /**
     * Hides the right text and both right icons.
     */
    public void setRightInVisible() {
        mTvRight.setVisibility(GONE);
        mIvTitleRight.setVisibility(GONE);
        mIvTitleRightSecond.setVisibility(GONE);
    }
}
