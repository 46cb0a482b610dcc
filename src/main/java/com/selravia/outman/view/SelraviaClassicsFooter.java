/*
 * Implements a load-more footer for the SmartRefresh layout. It inflates an arrow, a progress
 * indicator and a title, configures them from ClassicsFooter styled attributes, and swaps the
 * title text and the arrow as the refresh layout reports state changes. Each status text comes
 * from an XML attribute, else from the matching static default when that is set, else from a
 * string resource. While the noMoreData flag set through setNoMoreData is true, state changes,
 * start animations and finish texts are ignored, so the footer keeps its nothing-more text.
 */
package com.selravia.outman.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.selravia.business_manager.food_safty.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SelraviaClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    // 未通过属性设置时使用的文案，为空则取字符串资源
    public static String defaultTextPulling;
    /**
     * These static defaults are shared by every instance and read only in the constructor, so
     * assigning one affects footers created afterwards, not existing ones.
     */
    public static String defaultTextRelease;
    public static String defaultTextLoading;
    public static String defaultTextRefreshing;
    public static String defaultTextFinish;
    public static String defaultTextFailed;
    public static String defaultTextNothing;

    //<editor-fold desc="Field">
    protected boolean noMoreData = false;
    /**
     * The status texts are resolved once in the constructor, and the state methods only read them.
     */
    protected String textPulling;
    protected String textRelease;
    protected String textLoading;
    protected String textRefreshing;
    protected String textFinish;
    protected String textFailed;
    protected String textNothing;

    public SelraviaClassicsFooter(Context context) {
        this(context, null);
    }

    public SelraviaClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View.inflate(context, R.layout.srl_classics_footer, this);

        ImageView arrowView = findViewById(R.id.srl_classics_arrow);
        ImageView progressView = findViewById(R.id.srl_classics_progress);
        // mArrowView, mProgressView and mTitleText receive the arrow, progress and title views from
        // the inflated layout; the later steps and the state methods use them through these fields.
        mArrowView = arrowView;
        mProgressView = progressView;
        mTitleText = findViewById(R.id.srl_classics_title);

        // Attributes are read by raw index into the ClassicsFooter styleable, so each index must
        // match that styleable's attribute order.
        @SuppressLint("CustomViewStyleable")
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // The progress right margin falls back to 20 dp when index 4 is absent, and the arrow
        // copies it so both icons line up.
        lpProgress.rightMargin = ta.getDimensionPixelSize(4,DensityUtil.dp2px(20.0F));
        lpArrow.rightMargin = lpProgress.rightMargin;
        // Sizes are applied in order: index 3 sets the arrow, index 6 sets the progress view, and
        // then index 7 overrides both. When index 7 is present it wins over 3 and 6.
        lpArrow.width  = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
        lpProgress.width  = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        lpArrow.width  = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);

        // mFinishDuration keeps its inherited value unless index 8 supplies one.
        mFinishDuration = ta.getInt(8, mFinishDuration);

        // The integer at index 1 is used as an index into SpinnerStyle.values, so it must lie
        // within that array's bounds.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(1, mSpinnerStyle.ordinal)];

        // A drawable from the attributes wins. Otherwise a grey drawable is created only when the
        // layout gave the view none, and progress follows the same rule below.
        if (ta.hasValue(2)) {
            mArrowView.setImageDrawable(ta.getDrawable(2));
        } else if (mArrowView.getDrawable() == null){
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xFF666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(5)) {
            mProgressView.setImageDrawable(ta.getDrawable(5));
        } else if (mProgressView.getDrawable() == null){
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xFF666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }
        if (ta.hasValue(17)) {
            // The size is set in raw pixels because getDimensionPixelSize has already converted
            // the attribute.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ta.getDimensionPixelSize(17, DensityUtil.dp2px(16.0F)));
        }
        // Each colour is applied only when its attribute is present, so the 0 fallback is never
        // used.
        if (ta.hasValue(9)) {
            super.setPrimaryColor(ta.getColor(9,0));
        }
        if (ta.hasValue(0)) {
            super.setAccentColor(ta.getColor(0,0));
        }

        // Each text is taken from its attribute, else from the static default if that is non-null,
        // else from a string resource. For example, with index 14 absent and defaultTextPulling
        // null, textPulling becomes srl_footer_pulling.
        if (ta.hasValue(14)) {
            textPulling = ta.getString(14);
        } else{
            textPulling = defaultTextPulling!=null?defaultTextPulling:context.getString(R.string.srl_footer_pulling);
        }
        if (ta.hasValue(16)) {
            textRelease = ta.getString(16);
        } else{
            textRelease = defaultTextRelease!=null?defaultTextRelease:context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(12)) {
            textLoading = ta.getString(12);
        } else{
            textLoading = defaultTextLoading!=null?defaultTextLoading:context.getString(R.string.srl_footer_loading);
        }
        if (ta.hasValue(15)) {
            textRefreshing = ta.getString(15);
        } else{
            textRefreshing = defaultTextRefreshing!=null?defaultTextRefreshing:context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(11)) {
            textFinish = ta.getString(11);
        } else{
            textFinish = defaultTextFinish!=null?defaultTextFinish:context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(10)) {
            textFailed = ta.getString(10);
        } else{
            textFailed = defaultTextFailed!=null?defaultTextFailed:context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(13)) {
            textNothing = ta.getString(13);
        } else{
            textNothing = defaultTextNothing!=null?defaultTextNothing:context.getString(R.string.srl_footer_nothing);
        }
        ta.recycle();

        progressView.animate().setInterpolator(null);
        // In the layout editor the footer previews the loading state with the arrow hidden. At
        // runtime it starts in the pulling state with the progress view hidden.
        mTitleText.setText(isInEditMode() ? textLoading : textPulling);
        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }
    //</editor-fold>

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        View arrowView = this.mArrowView;

        // While noMoreData is true no state change touches the title or the arrow, so the
        // nothing-more text stays.
        if (!noMoreData) {
            switch (newState) {
                // None has no break. It makes the arrow visible and then falls through to
                // PullUpToLoad, which sets the pulling text and rotates the arrow to 180.
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(textPulling);
                    arrowView.animate().rotation(180);
                    break;
                // Loading and LoadReleased share one case, which hides the arrow and shows the
                // loading text.
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(textLoading);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(textRelease);
                    // Crossing the release point turns the arrow back from 180 to 0, and pulling
                    // back below it turns the arrow to 180 again.
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(textRefreshing);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
        // The inherited start animation is skipped while noMoreData is true.
        if (!noMoreData) {
            super.onStartAnimator(layout, headerHeight, extendHeight);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The view updates only when the flag actually changes, so repeated calls with the same
        // value do nothing. The method returns true either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = this.mArrowView;
            if (noMoreData) {
                mTitleText.setText(textNothing);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(textPulling);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // With no more data the finish or failed text is not shown, and 0 is returned instead of
        // the value from super.onFinish.
        if (!noMoreData) {
            mTitleText.setText(success ? textFinish: textFailed);
            return super.onFinish(layout, success);
        }
        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colours are forwarded only with the FixedBehind spinner style; otherwise the call has no
        // effect.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}
