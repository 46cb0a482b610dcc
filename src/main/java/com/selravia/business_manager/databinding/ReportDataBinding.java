/*
 * Binds a ReportDataItem to a report card. The card has a ring progress bar and six labels, each
 * built from a string resource followed by an item value. setItem stores the item, flags 0x1 and
 * requests a rebind. executeBindings re-reads every property and rewrites every bound view in one
 * pass. Nothing observable is watched, so changes inside an item appear only after setItem or
 * invalidateAll.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class ReportDataBinding extends ReportDataItemBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // dash_line and ll_end_time are found by id at indices 8 and 9. The other views are found by
    // tag.
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.dash_line, 8);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.ll_end_time, 9);
  }
  // views
  private final android.widget.RelativeLayout rootLayout;
  private final com.selravia.outman.view.RingProgressBar progressBar;

  private long mDirtyFlags = -1L;
  public ReportDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Ten slots, indices 0 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ReportDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The progress bar is kept privately here rather than exposed through the base class.
    this.progressBar = (com.selravia.outman.view.RingProgressBar) bindings[7];
    this.progressBar.setTag(null);
    this.tvDate.setTag(null);
    this.tvName.setTag(null);
    this.tvType.setTag(null);
    this.tvCount.setTag(null);
    this.tvStatus.setTag(null);
    this.tvRemark.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // First-pass flag, inside the 0x3 mask.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 9 is the item. Other ids return false.
    if (9 == variableId) {
      setItem((com.selravia.outman.models.ReportDataItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(com.selravia.outman.models.ReportDataItem Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots exist, so field changes never arrive.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemCompletedPer = 0;
    java.lang.String tvNameAndroidStringCheckEndTimeItemAuditFormatEndTime = null;
    int itemNoSubmitCount = 0;
    java.lang.String itemAuditFormatEndTime = null;
    java.lang.String itemWorkName = null;
    java.lang.String tvCountAndroidStringSubEndTimeItemSubFormatTime = null;
    int itemSubmitCount = 0;
    java.lang.String itemSubFormatTime = null;
    com.selravia.outman.models.ReportDataItem item = this.item;
    int itemAuditCount = 0;
    java.lang.String tvTypeAndroidStringChayueItemAuditCount = null;
    java.lang.String tvRemarkAndroidStringWeihuibaoItemNoSubmitCount = null;
    java.lang.String tvStatusAndroidStringYihuibaoItemSubmitCount = null;

    // Any item change or the first pass rebuilds all seven values together.
    if ((dirtyFlags & 0x3L) != 0) {



                // For a null item, the counts stay 0 and the strings stay null. Java string
                // concatenation then appends the text "null" after the resource prefix in the two
                // time labels.
                if (item != null) {
                    // read Item.completedPer
                    itemCompletedPer = item.getCompletedPer();
                    // read Item.noSubmitCount
                    itemNoSubmitCount = item.getNoSubmitCount();
                    // read Item.auditFormatEndTime
                    itemAuditFormatEndTime = item.getAuditFormatEndTime();
                    // read Item.submitCount
                    itemSubmitCount = item.getSubmitCount();
                    // read Item.subFormatTime
                    itemSubFormatTime = item.getSubFormatTime();
                    // read Item.workName
                    itemWorkName = item.getWorkName();
                    // read Item.auditCount
                    itemAuditCount = item.getAuditCount();
                }


                // read (@string/weihuibao) + (Item.noSubmitCount)
                tvRemarkAndroidStringWeihuibaoItemNoSubmitCount = (tvRemark.getResources().getString(R.string.weihuibao)) + (itemNoSubmitCount);
                // read (@string/check_end_time) + (Item.auditFormatEndTime)
                tvNameAndroidStringCheckEndTimeItemAuditFormatEndTime = (tvName.getResources().getString(R.string.check_end_time)) + (itemAuditFormatEndTime);
                // read (@string/yihuibao) + (Item.submitCount)
                tvStatusAndroidStringYihuibaoItemSubmitCount = (tvStatus.getResources().getString(R.string.yihuibao)) + (itemSubmitCount);
                // read (@string/sub_end_time) + (Item.subFormatTime)
                tvCountAndroidStringSubEndTimeItemSubFormatTime = (tvCount.getResources().getString(R.string.sub_end_time)) + (itemSubFormatTime);
                // read (@string/chayue) + (Item.auditCount)
                tvTypeAndroidStringChayueItemAuditCount = (tvType.getResources().getString(R.string.chayue)) + (itemAuditCount);
        }
    if ((dirtyFlags & 0x3L) != 0) {

        // completedPer is passed as an int to the ring progress setter. A null item passes 0.
        com.selravia.imageloader.ImageLoader.setRingProgress(this.progressBar, itemCompletedPer);
        // tvDate receives workName. Each of the five labels after it gets the combined string
        // built above.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemWorkName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameAndroidStringCheckEndTimeItemAuditFormatEndTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, tvTypeAndroidStringChayueItemAuditCount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountAndroidStringSubEndTimeItemSubFormatTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tvStatusAndroidStringYihuibaoItemSubmitCount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, tvRemarkAndroidStringWeihuibaoItemNoSubmitCount);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Item
      flag 1 (0x2L): null
  flag mapping end*/
}
