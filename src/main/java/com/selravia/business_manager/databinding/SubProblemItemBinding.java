/*
 * Holds the views of a sub-problem item: an edit field, a root layout, a grid RecyclerView and
 * three texts. It also keeps a SubProblemItem that subclasses set through the abstract setter and
 * that the getter returns. The constructor stores the views and forwards the binding component,
 * root and field count to ViewDataBinding.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.SubProblemItem;

public abstract class SubProblemItemBinding extends ViewDataBinding {
  public final EditText editText;

  public final RelativeLayout layoutRoot;

  public final RecyclerView rvGrid;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  /**
   * Protected so that a subclass's setSubProblemItem can assign it.
   */
  protected SubProblemItem subProblemItem;

  protected SubProblemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, RelativeLayout layoutRoot, RecyclerView rvGrid, TextView textOne,
      TextView textTwo, TextView textThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.layoutRoot = layoutRoot;
    this.rvGrid = rvGrid;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  /**
   * Returns null until a subclass implementation has stored an item.
   */
  public SubProblemItem getSubProblemItem() {
    return subProblemItem;
  }

  /**
   * Each subclass decides how storing an item marks its views for rebinding.
   */
  public abstract void setSubProblemItem(SubProblemItem subProblemItem);
}
