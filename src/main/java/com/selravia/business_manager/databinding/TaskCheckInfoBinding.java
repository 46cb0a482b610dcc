/*
 * Exposes a task-check row's image, name and status views as final fields. It pairs the abstract
 * setItem, which a concrete binding implements, with getItem, which reads the protected
 * mTaskCheckInfo slot.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.TaskCheckInfoData;

public abstract class TaskCheckInfoBinding extends ViewDataBinding {

  public final android.widget.ImageView imageView;

  public final android.widget.TextView nameText;

  public final android.widget.TextView statusText;

  /**
   * Protected so that a subclass can fill it.
   */
  protected TaskCheckInfoData mTaskCheckInfo;

  protected TaskCheckInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView, android.widget.TextView nameText,
      android.widget.TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  /**
   * Implemented by the concrete binding. getItem returns whatever is stored in
   * mTaskCheckInfo, which is null before anything is set.
   */
  public abstract void setItem(TaskCheckInfoData taskCheckInfo);

  public TaskCheckInfoData getItem() {
    return mTaskCheckInfo;
  }

}
