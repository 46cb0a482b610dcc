/*
 * Binds a LookCalculatorModel into a card. setModel() or invalidateAll() marks dirty bits and
 * requests a rebind, and executeBindings() later copies the model's completion percentage into a
 * ring progress bar and three strings into the name and count texts. Bit 0x1 means the model was
 * replaced and bit 0x2 means everything is stale; either bit triggers the same full update,
 * because the model's getters are read once per pass and are never observed.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.LookCalculatorModel;
import com.selravia.outman.view.RingProgressBar;

public class LookCalculatorBindingImpl extends LookCalculatorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the container is found by id, into slot 5; slots 1 to 4 are located through their
    // binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.ll_end_time, 5);
  }

  // views
  private final RelativeLayout root;
  /**
   * The progress bar is not exposed by the parent binding but is still updated in executeBindings().
   */
  private final RingProgressBar progressBar;

  public LookCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LookCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.progressBar = (RingProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.name.setTag(null);
    this.newsCount.setTag(null);
    this.lookedCount.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x2 lies inside the 0x3 mask that executeBindings() tests, so a full invalidation
          // refreshes all four views even when no new model has been set.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 9 is the only variable this binding accepts; any other id returns false and leaves the
    // model untouched.
    if (9 == variableId) {
      setModel((LookCalculatorModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(LookCalculatorModel Model) {
    this.mModel = Model;
    synchronized(this) {
        // ORs in 0x1 so that a pending full-rebind bit 0x2 survives; together they make 0x3, which
        // the pass treats the same as either bit alone.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and clears the flags under the lock, so a setModel() call that arrives during the
        // pass leaves a fresh bit and its own rebind request instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        int modelCompletedPer = 0;
        java.lang.String modelNewsName = null;
        java.lang.String modelTodayNewsStr = null;
        java.lang.String modelTodayLookedStr = null;
        com.selravia.outman.models.LookCalculatorModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay: the progress bar is set to 0 and all three
                // labels get null text, which empties them.
                if (model != null) {
                    // read model.completedPer
                    modelCompletedPer = model.getCompletedPer();
                    // read model.newsName
                    modelNewsName = model.getNewsName();
                    // read model.todayNewsStr
                    modelTodayNewsStr = model.getTodayNewsStr();
                    // read model.todayLookedStr
                    modelTodayLookedStr = model.getTodayLookedStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setProgress(modelCompletedPer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelNewsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsCount, modelTodayNewsStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lookedCount, modelTodayLookedStr);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
