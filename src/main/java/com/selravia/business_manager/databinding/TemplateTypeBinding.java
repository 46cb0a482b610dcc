/*
 * Base type holding two bindable values, a TemplateTypeDetail and a Type, plus the views of a
 * template section: a content list, a container, a fold text, a progress text and a title. getItem
 * returns the detail and getTypeItem returns the type. Each is null until a subclass stores it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.activity.project_manager.TemplateTypeDetail;
import com.selravia.outman.activity.project_manager.Type;

@SuppressWarnings("unchecked")
public abstract class TemplateTypeBinding extends ViewDataBinding {

  @Bindable
  protected TemplateTypeDetail mTemplateTypeDetail;

  @Bindable
  protected Type mType;

  public final RecyclerView itemContentList;

  public final LinearLayout llContainer;

  public final TextView tvFoldBt;

  public final TextView tvProgress;

  public final TextView tvTitle;

  /**
   * The views are stored as received, and the subclass decides which layout view fills each one.
   */
  protected TemplateTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemContentList, LinearLayout llContainer, TextView tvFoldBt, TextView tvProgress,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContentList = itemContentList;
    this.llContainer = llContainer;
    this.tvFoldBt = tvFoldBt;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public TemplateTypeDetail getItem() {
    return mTemplateTypeDetail;
  }

  @Nullable
  public Type getTypeItem() {
    return mType;
  }
}
