/*
 * Binds a PatrolShopCC to a RelativeLayout row that shows a user name and user number. The number
 * is hidden when it equals "0". setCc stores the object and marks it dirty, and executeBindings
 * reads both strings, decides the number's visibility, and applies them. Two further views are
 * only located and handed to the superclass; this binding never writes to them.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class PatrolShopCcBinding2 extends PatrolShopCcBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * tv_exer and iv_jinru are found by resource ID into slots 3 and 4. They carry no binding tag,
     * so unlike slots 0 to 2 their tags are not cleared below.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_exer, 3);
        viewsWithIds.put(R.id.iv_jinru, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView userNameText;
    private final android.widget.TextView userNumberText;

    private long dirtyFlags = -1L;

    public PatrolShopCcBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, name 1, number 2, and the two ID-located views 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private PatrolShopCcBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag mapBindings used on each tagged view.
        this.rootLayout.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[1];
        this.userNameText.setTag(null);
        this.userNumberText = (android.widget.TextView) bindings[2];
        this.userNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces every view to rebind; the value is assigned since that bit
                // subsumes the others.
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
        // Accepts only id 9 and reports false for any other.
        if (9 == variableId) {
            setCc((com.selravia.outman.models.PatrolShopCC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCc(com.selravia.outman.models.PatrolShopCC Cc) {
        // Stored before raising bit 0x1 so the queued rebind reads this object.
        this.patrolShopCc = Cc;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps an update made during binding for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ccCcUserNumber = null;
        java.lang.String ccCcUserName = null;
        boolean isCcUserNumberEquals = false;

        com.selravia.outman.models.PatrolShopCC cc = this.patrolShopCc;
        int isCcUserNumberEqualsGone2 = android.view.View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {


                // TextUtils.equals is null-safe. With no cc, the number is null, which is not
                // equal to "0", so userNumberText stays VISIBLE with empty text. A number "0"
                // hides it, and "15" shows it.
                if (cc != null) {
                    // read cc.ccUserNumber
                    ccCcUserNumber = cc.getCcUserNumber();
                    // read cc.ccUserName
                    ccCcUserName = cc.getCcUserName();
                }


                // read TextUtils.equals("0", cc.ccUserNumber)
                isCcUserNumberEquals = android.text.TextUtils.equals("0", ccCcUserNumber);
            if((dirtyFlags & 0x3L) != 0) {
                if(isCcUserNumberEquals) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.equals("0", cc.ccUserNumber) ? View.GONE : View.VISIBLE
                isCcUserNumberEqualsGone2 = ((isCcUserNumberEquals) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, ccCcUserName);
            // The number text is set even when the view is hidden, so only visibility changes with
            // the value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNumberText, ccCcUserNumber);
            this.userNumberText.setVisibility(isCcUserNumberEqualsGone2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
