/*
 * Binds a marquee notice row whose views are the notice TextView in slot 1 and the XMarqueeView in
 * slot 2, both located by id. Variable id 9 hands a Notice to setNoticeData, which only stores it
 * in the fragment field; no dirty bit is set and no rebind is requested. executeBindings writes
 * nothing to the views and just clears mDirtyFlags, so hasPendingBindings turns false after the
 * first pass.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.fragment.Notice;
import com.stx.xmarqueeview.XMarqueeView;

public class NoticeMarqueeBinding extends MarqueeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to 2 by the constructor's invalidateAll; only executeBindings brings it back to 0.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.iv_notice, 1);
        sViewsWithIds.put(R.id.marquee3, 2);
    }

    public NoticeMarqueeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setNoticeData((Notice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNoticeData(Notice noticeFragment) {
        // Storing the Notice leaves mDirtyFlags untouched, so this call does not change what
        // hasPendingBindings returns.
        this.fragment = noticeFragment;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private NoticeMarqueeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to TextView and slot 2 to XMarqueeView; a layout whose ids map to other
        // view types fails here with ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (XMarqueeView) bindings[2]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
