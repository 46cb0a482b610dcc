/*
 * Binds a MatterOptionItem to one option row. Its sn goes to tvHint, its observable optionTitle
 * goes to both tvTitle and the etInput editor, and its type decides whether etInput or the
 * container layout is shown. Text typed into etInput flows back into optionTitle through
 * titleListener, and changes to optionTitle flow forward through the observer registered in local
 * slot 0. setItem and the observer callback only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MatterOptionBinding extends MatterOptionItemBinding2 {

  /**
   * No included layouts. Only iv_default is found by view id, at bindings index 5; the other views
   * are found by their layout tags.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_default, 5);
  }
  // views
  private final android.widget.RelativeLayout rootLayout;
  private final android.widget.LinearLayout containerLayout;
  // listeners
  private androidx.databinding.InverseBindingListener titleListener = new androidx.databinding.InverseBindingListener() {
    // Two-way half of the title binding. It reads etInput's current text and stores it in
    // item.optionTitle. If item or its optionTitle is null, nothing is written.
    @Override
    public void onChange() {
      // Inverse of Item.optionTitle.get()
      //         is Item.getOptionTitle().set(text)
      java.lang.String titleListenerGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
      // localize variables for thread safety
      // Item != null
      boolean itemJavaLangObjectNull = false;
      // Item.optionTitle
      androidx.databinding.ObservableField<java.lang.String> itemOptionTitle = null;
      // Item.optionTitle != null
      boolean itemOptionTitleJavaLangObjectNull = false;
      // Item
      com.selravia.outman.models.MatterOptionItem item = MatterOptionBinding.this.item;



      // The item is read once into a local, so a setItem call from elsewhere cannot change it
      // between the null check and the use.
      itemJavaLangObjectNull = (item) != (null);
      if (itemJavaLangObjectNull) {


          itemOptionTitle = item.getOptionTitle();

          itemOptionTitleJavaLangObjectNull = (itemOptionTitle) != (null);
          if (itemOptionTitleJavaLangObjectNull) {




              // Setting the observable field notifies the observer that executeBindings registered
              // in slot 0, which marks flag 0x1 and schedules another pass.
              itemOptionTitle.set(((java.lang.String) (titleListenerGet)));
          }
      }
    }
  };

  /**
   * All bits start set until the constructor's invalidateAll replaces them with the initial-pass
   * flag.
   */
  private long mDirtyFlags = -1L;
  public MatterOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots, indices 0 to 5, which the private constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MatterOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved for watching item.optionTitle. The bindings indices map in
    // order to etInput, iv_default, the hint view and the title view.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Clearing the tags used by mapBindings leaves the views untagged for any app code that calls
    // setTag.
    this.etInput.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (android.widget.LinearLayout) bindings[3];
    this.containerLayout.setTag(null);
    this.tvTitle.setTag(null);
    this.tvHint.setTag(null);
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
        // Flag 0x4 marks the first pass. It falls inside both the 0x6 and 0x7 masks, so everything
        // is bound once and the text watcher is installed.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the optionTitle field registered in executeBindings.
      case 0 :
        return onChangeItemOptionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemOptionTitle(androidx.databinding.ObservableField<java.lang.String> ItemOptionTitle, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 is the id of the item variable. Any other id is refused with false.
    if (9 == variableId) {
      setItem((com.selravia.outman.models.MatterOptionItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(com.selravia.outman.models.MatterOptionItem Item) {
    this.item = Item;
    synchronized(this) {
      // Flag 0x2 causes type, sn and optionTitle to be re-read on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change made while bindings run sets
      // fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> itemOptionTitle = null;
    int itemType = 0;
    java.lang.String itemSn = null;
    int containerLayoutAndroidViewViewVISIBLEToolRightLayoutAndroidViewViewGONE = 0;
    int etInputAndroidViewViewVISIBLEEtInputAndroidViewViewGONE = 0;
    java.lang.String itemOptionTitleGet = null;
    boolean itemTypeEqualsOne = false;
    com.selravia.outman.models.MatterOptionItem item = this.item;
    boolean itemTypeEqualsZero = false;

    if ((dirtyFlags & 0x7L) != 0) {


            // Type and sn are re-read only when the item itself changed or on the first pass, not
            // when only the title changed.
            if ((dirtyFlags & 0x6L) != 0) {



                    // A null item leaves type at 0 and sn null. The row then shows etInput and
                    // hides the container. Type 1 shows only the container, and any other type,
                    // for example 2, hides both.
                    if (item != null) {
                        // read Item.type
                        itemType = item.getType();
                        // read Item.sn
                        itemSn = item.getSn();
                    }


                    // read Item.type == 1
                    itemTypeEqualsOne = (itemType) == (1);
                    // read Item.type == 0
                    itemTypeEqualsZero = (itemType) == (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemTypeEqualsOne) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemTypeEqualsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read Item.type == 1 ? View.VISIBLE : View.GONE
                    containerLayoutAndroidViewViewVISIBLEToolRightLayoutAndroidViewViewGONE = itemTypeEqualsOne ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read Item.type == 0 ? View.VISIBLE : View.GONE
                    etInputAndroidViewViewVISIBLEEtInputAndroidViewViewGONE = itemTypeEqualsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            }

                if (item != null) {
                    // read Item.optionTitle
                    itemOptionTitle = item.getOptionTitle();
                }
            // Moves the slot 0 observer to the current optionTitle field, or drops it when that
            // field is null, so the old item's title no longer triggers rebinds.
            updateRegistration(0, itemOptionTitle);


                if (itemOptionTitle != null) {
                    // read Item.optionTitle.get()
                    itemOptionTitleGet = itemOptionTitle.get();
                }
        }
    if ((dirtyFlags & 0x6L) != 0) {

        this.etInput.setVisibility(etInputAndroidViewViewVISIBLEEtInputAndroidViewViewGONE);
        this.containerLayout.setVisibility(containerLayoutAndroidViewViewVISIBLEToolRightLayoutAndroidViewViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, itemSn);
    }
    // Runs on a title-only change too, and writes the same text to the editor and the title label.
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, itemOptionTitleGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemOptionTitleGet);
    }
    // Only the first pass carries 0x4, so the inverse listener is attached once per invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, titleListener);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Item.optionTitle
      flag 1 (0x2L): Item
      flag 2 (0x4L): null
      flag 3 (0x8L): Item.type == 1
      flag 4 (0x10L): Item.type == 1
      flag 5 (0x20L): Item.type == 0
      flag 6 (0x40L): Item.type == 0
  flag mapping end*/
}
