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

  public final RecyclerView rvList;

  public final LinearLayout llContainer;

  public final TextView tvName;

  public final TextView tvCount;

  public final TextView tvDesc;

  protected TemplateTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, LinearLayout llContainer, TextView tvName, TextView tvCount,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.llContainer = llContainer;
    this.tvName = tvName;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
  }

  /**
   * Both getters return null until a subclass stores the value.
   */
  @Nullable
  public TemplateTypeDetail getTemplateTypeDetail() {
    return mTemplateTypeDetail;
  }

  @Nullable
  public Type getType() {
    return mType;
  }
}
