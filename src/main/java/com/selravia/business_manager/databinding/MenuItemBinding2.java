/*
 * Binds a MenuItem to a menu tile: tvMenuName gets the name and tvNum the number, and three views
 * are shown or hidden from the item. cbJiaJian follows getShowDeleteIcon, tvNum follows
 * showUnHandleNum, and the image in slot 1 appears only when unionModule equals 3. setItem, or
 * setVariable with id 3, stores the item, sets dirty bit 0x1 and requests a rebind. invalidateAll
 * does the same with bit 0x2. executeBindings clears the bits under the lock and, if either was
 * set, reads the item once and writes all five view properties.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.MenuItem;

public class MenuItemBinding2 extends MenuItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are looked up by id. The size 7 given to mapBindings covers slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_1, 5);
        sViewsWithIds.put(R.id.iv_menu_icon, 6);
    }
    /**
     * Held here because the superclass constructor is not given slot 1. Its visibility is the only
     * thing bound on it, and it is driven by unionModule.
     */
    private final ImageView mboundView1;
    private final TextView tvNum;

    public MenuItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (RelativeLayout) bindings[5]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            );
        this.cbJiaJian.setTag(null);
        this.flRoot.setTag(null);
        // Slot 1 is kept here as mboundView1; it is a different view from the ImageView in slot 6
        // that is passed to the superclass.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // tvNum is also kept in this class, and the item drives both its text and its visibility.
        this.tvNum = (TextView) bindings[4];
        this.tvNum.setTag(null);
        this.tvMenuName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit, replacing any pending 0x1, so the next pass rewrites
                // every bound property.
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
        // This layout uses variable id 3, unlike the id 9 of the neighbouring bindings. Any other
        // id returns false.
        if (3 == variableId) {
            setItem((MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(MenuItem Item) {
        this.mMenuItem = Item;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses for its copy-and-clear, so
            // an item set during a pass is picked up by the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selravia.outman.models.MenuItem item = mMenuItem;
        int itemNum = 0;
        int itemUnionModule = 0;
        boolean itemUnionModuleIsBaseShop = false;
        boolean itemGetShowDeleteIcon = false;
        boolean itemShowUnHandleNum = false;
        int itemUnionModuleMODULEBASESHOP = 0;
        int itemGetShowDeleteIconViewGONE = 0;
        int itemShowUnHandleNumViewGONE = 0;
        java.lang.String itemMenuName = null;
        java.lang.String itemNumGetString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item gives num 0 and unionModule 0. So tvNum reads "0", all three toggled
                // views are GONE and tvMenuName is cleared.
                if (item != null) {
                    // read item.num
                    itemNum = item.getNum();
                    // read item.unionModule
                    itemUnionModule = item.getUnionModule();
                    // read item.getShowDeleteIcon
                    itemGetShowDeleteIcon = item.getShowDeleteIcon();
                    // read item.menuName
                    itemMenuName = item.getMenuName();
                    // read item.showUnHandleNum
                    itemShowUnHandleNum = item.showUnHandleNum();
                }
            // Marks the chosen delete-icon branch in the local copy only. The flags stored in the
            // field stay zero.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemGetShowDeleteIcon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowUnHandleNum) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read item.unionModule == 3
                itemUnionModuleIsBaseShop = itemUnionModule == 3;
                // read item.getShowDeleteIcon?View.VISIBLE:View.GONE
                itemGetShowDeleteIconViewGONE = ((itemGetShowDeleteIcon) ? (View.VISIBLE) : (View.GONE));
                // read "" + item.num
                itemNumGetString = ("") + (itemNum);
                // read item.showUnHandleNum?View.VISIBLE:View.GONE
                itemShowUnHandleNumViewGONE = ((itemShowUnHandleNum) ? (View.VISIBLE) : (View.GONE));
            // Example: unionModule 3 makes the slot 1 image VISIBLE. Any other value, including
            // the 0 from a null item, makes it GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemUnionModuleIsBaseShop) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.unionModule == 3?View.VISIBLE:View.GONE
                itemUnionModuleMODULEBASESHOP = ((itemUnionModuleIsBaseShop) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cbJiaJian.setVisibility(itemGetShowDeleteIconViewGONE);
            this.mboundView1.setVisibility(itemUnionModuleMODULEBASESHOP);
            // The text comes from prefixing an empty string to num, so 12 becomes "12". It is
            // written even when showUnHandleNum hides tvNum.
            TextViewBindingAdapter.setText(this.tvNum, itemNumGetString);
            this.tvNum.setVisibility(itemShowUnHandleNumViewGONE);
            TextViewBindingAdapter.setText(this.tvMenuName, itemMenuName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
