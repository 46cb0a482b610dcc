/*
 * Fills a list row from a DisposeListItem. setItem sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings copies the item's values into the row's text views when either bit is set. The
 * item is read once per bind and not observed, so changes inside it show only after another
 * setItem or invalidateAll. titleView and descView are held here; the other views come from the
 * base class.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.report_form_list.DisposeListItem;

public class DisposeListItemBinding2 extends DisposeListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  private final TextView titleView;

  private final TextView descView;

  public DisposeListItemBinding2(DataBindingComponent bindingComponent, View root) {
    // No id table is given, so the seven views are found by their layout tags and fill slots 0 to
    // 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
    // Id 9 is the only variable accepted; any other id returns false. A value that is not a
    // DisposeListItem throws ClassCastException at the cast.
    if (9 == variableId) {
      setItem((DisposeListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(DisposeListItem item) {
    this.disposeItem = item;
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
      dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // field com.selravia.business_manager.databinding.DisposeListItemBinding.disposeItem.serialNumber
    java.lang.String disposeItemSn = null;
    java.lang.String disposeItemCreateTime = null;
    Drawable disposeItemMarkDrawable = null;
    // field com.selravia.business_manager.databinding.DisposeListItemBinding.disposeItem
    DisposeListItem disposeItem = this.disposeItem;
    java.lang.String disposeItemMobile = null;
    MovementMethod disposeItemMovementMethod = null;
    java.lang.CharSequence disposeItemStatusSpStr = null;
    // field com.selravia.business_manager.databinding.DisposeListItemBinding.disposeItem.mark
    boolean disposeItemMark = false;
    java.lang.CharSequence disposeItemRpNameAndDptName = null;
    java.lang.String disposeItemName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item skips every read, leaving all texts null and mark false, so the row is
        // cleared instead of keeping the previous item's values.
        if (disposeItem != null) {
            // read disposeItem.serialNumber
            disposeItemSn = disposeItem.getSerialNumber();
            // read disposeItem.createTime
            disposeItemCreateTime = disposeItem.getCreateTime();
            // read disposeItem.mobile
            disposeItemMobile = disposeItem.getMobile();
            // read disposeItem.movementMethod
            disposeItemMovementMethod = disposeItem.getMovementMethod();
            // read disposeItem.statusSpStr
            disposeItemStatusSpStr = disposeItem.getStatusSpStr();
            // read disposeItem.mark
            disposeItemMark = disposeItem.isMark();
            // read disposeItem.rpNameAndDptName
            disposeItemRpNameAndDptName = disposeItem.getRpNameAndDptName();
            // read disposeItem.name
            disposeItemName = disposeItem.getName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (disposeItemMark) ? 0x8L : 0x4L;
        }

            // read disposeItem.mark ? @drawable/small_star_yt : null
            disposeItemMarkDrawable = ((disposeItemMark) ? (AppCompatResources.getDrawable(statusView.getContext(), R.drawable.small_star_yt)) : (null));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // titleView gets the movement method together with the rpNameAndDptName text. nameView
        // shows the serial number, and statusView shows the name with the star at its end.
        this.titleView.setMovementMethod(disposeItemMovementMethod);
        TextViewBindingAdapter.setText(this.titleView, disposeItemRpNameAndDptName);
        TextViewBindingAdapter.setText(this.descView, disposeItemMobile);
        TextViewBindingAdapter.setText(this.timeView, disposeItemCreateTime);
        TextViewBindingAdapter.setDrawableEnd(this.statusView, disposeItemMarkDrawable);
        TextViewBindingAdapter.setText(this.statusView, disposeItemName);
        TextViewBindingAdapter.setText(this.countView, disposeItemStatusSpStr);
        TextViewBindingAdapter.setText(this.nameView, disposeItemSn);
    }
  }

  /* flag mapping
    flag 0 (0x1L): item
    flag 1 (0x2L): null
  flag mapping end*/
  private DisposeListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0 to 4 go to base class fields, and slots 5 and 6 become titleView and descView. A
    // local field count of 0 means nothing in the item is observed.
    super(bindingComponent, root, 0
          , (RelativeLayout) bindings[0]
          , (TextView) bindings[2]
          , (TextView) bindings[1]
          , (TextView) bindings[3]
          , (TextView) bindings[4]
          );
    this.titleView = (TextView) bindings[5];
    this.titleView.setTag(null);
    this.descView = (TextView) bindings[6];
    this.descView.setTag(null);
    this.nameView.setTag(null);
    this.timeView.setTag(null);
    this.statusView.setTag(null);
    this.countView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
