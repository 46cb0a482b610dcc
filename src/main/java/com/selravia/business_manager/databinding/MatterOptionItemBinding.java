/*
 * Declares the views of an option row inside a swipe layout: a label, a subtitle, an editable
 * input, an icon and a button, each a final reference set once by the constructor. The row's
 * MatterOptionItem lives in a protected field that MatterOptionItemBindingImpl assigns through
 * setItem() and that getItem() returns unchanged.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.custom_view.swipe_layout.SwipeLayout;
import com.selravia.outman.models.MatterOptionItem;

public abstract class MatterOptionItemBinding extends ViewDataBinding {
  public final Button button;

  public final EditText input;

  public final TextView label;

  public final ImageView opeIcon;

  public final TextView subtitle;

  public final SwipeLayout swipeLayout;

  protected MatterOptionItem mItem;

  protected MatterOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText input, ImageView opeIcon, SwipeLayout swipeLayout, TextView label,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.input = input;
    this.opeIcon = opeIcon;
    this.swipeLayout = swipeLayout;
    this.label = label;
    this.subtitle = subtitle;
  }

  public MatterOptionItem getItem() {
    return mItem;
  }
}
