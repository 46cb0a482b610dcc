/*
 * Binds an AcciRepTitle model onto a title row. The model's title and rule text go into two
 * TextViews, and its validate flag, type and rule text decide which icons and sub-layouts are
 * visible. setTitle or setVariable stores the model, marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock, reads the model
 * once and writes every view property in one pass, so all view state comes from the model alone.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcciRepTitleBinding3 extends AcciRepBaseBinding {

    /**
     * Both lookup tables are null, so mapBindings places all eight views by their binding tags,
     * with no id-based slots and no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final LinearLayout descLayout;
    @NonNull
    private final LinearLayout ruleLayout;
    @NonNull
    private final TextView ruleText;

    // bit 0: title, bit 1: full rebind
    private long dirtyFlags = -1L;

    public AcciRepTitleBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AcciRepTitleBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 is the title text, 4 the left icon, 3 the right icon and 7 the delete icon; slot
        // 0 is the root container, 1 and 5 the two sub-layouts and 6 the rule text. A local field
        // count of zero means no observable field is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            );
        // The tags only served to locate the views; clearing them leaves each view's tag free.
        this.tvTitle.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.descLayout = (android.widget.LinearLayout) bindings[1];
        this.descLayout.setTag(null);
        this.ruleLayout = (android.widget.LinearLayout) bindings[5];
        this.ruleLayout.setTag(null);
        this.ruleText = (android.widget.TextView) bindings[6];
        this.ruleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in, since bit 1 alone already makes every
            // view be rewritten.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is taken, as the title model; any other id leaves the binding
        // unchanged and returns false, so the caller can tell it was ignored.
        if (9 == variableId) {
            setTitle((com.selravia.outman.models.acci_rep.AcciRepTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0 and schedules a rebind. Null is accepted and leaves tvTitle empty.
     */
    public void setTitle(@Nullable com.selravia.outman.models.acci_rep.AcciRepTitle Title) {
        this.title = Title;
        // Locked because executeBindings reads and clears the same field; a bit set outside the
        // lock could be wiped by a concurrent clear.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and zeroing the field in one locked step means a setter that runs
        // during binding sets a fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isType2 = false;
        boolean isType1 = false;
        // titleType
        int titleType = 0;
        java.lang.CharSequence ruleStr = null;
        // !android.text.TextUtils.isEmpty(ruleStr)
        boolean ruleStrJavaLangObjectNullBoolean = false;
        boolean isValidate = false;
        java.lang.String titleTitle = null;
        // isType2 ? 0 : 8
        int isType2AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        // isValidate ? View.VISIBLE : View.GONE
        int isValidateAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        // isType1 ? 0 : 8
        int isType1AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        com.selravia.outman.models.acci_rep.AcciRepTitle title = this.title;
        // !android.text.TextUtils.isEmpty(ruleStr) ? View.VISIBLE : View.GONE
        int ruleStrJavaLangObjectNullBooleanViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both the title bit and the full-rebind bit, so either one recomputes
        // every derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: isValidate false, type 0 and
                // null strings. The result is both texts cleared, and all icons and both
                // sub-layouts GONE.
                if (title != null) {
                    // read title.isValidate
                    isValidate = title.isValidate();
                    // read title.title
                    titleTitle = title.getTitle();
                    // read title.type
                    titleType = title.getType();
                    // read title.ruleStr
                    ruleStr = title.getRuleStr();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isValidate) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read isValidate ? View.VISIBLE : View.GONE
                isValidateAndroidViewViewVISIBLEAndroidViewViewGONE = ((isValidate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read titleType == 2
                isType2 = (titleType) == (2);
                // read titleType == 1
                isType1 = (titleType) == (1);


                // read !android.text.TextUtils.isEmpty(ruleStr)
                ruleStrJavaLangObjectNullBoolean = !(android.text.TextUtils.isEmpty(ruleStr));
            if((dirtyFlags & 0x3L) != 0) {
                if(isType2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isType1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ruleStrJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isType2 ? 0 : 8
                isType2AndroidViewViewGONEAndroidViewViewVISIBLE = ((isType2) ? (0) : (android.view.View.GONE));
                // read isType1 ? 0 : 8
                isType1AndroidViewViewGONEAndroidViewViewVISIBLE = ((isType1) ? (0) : (android.view.View.GONE));


                // read !android.text.TextUtils.isEmpty(ruleStr) ? View.VISIBLE : View.GONE
                ruleStrJavaLangObjectNullBooleanViewVISIBLEViewGONE = ((ruleStrJavaLangObjectNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: type 2, isValidate true and rule text "x" show all three icons, hide
        // descLayout, show ruleLayout and put "x" in ruleText. Type 1 would instead show
        // descLayout and hide ruleLayout.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleTitle);
            this.leftIcon.setVisibility(isValidateAndroidViewViewVISIBLEAndroidViewViewGONE);
            // The right and delete icons share one visibility value, so they are shown or hidden
            // together, driven only by whether the rule text is empty.
            this.rightIcon.setVisibility(ruleStrJavaLangObjectNullBooleanViewVISIBLEViewGONE);
            this.deleteIcon.setVisibility(ruleStrJavaLangObjectNullBooleanViewVISIBLEViewGONE);
            this.descLayout.setVisibility(isType1AndroidViewViewGONEAndroidViewViewVISIBLE);
            this.ruleLayout.setVisibility(isType2AndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ruleText, ruleStr);
        }
    }
}
