/*
 * Base binding for a form list row holding a container and three text views. It also keeps a
 * FormListItemData model and a Drawable background that a subclass assigns.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.FormListItemData;

public abstract class FormListItemBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final TextView subtitleText;
  public final TextView tvArrangerAme;
  public final TextView valueText;
  protected Drawable background;
  protected FormListItemData model;

  protected FormListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView tvArrangerAme, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvArrangerAme = tvArrangerAme;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public FormListItemData getModel() {
    return model;
  }

  public Drawable getBackground() {
    return background;
  }

  /**
   * Abstract so each concrete binding decides how a new background reaches the views;
   * getBackground only returns the stored field.
   */
  public abstract void setBackground(Drawable background);
}
