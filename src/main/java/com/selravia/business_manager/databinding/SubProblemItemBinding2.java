/*
 * Shows one SubProblemItem in a row. setSubProblemItem stores the item and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings, run after requestRebind, reads the item's
 * chance-point text, description, image list and name. The description goes into editText, which
 * is hidden when the description is empty; the image list only drives rvGrid's visibility; textTwo
 * and textThree get the chance-point text and the name. Nothing is observed, so a change inside an
 * item shows only after the item is set again or the binding is invalidated.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class SubProblemItemBinding2 extends SubProblemItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only tv_des, in slot 5, is found by id; slots 0 to 4 carry binding tags, and slot 0 is the
   * root.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_des, 5);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true until the first pass; the
   * constructor's invalidateAll then narrows it to 0x2.
   */
  private long dirtyFlags = -1L;

  public SubProblemItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SubProblemItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The tv_des view is not cleared here because, being found by id, it carries no binding tag.
    this.editText.setTag(null);
    this.layoutRoot.setTag(null);
    this.rvGrid.setTag(null);
    this.textTwo.setTag(null);
    this.textThree.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means a full refresh, and executeBindings treats it like a newly set item because
        // both bits fall under mask 0x3.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setSubProblemItem((com.selravia.outman.models.SubProblemItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubProblemItem(com.selravia.outman.models.SubProblemItem SubProblemItem) {
    // There is no null check: a null item is stored and binds as the null case in executeBindings.
    this.subProblemItem = SubProblemItem;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so an item set during this pass schedules
      // another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.selravia.outman.models.SubProblemItem subProblemItem = this.subProblemItem;
    int subProblemItemGetProblemDescriptionTrueUsingVisibilityViewVISIBLEViewGONE = 0;
    java.lang.String subProblemItemSubProblemName = null;
    java.lang.String subProblemItemGetChancePointStr = null;
    java.lang.String subProblemItemGetProblemDescription = null;
    java.util.List<com.selravia.outman.models.DescImgArrItem> subProblemItemDescImgArr = null;
    boolean subProblemItemGetProblemDescriptionTrue = false;
    boolean subProblemItemDescImgArrNull1 = false;
    int subProblemItemDescImgArrNullViewVISIBLEViewGONE = 0;

    // With a null item the description and list stay null, so editText and rvGrid both
    // become GONE and every text is cleared.
    if ((dirtyFlags & 0x3L) != 0) {

        if (subProblemItem != null) {
          // read subProblemItem.chancePointStr
          subProblemItemGetChancePointStr = subProblemItem.getChancePointStr();
          // read subProblemItem.problemDescription
          subProblemItemGetProblemDescription = subProblemItem.getProblemDescription();
          // read subProblemItem.descImgArr
          subProblemItemDescImgArr = subProblemItem.getDescImgArr();
          // read subProblemItem.subProblemName
          subProblemItemSubProblemName = subProblemItem.getSubProblemName();
        }
        // read TextUtils.isEmpty(subProblemItem.problemDescription)
        subProblemItemGetProblemDescriptionTrue = android.text.TextUtils.isEmpty(subProblemItemGetProblemDescription);
        // read subProblemItem.descImgArr == null
        subProblemItemDescImgArrNull1 = (subProblemItemDescImgArr) == (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        if(subProblemItemGetProblemDescriptionTrue) {

                dirtyFlags |= 0x20L;
            }
            else {

                dirtyFlags |= 0x10L;
            }
        // Only a null list hides rvGrid. An empty list leaves it VISIBLE.
        if(subProblemItemDescImgArrNull1) {

                    dirtyFlags |= 0x8L;
                }
                else {

                    dirtyFlags |= 0x4L;
                }
        // read TextUtils.isEmpty(subProblemItem.problemDescription) ? View.GONE : View.VISIBLE
        subProblemItemGetProblemDescriptionTrueUsingVisibilityViewVISIBLEViewGONE = ((subProblemItemGetProblemDescriptionTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read subProblemItem.descImgArr == null ? View.GONE : View.VISIBLE
        subProblemItemDescImgArrNullViewVISIBLEViewGONE = ((subProblemItemDescImgArrNull1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: a description "" with an empty image list gives editText no text and GONE, and
      // rvGrid VISIBLE; a description "x" with a null list shows editText and hides rvGrid.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, subProblemItemGetProblemDescription);
      this.editText.setVisibility(subProblemItemGetProblemDescriptionTrueUsingVisibilityViewVISIBLEViewGONE);
      // rvGrid's contents are not set here; only its visibility follows the list.
      this.rvGrid.setVisibility(subProblemItemDescImgArrNullViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, subProblemItemGetChancePointStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, subProblemItemSubProblemName);
    }
  }
}
