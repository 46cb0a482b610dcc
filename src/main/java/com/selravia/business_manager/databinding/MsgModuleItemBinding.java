/*
 * Declares one SuperTextView for a message module row and a protected MsgModuleListItem field that
 * this class never writes, so getItem() returns null until a subclass stores an item.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.selravia.outman.models.MsgModuleListItem;

public abstract class MsgModuleItemBinding extends ViewDataBinding {
  public final SuperTextView stvItem;

  protected MsgModuleListItem mItem;

  protected MsgModuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView stvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvItem = stvItem;
  }

  public MsgModuleListItem getItem() {
    return mItem;
  }
}
