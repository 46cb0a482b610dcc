/*
 * Binds one CellItem to three text views. setItem stores the item and raises bit 0x1, and
 * invalidateAll raises bit 0x2; either call requests a rebind that later runs executeBindings.
 * executeBindings takes and clears the flags under the object lock, then copies firstText,
 * secondText and thirdText into tv1, tv2 and tv3. The public constructor gathers the views through
 * mapBindings, and the private constructor hands them to the parent.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.ui.table_rvr_dre.rows.CellItem;

public class CellItemBinding extends TableCellBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private final LinearLayout rootLayout;

  public CellItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a four-slot array from the inflated layout: slot 0 is the root
    // LinearLayout, and slots 1 to 3 are the three text views passed to the parent.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the layout tags once the views are found frees the tags, and setRootTag then stores
    // this binding on the root view.
    this.rootLayout.setTag(null);
    this.tv1.setTag(null);
    this.tv2.setTag(null);
    this.tv3.setTag(null);

    setRootTag(root);
    // The flag field starts with every bit set; invalidateAll narrows it to 0x2, so the first pass
    // still binds all three views.
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, which holds from construction until the first executeBindings
        // clears the flags.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 9 is accepted; any other id leaves the binding untouched and returns false,
    // so the caller can tell it was not set.
    if (9 == variableId) {
      setItem((CellItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(CellItem Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemSecondText = null;
    // thirdText is a CharSequence, so any spans it carries reach tv3 unchanged.
    java.lang.CharSequence itemThirdText = null;
    java.lang.String itemFirstText = null;
    com.selravia.business_manager.ui.table_rvr_dre.rows.CellItem item = this.mItem;

    // Mask 0x3 covers both bits, so a new item and a full invalidation take the same path. With a
    // null item the three texts stay null, and the views are still given null.
    if ((dirtyFlags & 0x3L) != 0) {


        if (item != null) {
            // read item.secondText
            itemSecondText = item.getSecondText();
            // read item.thirdText
            itemThirdText = item.getThirdText();
            // read item.firstText
            itemFirstText = item.getFirstText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.tv1, itemFirstText);
            TextViewBindingAdapter.setText(this.tv2, itemSecondText);
            TextViewBindingAdapter.setText(this.tv3, itemThirdText);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
