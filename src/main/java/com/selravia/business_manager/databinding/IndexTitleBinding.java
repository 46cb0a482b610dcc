package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.IndexTitle;

/**
 * Title row with left and right icons, a container, and title, subtitle, status and time text.
 */
public abstract class IndexTitleBinding extends ViewDataBinding {
  public final RelativeLayout containerLayout;

  public final ImageView leftIconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView statusView;

  public final TextView timeView;

  public final ImageView rightIconView;

  protected IndexTitle title;

  /**
   * Both icons come first, then the container, then the four text views. Subclasses must keep this
   * order.
   */
  protected IndexTitleBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView leftIconView, ImageView rightIconView, RelativeLayout containerLayout,
      TextView titleView, TextView subtitleView, TextView statusView, TextView timeView) {
    super(bindingComponent, root, localFieldCount);
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
    this.timeView = timeView;
  }

  /**
   * Returns null until a subclass assigns title, because the base class never sets it.
   */
  public IndexTitle getTitle() {
    return title;
  }
}
