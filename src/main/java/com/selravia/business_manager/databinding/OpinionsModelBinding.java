/*
 * Abstract data-binding holder for an opinions block: the constructor forwards setup to
 * ViewDataBinding and keeps an opinions text and a nested RecyclerView grid, while getItem returns
 * the bound OpinionsModel, null until a subclass assigns it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.report_form_list.OpinionsModel;

public abstract class OpinionsModelBinding extends ViewDataBinding {
  public final TextView tvOpinions;

  public final RecyclerView rvGrid;

  protected OpinionsModel mOpinions;

  protected OpinionsModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOpinions, RecyclerView rvGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOpinions = tvOpinions;
    this.rvGrid = rvGrid;
  }

  public OpinionsModel getItem() {
    return mOpinions;
  }
}
