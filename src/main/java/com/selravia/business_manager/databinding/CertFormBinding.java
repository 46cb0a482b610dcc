/*
 * Binds one CertFormData object to a row of two TextViews, a divider and a RecyclerView, and uses
 * the object's type to choose which of them show. setData stores the object and raises a dirty
 * bit. The library later calls executeBindings, which takes a snapshot of the bits, reads type and
 * text once, and pushes text and visibility to the views. Both TextViews get the same text, so the
 * type alone decides which text is visible. The dirty bits are the state shared between callers,
 * and they are always read and written under the instance lock.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CertFormBinding extends CertFormDataBinding {

    /**
     * With no included layouts and no views found only by ID, mapBindings locates all five views
     * through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final android.widget.TextView textPrimary;
    private final android.widget.TextView textSecondary;
    private final android.view.View divider;

    /**
     * Bit 0x1 marks a new data object and bit 0x2 marks a full refresh. Every view update tests
     * the mask 0x3, so either bit makes the next pass rewrite all views. The starting value of -1
     * is replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CertFormBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 and 2 are the text views, slot 3 is the RecyclerView handed
        // to the superclass as rlcIv, and slot 4 is the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private CertFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used frees each view's tag for other use.
        this.rootLayout.setTag(null);
        this.textPrimary = (android.widget.TextView) bindings[1];
        this.textPrimary.setTag(null);
        this.textSecondary = (android.widget.TextView) bindings[2];
        this.textSecondary.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.rlcIv.setTag(null);
        setRootTag(root);
        // Queues the first pass, so until setData is called the views reflect a null data object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, because bit 0x2 alone already forces
                // every view to be rebound.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the only variable id this layout accepts. Any other id returns false so the caller
        // can tell the value was not applied. A value of the wrong class throws
        // ClassCastException.
        if (9 == variableId) {
            setData((com.selravia.outman.models.CertFormData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.selravia.outman.models.CertFormData Data) {
        // The field is stored before the flag is raised, so the rebind that follows reads the new
        // object.
        this.certFormData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setData that arrives while the views
        // are being updated therefore raises fresh bits and schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence dataText = null;
        boolean dataTypeIs2 = false;
        boolean dataTypeIs3 = false;
        boolean dataTypeIs1 = false;
        boolean dataTypeIsNot1 = false;
        boolean dataTypeIs2Or3 = false;
        int dataType = 0;
        com.selravia.outman.models.CertFormData data = this.certFormData;
        int recyclerViewVisibility = android.view.View.GONE;
        int textPrimaryVisibility = android.view.View.GONE;
        int textSecondaryVisibility = android.view.View.GONE;
        int dividerVisibility = android.view.View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null object leaves type 0 and text null. Both texts and the list go GONE,
                // while the divider, which only tests type != 1, stays VISIBLE.
                if (data != null) {
                    // read data.type
                    dataType = data.getType();
                    // read data.text
                    dataText = data.getText();
                }

                // Worked cases: type 1 shows only textPrimary; type 2 shows textSecondary and the
                // divider; type 3 shows textSecondary, the divider and the list.
                dataTypeIs2 = (dataType) == (2);
                dataTypeIs3 = (dataType) == (3);
                dataTypeIs1 = (dataType) == (1);
                dataTypeIsNot1 = (dataType) != (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeIs2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeIs3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeIs1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeIsNot1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read data.type == 3 ? View.VISIBLE : View.GONE
                recyclerViewVisibility = ((dataTypeIs3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.type == 1 ? View.VISIBLE : View.GONE
                textPrimaryVisibility = ((dataTypeIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.type != 1 ? View.VISIBLE : View.GONE
                dividerVisibility = ((dataTypeIsNot1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the second text is shown for type 2 and type 3
                dataTypeIs2Or3 = dataTypeIs2 || dataTypeIs3;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeIs2Or3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                textSecondaryVisibility = ((dataTypeIs2Or3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is written even to views that are about to be hidden, so a later type
            // change only has to flip visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, dataText);
            this.textPrimary.setVisibility(textPrimaryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, dataText);
            this.textSecondary.setVisibility(textSecondaryVisibility);
            this.divider.setVisibility(dividerVisibility);
            this.rlcIv.setVisibility(recyclerViewVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
