/*
 * Declares the views of a project log row: a container with name, date and status texts, each set
 * once by the constructor. It also holds a protected ProjectLog field that this class neither
 * writes nor exposes through a getter.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.project_manager.ProjectLog;

public abstract class ProjectLogBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView date;

  public final TextView name;

  public final TextView status;

  protected ProjectLog mLog;

  protected ProjectLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView name, TextView date, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.name = name;
    this.date = date;
    this.status = status;
  }
}
