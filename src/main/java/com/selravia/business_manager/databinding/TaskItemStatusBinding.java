/*
 * Holds a title TextView together with left and right drawables, a map from string keys to
 * drawables and a WorkTaskItem. Subclasses fill these through the abstract setters; this class
 * only stores the title view and returns the fields.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.WorkTaskItem;

import java.util.Map;

public abstract class TaskItemStatusBinding extends ViewDataBinding {
  public final TextView titleView;

  protected Drawable drawableLeft;

  protected Drawable drawableRight;

  /**
   * Keyed by String; the values this class holds are Drawables that the subclass supplies.
   */
  protected Map<String, Drawable> drawableMap;

  /**
   * No setter is declared here; only a subclass can assign it.
   */
  protected WorkTaskItem workTaskItem;

  protected TaskItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public Drawable getDrawableLeft() {
    return drawableLeft;
  }

  public Drawable getDrawableRight() {
    return drawableRight;
  }

  public Map<String, Drawable> getDrawableMap() {
    return drawableMap;
  }

  /**
   * Each of these setters is left to a subclass, which stores the value and handles any rebind.
   */
  public abstract void setDrawableLeft(Drawable drawableLeft);

  public abstract void setDrawableRight(Drawable drawableRight);

  public abstract void setDrawableMap(Map<String, Drawable> drawableMap);

  public WorkTaskItem getWorkTaskItem() {
    return workTaskItem;
  }
}
