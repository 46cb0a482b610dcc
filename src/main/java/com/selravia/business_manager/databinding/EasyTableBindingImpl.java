/*
 * Shows one TableCell in the table cell layout and keeps its text view's click state in step with
 * the cell. setCell stores the cell, sets a bit and asks for a rebind. executeBindings then copies
 * the cell's background, content, clickable flag and listener and applies them together, on either
 * the cell bit or the full-rebind bit set by the constructor. Nothing inside the cell is observed,
 * so a cell edited in place shows its new values only once setCell or invalidateAll runs again.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selravia.outman.view.easytable.TableCell;

/**
 * Binds one cell of EasyTableView (easy_table_cell), a TextView in a frame: the cell's
 * background, its text, and its click listener when the cell is clickable.
 */
public class EasyTableBindingImpl extends EasyTableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Kept because the base class holds only the text view.
     */
    private final FrameLayout mRoot;
    // 0x1: cell changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public EasyTableBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root frame at 0 and the cell text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EasyTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // Clears the tag mapBindings used to find the text, so it is free for other use.
        this.titleText.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 selects the cell; any other id returns false.
        if (9 == variableId) {
            setCell((TableCell) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCell(TableCell Cell) {
        this.mEasyTable = Cell;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared in one lock, so a setCell during the writes schedules a
            // fresh pass.
            mDirtyFlags = 0;
        }
        TableCell cell = mEasyTable;
        Drawable cellBac = null;
        CharSequence cellContent = null;
        boolean cellIsAbleClick = false;
        View.OnClickListener cellTextClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null cell leaves every value at its default: no background, no text, not clickable
            // and no listener.
            if (cell != null) {
                cellBac = cell.getBac();
                cellContent = cell.getContent();
                cellIsAbleClick = cell.isAbleClick();
                cellTextClickListener = cell.getTextClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, cellBac);
            TextViewBindingAdapter.setText(this.titleText, cellContent);
            // Only clickable cells take the listener; the others stay inert.
            this.titleText.setOnClickListener(cellIsAbleClick ? cellTextClickListener : null);
            // Must follow setOnClickListener, since on Android a non-null listener also makes the
            // view clickable; this line then sets clickability from the cell's flag alone.
            this.titleText.setClickable(cellIsAbleClick);
        }
    }
}
