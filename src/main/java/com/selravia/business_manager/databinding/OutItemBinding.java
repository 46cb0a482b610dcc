/*
 * Binds an ItemOutItem to a row of four text views. The row shows a day label plus submit, audit
 * and instance counts, each with a start icon. setItem stores the item, sets flag 0x1 and requests
 * a rebind. executeBindings then re-reads every item property together and pushes them to the
 * views. No observable fields are watched, so a change inside an item shows only after setItem or
 * invalidateAll is called again.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class OutItemBinding extends ItemOutItemBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the bg view is found by id, at bindings index 5.
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.bg, 5);
  }
  // views
  private final android.widget.RelativeLayout rootLayout;

  /**
   * All bits stay set until the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  public OutItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private OutItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field slots: nothing observable is registered. bindings index 5 is the bg view,
    // and indices 1 to 4 are the TextViews in the order the base class expects.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvLabel.setTag(null);
    this.tvValue.setTag(null);
    this.tvStatus.setTag(null);
    this.tvTime.setTag(null);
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
        // 2L is the first-pass flag. The 0x3 mask in executeBindings covers it, so a full bind
        // happens.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 9 is the item. Other ids return false so the caller knows they were not taken.
    if (9 == variableId) {
      setItem((com.selravia.outman.models.ItemOutItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(com.selravia.outman.models.ItemOutItem Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered observables there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and cleared under the lock so updates made during the pass
      // schedule a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemInstanceCount = 0;
    android.graphics.drawable.Drawable tvTimeAndroidDrawableDrawable = null;
    android.graphics.drawable.Drawable tvLabelAndroidDrawableDrawable = null;
    android.graphics.drawable.Drawable tvValueAndroidDrawableDrawable = null;
    int tvValueAndroidViewViewVISIBLETvStatusAndroidViewViewVISIBLETvTimeAndroidViewViewVISIBLE = 0;
    int tvLabelTextColor = 0;
    java.lang.String ItemDay = null;
    int itemAuditCount = 0;
    boolean ItemIsToday = false;
    java.lang.String itemInstanceCountJavaLangStringTvTimeAndroidStringObject = null;
    int itemSubmitCount = 0;
    int iconTypeItem = 0;
    android.graphics.drawable.Drawable ItemDrawable = null;
    boolean iconTypeItemIconType4 = false;
    java.lang.String tvValueAndroidStringObject = null;
    java.lang.String tvStatusAndroidStringObject = null;
    com.selravia.outman.models.ItemOutItem item = this.item;
    boolean ItemInstanceCount1 = false;

    // Either a new item or the first pass recomputes every value. There is no finer split.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the counts and iconType stay 0, isToday false and day and
                // drawable null. The row then shows "0" texts, dark label text and the non-audit
                // icons, all visible.
                if (item != null) {
                    // read Item.instanceCount
                    itemInstanceCount = item.getInstanceCount();
                    // read Item.day
                    ItemDay = item.getDay();
                    // read Item.isToday
                    ItemIsToday = item.isToday();
                    // read Item.submitCount
                    itemSubmitCount = item.getSubmitCount();
                    // read Item.iconType
                    iconTypeItem = item.getIconType();
                    // read Item.auditCount
                    itemAuditCount = item.getAuditCount();
                    // read Item.drawable
                    ItemDrawable = item.getDrawable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemIsToday) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read Item.instanceCount == -1
                ItemInstanceCount1 = (itemInstanceCount) == (-1);
                // read (Item.instanceCount) + (\"\")
                itemInstanceCountJavaLangStringTvTimeAndroidStringObject = ("") + (itemInstanceCount);
                // read Item.isToday ? @drawable/red_bacg2 : null
                tvLabelAndroidDrawableDrawable = ItemIsToday ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvLabel.getContext(), R.drawable.red_bacg2) : null;
                // read Item.isToday ? @color/white : @color/text_dark_main
                tvLabelTextColor = ItemIsToday ? ViewDataBinding.getColorFromResource(tvLabel, R.color.white) : ViewDataBinding.getColorFromResource(tvLabel, R.color.text_dark_main);
                // read (Item.submitCount) + (\"\")
                tvValueAndroidStringObject = ("") + (itemSubmitCount);
                // read Item.iconType == 4
                iconTypeItemIconType4 = (iconTypeItem) == (4);
                // read (Item.auditCount) + (\"\")
                tvStatusAndroidStringObject = ("") + (itemAuditCount);
            // An instanceCount of exactly -1 makes tvValue, tvStatus and tvTime INVISIBLE, which
            // keeps their space in the layout. Any other value, including 0, leaves them visible.
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemInstanceCount1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // iconType 4 selects the audit pair of icons (ic_audit_c for tvTime, ic_zging for
            // tvValue). Every other value selects ic_total_rect_s and ic_finish_rect_s.
            if((dirtyFlags & 0x3L) != 0) {
                if(iconTypeItemIconType4) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read Item.instanceCount == -1 ? View.INVISIBLE : View.VISIBLE
                tvValueAndroidViewViewVISIBLETvStatusAndroidViewViewVISIBLETvTimeAndroidViewViewVISIBLE = ItemInstanceCount1 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                // read Item.iconType == 4 ? @drawable/ic_audit_c : @drawable/ic_total_rect_s
                tvTimeAndroidDrawableDrawable = iconTypeItemIconType4 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTime.getContext(), R.drawable.ic_audit_c) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTime.getContext(), R.drawable.ic_total_rect_s);
                // read Item.iconType == 4 ? @drawable/ic_zging : @drawable/ic_finish_rect_s
                tvValueAndroidDrawableDrawable = iconTypeItemIconType4 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvValue.getContext(), R.drawable.ic_zging) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvValue.getContext(), R.drawable.ic_finish_rect_s);
        }
    if ((dirtyFlags & 0x3L) != 0) {

        // When isToday is true, the day label gets white text on the red_bacg2 background.
        // Otherwise it gets text_dark_main and no background.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, ItemDay);
        this.tvLabel.setTextColor(tvLabelTextColor);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLabel, tvLabelAndroidDrawableDrawable);
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvValue, tvValueAndroidDrawableDrawable);
        // The counts reach the views through "" + int. For example, a submitCount of 12 becomes
        // "12".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, tvValueAndroidStringObject);
        this.tvValue.setVisibility(tvValueAndroidViewViewVISIBLETvStatusAndroidViewViewVISIBLETvTimeAndroidViewViewVISIBLE);
        // tvStatus takes its icon straight from the item, while the other two icons come from the
        // iconType test.
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvStatus, ItemDrawable);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tvStatusAndroidStringObject);
        this.tvStatus.setVisibility(tvValueAndroidViewViewVISIBLETvStatusAndroidViewViewVISIBLETvTimeAndroidViewViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvTime, tvTimeAndroidDrawableDrawable);
        // tvTime shows instanceCount even when that count is -1; it is then present but hidden.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemInstanceCountJavaLangStringTvTimeAndroidStringObject);
        this.tvTime.setVisibility(tvValueAndroidViewViewVISIBLETvStatusAndroidViewViewVISIBLETvTimeAndroidViewViewVISIBLE);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Item
      flag 1 (0x2L): null
      flag 2 (0x4L): Item.isToday
      flag 3 (0x8L): Item.isToday
      flag 4 (0x10L): Item.isToday ? null : @color/text_dark_main
      flag 5 (0x20L): Item.isToday ? @color/white : null
      flag 6 (0x40L): Item.iconType == 4
      flag 7 (0x80L): Item.iconType == 4
      flag 8 (0x100L): Item.instanceCount == -1
      flag 9 (0x200L): Item.instanceCount == -1
      flag 10 (0x400L): Item.iconType == 4 ? @drawable/ic_zging : @drawable/ic_finish_rect_s
      flag 11 (0x800L): Item.iconType == 4 ? @drawable/ic_audit_c : @drawable/ic_total_rect_s
  flag mapping end*/
}
