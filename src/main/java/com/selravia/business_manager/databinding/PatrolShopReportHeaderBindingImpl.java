/*
 * Fills a report header layout from a PatrolShopReportHeader: check date, shop name, shop type,
 * and two clickable texts for the shop owner and inspector names. setHeader stores the model, sets
 * bit 0x1 and requests a rebind. executeBindings copies and clears the bits under the lock, reads
 * every header property once, and writes them to the views. Nothing is observed, so only setHeader
 * and invalidateAll trigger updates.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.table_rvr_dre.PatrolShopReportHeader;

public class PatrolShopReportHeaderBindingImpl extends ShopReportHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; every slot comes from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView checkDateText;
    private final TextView shopNameText;
    private final TextView shopTypeText;
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a new header and 0x2 a full invalidation; -1 keeps all bits set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PatrolShopReportHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root at 0 and five text views at 1 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
            sIncludes, sViewsWithIds));
    }
    private PatrolShopReportHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 1 go to the base class's two view parameters; slots 2 to 4 are kept here as
        // private fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.checkDateText = (TextView) bindings[2];
        this.checkDateText.setTag(null);
        this.shopNameText = (TextView) bindings[3];
        this.shopNameText.setTag(null);
        this.shopTypeText = (TextView) bindings[4];
        this.shopTypeText.setTag(null);
        // textOne and textTwo are base-class fields; their tags are cleared like those of the
        // local views.
        textOne.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        textTwo.setTag(null);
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
            // Bit 0x2 falls inside the 0x3 mask, so a full invalidation rebinds every view just as
            // a new header does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    // 9 is the id of the layout's bound variable
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // A value that is not a PatrolShopReportHeader makes this cast throw
            // ClassCastException; null is accepted.
            setHeader((PatrolShopReportHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(PatrolShopReportHeader Header) {
        this.header = Header;
        synchronized(this) {
            // Bit 0x1 lies in the 0x3 mask, so the next pass rereads all six header properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setHeader made during this pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PatrolShopReportHeader header = this.header;
        java.lang.CharSequence shopownerNameHeaderJavaLangStringNull = null;
        android.view.View.OnClickListener headerListenerHeaderJavaLangObjectNull = null;
        java.lang.String checkDate = null;
        java.lang.CharSequence inspectorNameHeaderJavaLangStringNull = null;
        java.lang.String shopType = null;
        java.lang.String shopName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null header every local stays null, so all five texts are cleared and
                // both click listeners are removed.
                if (header != null) {
                    // read header.shopownerName
                    shopownerNameHeaderJavaLangStringNull = header.getShopownerName();
                    // read header.listener
                    headerListenerHeaderJavaLangObjectNull = header.getListener();
                    // read header.checkDate
                    checkDate = header.getCheckDate();
                    // read header.inspectorName
                    inspectorNameHeaderJavaLangStringNull = header.getInspectorName();
                    // read header.shopType
                    shopType = header.getShopType();
                    // read header.shopName
                    shopName = header.getShopName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkDateText, checkDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameText, shopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopTypeText, shopType);
            // textOne shows shopownerName and textTwo shows inspectorName; both get the header's
            // one listener, so that listener must tell them apart by the View it receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, shopownerNameHeaderJavaLangStringNull);
            this.textOne.setOnClickListener(headerListenerHeaderJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, inspectorNameHeaderJavaLangStringNull);
            this.textTwo.setOnClickListener(headerListenerHeaderJavaLangObjectNull);
        }
    }
}
