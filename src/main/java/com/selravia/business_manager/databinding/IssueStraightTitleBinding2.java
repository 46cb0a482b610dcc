/*
 * Binds an IssueStraightTitle to a RelativeLayout holding two TextViews that share the title's
 * content. The title's type decides which one is visible. setTitle stores the object and marks it
 * dirty, and executeBindings then reads type and content and applies text and visibility to both
 * views. The dirty bits are guarded by the instance lock and cleared at the start of each pass.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IssueStraightTitleBinding2 extends IssueStraightTitleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView textPrimary;
    private final TextView textSecondary;

    /**
     * Bit 0x1 means a new title and bit 0x2 means a full refresh. Either one, tested through the
     * mask 0x3, rebinds both views.
     */
    private long dirtyFlags = -1L;

    public IssueStraightTitleBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout in slot 0 and the two TextViews in slots 1 and 2, all found
        // by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private IssueStraightTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textPrimary = (TextView) bindings[1];
        this.textPrimary.setTag(null);
        this.textSecondary = (TextView) bindings[2];
        this.textSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is replaced rather than OR-ed, since bit 0x2 already covers
                // everything.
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
        // Only id 9 is accepted; any other id returns false and leaves the title unchanged.
        if (9 == variableId) {
            setTitle((com.selravia.outman.models.IssueStraightTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(com.selravia.outman.models.IssueStraightTitle Title) {
        // The object is stored before the bit is set, so the queued pass sees it.
        this.issueStraightTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a title set during the pass triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleTypePrimary = 0;
        java.lang.String titleContent = null;
        boolean titleTypeIsPrimary = false;
        boolean titleTypeIsSecondary = false;
        int titleType = 0;
        int titleTypeSecondary = 0;
        com.selravia.outman.models.IssueStraightTitle title = this.issueStraightTitle;

        // Type 2 shows textPrimary, type 1 shows textSecondary, and any other type hides both, so
        // the two never show at once.
        if ((dirtyFlags & 0x3L) != 0) {




                // With no title, type stays 0 and content null, which hides both views and empties
                // their text.
                if (title != null) {
                    // read title.type
                    titleType = title.getType();
                    // read title.content
                    titleContent = title.getContent();
                }


                // read title.type == 2
                titleTypeIsPrimary = (titleType) == (2);


                // read title.type == 1
                titleTypeIsSecondary = (titleType) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(titleTypeIsPrimary) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(titleTypeIsSecondary) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read title.type == 2 ? View.VISIBLE : View.GONE
                titleTypePrimary = ((titleTypeIsPrimary) ? (View.VISIBLE) : (View.GONE));


                // read title.type == 1 ? View.VISIBLE : View.GONE
                titleTypeSecondary = ((titleTypeIsSecondary) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views receive the same content; only visibility distinguishes them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, titleContent);
            this.textPrimary.setVisibility(titleTypePrimary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, titleContent);
            this.textSecondary.setVisibility(titleTypeSecondary);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
