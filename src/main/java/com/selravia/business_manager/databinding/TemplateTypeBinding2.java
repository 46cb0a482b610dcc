/*
 * Holds a template type row whose two variables are accepted but never written to a view.
 * setVariable routes id 9 to setDetail and id 18 to setType, and both of these only store the
 * value. Neither raises a dirty bit or requests a rebind, and executeBindings only clears the
 * flags. The title bar, title, progress text, fold button and content list are found by id and
 * passed to the parent.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.project_manager.TemplateTypeDetail;
import com.selravia.outman.activity.project_manager.Type;

public class TemplateTypeBinding2 extends TemplateTypeBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Every child view is located by id into slots 1 to 5 of the six-slot array, so only the root
    // in slot 0 has its tag cleared below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_title, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_progress, 3);
    sViewsWithIds.put(R.id.tv_fold_bt, 4);
    sViewsWithIds.put(R.id.item_content_list, 5);
  }

  private final RelativeLayout rootLayout;

  public TemplateTypeBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TemplateTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[5]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the only bit any method here sets; it keeps hasPendingBindings true until the
        // next executeBindings clears it.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any id other than 9 or 18 returns false and stores nothing.
    if (9 == variableId) {
      setDetail((TemplateTypeDetail) variable);
    }
    else if (18 == variableId) {
      setType((Type) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDetail(TemplateTypeDetail Detail) {
    // Stores the value only; no flag is raised and no rebind is requested.
    this.mTemplateTypeDetail = Detail;
  }
  public void setType(Type Type) {
    this.mType = Type;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
