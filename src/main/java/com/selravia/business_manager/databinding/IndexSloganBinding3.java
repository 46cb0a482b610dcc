/*
 * Abstract holder for a slogan row's views: two icons and four text views are fixed at
 * construction. Subclasses implement setSlogan and keep the IndexSloganModel in the protected
 * slogan field.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.IndexSloganModel;

public abstract class IndexSloganBinding3 extends ViewDataBinding {
  public final ImageView leftIconView;

  public final ImageView rightIconView;

  protected IndexSloganModel slogan;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView contentView;

  public final TextView footerView;

  /**
   * Arguments run left icon, right icon, then title, subtitle, content and footer, so a subclass
   * must pass its views in that order.
   */
  protected IndexSloganBinding3(Object bindingComponent, View root, int localFieldCount,
      ImageView leftIconView, ImageView rightIconView, TextView titleView, TextView subtitleView,
      TextView contentView, TextView footerView) {
    super(bindingComponent, root, localFieldCount);
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentView = contentView;
    this.footerView = footerView;
  }

  public abstract void setSlogan(IndexSloganModel model);
}
