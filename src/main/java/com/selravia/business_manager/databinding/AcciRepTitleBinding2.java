/*
 * Shows an AcciRepTitle's rule text in ruleText and applies the model's movement method to it.
 * setAccidentTitle sets bit 0x1 and invalidateAll sets 0x2. executeBindings reads and clears the
 * bits under the lock and rewrites ruleText when either is set. The model is read once per bind
 * and not observed, so later changes inside it show only after another setAccidentTitle call.
 */
package com.selravia.business_manager.databinding;

import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.acci_rep.AcciRepTitle;

public class AcciRepTitleBinding2 extends AcciRepTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Puts the cancel icon at slot 2 of the bindings array, which the constructor passes to the
    // base class as an ImageView. Slots 0 and 1 hold the scroll root and ruleText.
    sViewsWithIds.put(R.id.iv_cancel, 2);
  }

  private long dirtyFlags = -1L;

  private final NestedScrollView rootScrollView;

  private final TextView ruleText;

  public AcciRepTitleBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Replaces the flags with the refresh bit alone, which still passes the 0x3 mask and so
        // rewrites ruleText.
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setAccidentTitle((com.selravia.outman.models.acci_rep.AcciRepTitle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets 0x1 and asks for a rebind. ruleText changes at the next executeBindings, not here.
   */
  @Override
  public void setAccidentTitle(AcciRepTitle accidentTitle) {
    this.accidentTitle = accidentTitle;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // field com.selravia.business_manager.databinding.AcciRepTitleBinding.accidentTitle.methodMove
    MovementMethod accidentTitleMethodMove = null;
    // field com.selravia.business_manager.databinding.AcciRepTitleBinding.accidentTitle.ruleStr
    java.lang.CharSequence accidentTitleRuleStr = null;
    // field com.selravia.business_manager.databinding.AcciRepTitleBinding.accidentTitle
    AcciRepTitle accidentTitle = this.accidentTitle;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null title both values stay null, so ruleText is cleared and its movement method
        // is removed.
        if (accidentTitle != null) {
            // read accidentTitle.methodMove
            accidentTitleMethodMove = accidentTitle.getMethodMove();
            // read accidentTitle.ruleStr
            accidentTitleRuleStr = accidentTitle.getRuleStr();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.ruleText.setMovementMethod(accidentTitleMethodMove);
        TextViewBindingAdapter.setText(this.ruleText, accidentTitleRuleStr);
    }
  }

  /* flag mapping
    flag 0 (0x1L): accidentTitle
    flag 1 (0x2L): null
  flag mapping end*/
  private AcciRepTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable slots, which matches onFieldChange never reporting a change.
    super(bindingComponent, root, 
          0
          , (ImageView) bindings[2]
          );
    this.rootScrollView = (NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.ruleText = (TextView) bindings[1];
    this.ruleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
