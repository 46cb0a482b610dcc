package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.CheckModel;

/**
 * View handles for one CheckModel row: a title, an input field, three text slots and a list inside
 * a container, plus top and bottom line views. Only a getter for model is declared here.
 */
public abstract class CheckBinding extends ViewDataBinding {

  public final View bottomLine;
  public final LinearLayout container;
  public final EditText editText;
  public final RecyclerView recyclerView;
  public final TextView textOne;
  public final TextView textThree;
  public final TextView textTwo;
  public final TextView title;
  public final View topLine;
  protected CheckModel model;

  protected CheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView title, LinearLayout container, RecyclerView recyclerView,
      TextView textOne, TextView textTwo, TextView textThree, View topLine, View bottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.title = title;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
  }

  public CheckModel getModel() {
    return model;
  }
}
