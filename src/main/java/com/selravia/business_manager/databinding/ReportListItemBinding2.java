/*
 * Binds a ReportListItem to a swipeable report row: the name and serial number go to two private
 * text views, the create time to tvTitle and the status CharSequence to tvSubtitle. setItem raises
 * bit 0x1 and invalidateAll raises 0x2. executeBindings takes and clears them under the lock and
 * rewrites all four texts when either is set. The swipe layout, content layout and sweep delete
 * button are found by id and passed to the parent without being bound.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.custom_view.swipe_layout.SwipeLayout;
import com.selravia.outman.models.report_form_list.ReportListItem;

public class ReportListItemBinding2 extends ReportListItemBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // These three views go into slots 5 to 7 of the eight-slot array. Slots 0 to 4 are the root
    // and the four bound text views, located through layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sil, 5);
    sViewsWithIds.put(R.id.tl_content, 6);
    sViewsWithIds.put(R.id.bt_sweep_del, 7);
  }

  private final RelativeLayout rootLayout;
  /**
   * Kept here because the parent constructor does not receive slots 1 and 4; only this class
   * writes them.
   */
  private final TextView nameView;
  private final TextView serialNumberView;

  public ReportListItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ReportListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (SwipeLayout) bindings[5]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView = (TextView) bindings[1];
    this.nameView.setTag(null);
    this.serialNumberView = (TextView) bindings[4];
    this.serialNumberView.setTag(null);
    this.tvTitle.setTag(null);
    this.tvSubtitle.setTag(null);

    setRootTag(root);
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
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 9 sets the item; other ids return false.
    if (9 == variableId) {
      setItem((ReportListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ReportListItem Item) {
    this.mReportListItem = Item;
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
    java.lang.String reportListItemCreateTime = null;
    com.selravia.outman.models.report_form_list.ReportListItem reportListItem = this.mReportListItem;
    java.lang.String reportListItemName = null;
    java.lang.String reportListItemSerialNumber = null;
    // A CharSequence, so a styled status keeps its spans when it is set on tvSubtitle.
    java.lang.CharSequence reportListItemStatusSpStr = null;

    if ((dirtyFlags & 0x3L) != 0) {


        // With a null item all four texts stay null and are still applied to their views.
        if (reportListItem != null) {
            // read reportListItem.createTime
            reportListItemCreateTime = reportListItem.getCreateTime();
            // read reportListItem.name
            reportListItemName = reportListItem.getName();
            // read reportListItem.serialNumber
            reportListItemSerialNumber = reportListItem.getSerialNumber();
            // read reportListItem.statusSpStr
            reportListItemStatusSpStr = reportListItem.getStatusSpStr();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.nameView, reportListItemName);
            TextViewBindingAdapter.setText(this.serialNumberView, reportListItemSerialNumber);
            TextViewBindingAdapter.setText(this.tvTitle, reportListItemCreateTime);
            TextViewBindingAdapter.setText(this.tvSubtitle, reportListItemStatusSpStr);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
