/*
 * Binds a MatterOptionItem to an option row with a two-way title. Setting the item, a change to
 * its optionTitle field, or a full invalidation each sets a dirty bit and requests a rebind.
 * executeBindings() then shows the title in both the input and the label. When the item itself or
 * everything is stale, it also uses the item's type to decide whether the input or the delete area
 * is visible, and shows the item's sn as the subtitle. Text typed into the input flows back into
 * optionTitle through optionTitleListener, which each full pass attaches.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.MatterOptionItem;

public class MatterOptionItemBindingImpl extends MatterOptionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three views are found by id: the swipe layout into slot 5, the default icon into 6 and the
    // swipe delete button into 7; slots 1 to 4 come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sil, 5);
    sViewsWithIds.put(R.id.iv_default, 6);
    sViewsWithIds.put(R.id.bt_sweep_del, 7);
  }

  // views
  private final RelativeLayout root;
  private final LinearLayout deleteLayout;

      /**
       * Runs when the input's text changes after setTextWatcher() has attached it, and copies the
       * current text into item.optionTitle. Setting that field notifies this binding, which marks
       * bit 0x1 and rebinds the input with the same text. The text adapter skips that write
       * because the content is unchanged, so the round trip ends there.
       */
      private androidx.databinding.InverseBindingListener optionTitleListener = new androidx.databinding.InverseBindingListener() {
          @Override
          public void onChange() {
              // Inverse of item.optionTitle
              java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
                com.selravia.outman.models.MatterOptionItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.getOptionTitle() != null
                boolean itemOptionTitleJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                // With no item, or with an item whose optionTitle is null, the typed text is
                // dropped without error.
                if (itemJavaLangObjectNull) {
                    ObservableField<java.lang.String> itemOptionTitle = item.getOptionTitle();

                    itemOptionTitleJavaLangObjectNull = (itemOptionTitle) != (null);
                    if (itemOptionTitleJavaLangObjectNull) {
                        itemOptionTitle.set(((java.lang.String) textString));
                    }
                }
          }
      };

  public MatterOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Eight slots, 0 to 7, cover the root, the four tagged views and the three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MatterOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved: slot 0, which executeBindings() registers for
    // item.optionTitle.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[7]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (com.selravia.business_manager.ui.custom_view.swipe_layout.SwipeLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.input.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.deleteLayout = (LinearLayout) bindings[3];
    this.deleteLayout.setTag(null);
    this.label.setTag(null);
    this.subtitle.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x4 requests a full rebind, which is also the only case that attaches the text listener in
   * executeBindings().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x4L;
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
    if (9 == variableId) {
      setItem((MatterOptionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(MatterOptionItem Item) {
    this.mItem = Item;
    synchronized(this) {
        // Bit 0x2 marks a new item; it falls inside both the 0x7 and 0x6 masks, so type, sn and
        // title are all read again.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onOptionTitleChanged((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onOptionTitleChanged(ObservableField<java.lang.String> OptionTitle, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-object notification that ObservableField.set() sends; the
      // resulting flag 0x1 refreshes only the texts, not the visibility or the subtitle.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass leaves
        // its own bit for the next pass.
        mDirtyFlags = 0;
    }
        java.lang.String optionTitleGet = null;
        int itemType = 0;
        java.lang.String itemSn = null;
        boolean itemTypeEq0 = false;
        com.selravia.outman.models.MatterOptionItem item = mItem;
        boolean itemTypeEq1 = false;
        int itemTypeEq1ViewVISIBLEViewGONE = 0;
        int itemTypeEq0ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                // Type and sn are read only when the item or everything is stale. A title change
                // alone (0x1) skips this read and also the 0x6 apply step below, so the earlier
                // visibility stays as it was.
                if ((dirtyFlags & 0x6L) != 0) {
                        // A null item leaves type 0 and sn null, so the input shows, the delete
                        // area hides and the subtitle empties.
                        if (item != null) {
                            // read item.getType()
                            itemType = item.getType();
                            // read item.sn
                            itemSn = item.getSn();
                        }


                        // read item.getType() == 1
                        itemTypeEq1 = (itemType) == (1);
                        // read item.getType() == 0
                        itemTypeEq0 = (itemType) == (0);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(itemTypeEq1) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(itemTypeEq0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read item.getType() == 1 ? View.VISIBLE : View.GONE
                        itemTypeEq1ViewVISIBLEViewGONE = ((itemTypeEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read item.getType() == 0 ? View.VISIBLE : View.GONE
                        itemTypeEq0ViewVISIBLEViewGONE = ((itemTypeEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                    // read item.optionTitle
                        ObservableField<java.lang.String> itemOptionTitle = null;

                        if (item != null) {
                            // read item.optionTitle
                            itemOptionTitle = item.getOptionTitle();
                        }
                        // Registering slot 0 on every pass moves the listener to whichever
                        // optionTitle field the current item holds, and a null field drops the
                        // listener, so changes on an old item stop reaching this binding.
                        updateRegistration(0, itemOptionTitle);


                        if (itemOptionTitle != null) {
                            // read item.optionTitle.get()
                            optionTitleGet = itemOptionTitle.get();
                        }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Input and label always receive the same title text; with a null item or a null field
            // both get null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, optionTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, optionTitleGet);
        }
        // Example: type 0 shows the input and hides the delete area, type 1 does the reverse, and
        // any other type, such as 2, hides both.
        if ((dirtyFlags & 0x6L) != 0) {
            this.input.setVisibility(itemTypeEq0ViewVISIBLEViewGONE);
            this.deleteLayout.setVisibility(itemTypeEq1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSn);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the attribute-changed listener is given; the before, during and after text
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, optionTitleListener);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.optionTitle
      flag 1 (0x2L): item
      flag 2 (0x4L): null
      flag 3 (0x8L): item.getType() == 1 ? View.VISIBLE : View.GONE
      flag 4 (0x10L): item.getType() == 1 ? View.VISIBLE : View.GONE
      flag 5 (0x20L): item.getType() == 0 ? View.VISIBLE : View.GONE
      flag 6 (0x40L): item.getType() == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
