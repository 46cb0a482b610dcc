/*
 * Binds the views of a toolbar layout from a source view into fields of a SelraviaToolBar,
 * following ButterKnife's generated-binding pattern. Clicks on the left and right title images
 * both go to target.onViewClicked through debouncing listeners. unbind undoes this by nulling
 * every bound field and removing both click listeners, and it may be called only once per binding.
 */
package com.selravia.business_manager.base_classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selravia.business_manager.food_safty.R;

public class SelraviaToolBar_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, which unbind uses to reject a second
   * call.
   */
  private SelraviaToolBar target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field is
   * nulled.
   */
  private View viewIvTitleLeft;

  private View viewIvTitleRight;

  public SelraviaToolBar_ViewBinding(final SelraviaToolBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'mIvTitleLeft' and method 'onViewClicked'");
    target.mIvTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'mIvTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // The debouncing listener drops repeated clicks arriving right after a previous one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'mTvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onViewClicked'");
    target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    viewIvTitleRight = view;
    // Both images share onViewClicked, so the target must tell them apart by the passed view v,
    // such as by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'mTvLeft'", TextView.class);
    target.mRedDot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'mRedDot'", ImageView.class);
    target.mIvTitleRightSecond = Utils.findRequiredViewAsType(source, R.id.iv_title_right_second, "field 'mIvTitleRightSecond'", ImageView.class);
    // mLine is bound as a plain View with no cast, so any view type at v_line is accepted.
    target.mLine = Utils.findRequiredView(source, R.id.v_line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    SelraviaToolBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleLeft = null;
    target.mTvTitleContent = null;
    target.mIvTitleRight = null;
    target.mTvRight = null;
    target.mToolBar = null;
    target.mTvLeft = null;
    target.mRedDot = null;
    target.mIvTitleRightSecond = null;
    target.mLine = null;

    // Listeners are removed through the saved references because the target's image fields were
    // nulled just above.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewIvTitleRight.setOnClickListener(null);
    viewIvTitleRight = null;
  }
}
