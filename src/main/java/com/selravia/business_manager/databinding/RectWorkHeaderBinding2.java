/*
 * Binds a RectWorkHeaderObservableFiled header to a form with five editable text fields and four
 * user name and number labels. The edits are two-way: five ObservableField values flow into the
 * EditTexts, and typing flows back through inverse listeners. setRectWorkHeader, invalidateAll and
 * onFieldChange each set bits in mDirtyFlags and request a rebind, and executeBindings then takes
 * the bits and refreshes only the views whose bits are set. Each observable is registered under a
 * local field id from 0 to 4, and onFieldChange maps that id back to its dirty bit, so
 * registration slots and bits must stay in step.
 */
package com.selravia.business_manager.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.RectWorkHeaderObservableFiled;

public class RectWorkHeaderBinding2 extends RectWorkHeaderBinding  {

    /**
     * There are no included layouts, and views without binding tags are found by id through
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 30 hold views found by id, while slots 0 to 9 hold the root, the five edits
        // and the four user labels located by their tags.
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_des, 11);
        sViewsWithIds.put(R.id.tv_sp_iv, 12);
        sViewsWithIds.put(R.id.rv_grid, 13);
        sViewsWithIds.put(R.id.tv_matter_type, 14);
        sViewsWithIds.put(R.id.tl_1, 15);
        sViewsWithIds.put(R.id.rl_exer, 16);
        sViewsWithIds.put(R.id.tv_exer, 17);
        sViewsWithIds.put(R.id.iv_jinru, 18);
        sViewsWithIds.put(R.id.stv_audit, 19);
        sViewsWithIds.put(R.id.rl_cc_er, 20);
        sViewsWithIds.put(R.id.tv_cc_er, 21);
        sViewsWithIds.put(R.id.stvIsUnqualifiedRectify, 22);
        sViewsWithIds.put(R.id.stv_is_recycle, 23);
        sViewsWithIds.put(R.id.stv_sub_end, 24);
        sViewsWithIds.put(R.id.stv_audit_end, 25);
        sViewsWithIds.put(R.id.ll_recycle, 26);
        sViewsWithIds.put(R.id.rl_audit_end, 27);
        sViewsWithIds.put(R.id.stv_audit_end_after_submit, 28);
        sViewsWithIds.put(R.id.stv_recycle_num, 29);
        sViewsWithIds.put(R.id.stv_cycle, 30);
    }
    // views
    private final RelativeLayout topLayout;
    /**
     * These private views are bound only by this class: user names and numbers in slots 3 to 6,
     * and three edits in slots 7 to 9 that also carry inverse listeners.
     */
    private final TextView exeUserNameView;
    private final TextView exeUserNumberView;
    private final TextView ccUserNameView;
    private final TextView ccUserNumberView;
    private final EditText auditEndTimeEdit;
    private final EditText loopTimesEdit;
    private final EditText loopValueEdit;
    // Inverse Binding Event Handlers
    private InverseBindingListener firstEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user changes the text of firstEdit: it reads the text and writes it into
        // the header's description field, and does nothing if there is no header or no description
        // field. That set triggers onFieldChange and a rebind. TextViewBindingAdapter.setText
        // leaves a view alone when its text already matches, so the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of rectWorkHeader.description
            String descriptionValue = TextViewBindingAdapter.getTextString(firstEdit);
            RectWorkHeaderObservableFiled rectWorkHeader = mRectWorkHeaderObservableField;
            if (rectWorkHeader != null) {
                ObservableField<java.lang.String> description = rectWorkHeader.getDescription();
                if (description != null) {
                    description.set(descriptionValue);
                }
            }
        }
    };
    /**
     * Follows the same pattern for secondEdit, writing into workName, and the remaining three
     * listeners do the same for auditEndTimeValue, loopTimes and loopValue.
     */
    private InverseBindingListener secondEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rectWorkHeader.workName
            String workNameValue = TextViewBindingAdapter.getTextString(secondEdit);
            RectWorkHeaderObservableFiled rectWorkHeader = mRectWorkHeaderObservableField;
            if (rectWorkHeader != null) {
                ObservableField<java.lang.String> workName = rectWorkHeader.getWorkName();
                if (workName != null) {
                    workName.set(workNameValue);
                }
            }
        }
    };
    /**
     * The typed text is stored as a plain string in auditEndTimeValue, and no date parsing happens
     * here.
     */
    private InverseBindingListener auditEndTimeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rectWorkHeader.auditEndTimeValue
            String auditEndTimeValue = TextViewBindingAdapter.getTextString(auditEndTimeEdit);
            RectWorkHeaderObservableFiled rectWorkHeader = mRectWorkHeaderObservableField;
            if (rectWorkHeader != null) {
                ObservableField<java.lang.String> auditEndTime = rectWorkHeader.getAuditEndTimeValue();
                if (auditEndTime != null) {
                    auditEndTime.set(auditEndTimeValue);
                }
            }
        }
    };
    /**
     * Text goes in exactly as typed, so loopTimes may hold an empty or non-numeric string.
     */
    private InverseBindingListener loopTimesEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rectWorkHeader.loopTimes
            String loopTimesValue = TextViewBindingAdapter.getTextString(loopTimesEdit);
            RectWorkHeaderObservableFiled rectWorkHeader = mRectWorkHeaderObservableField;
            if (rectWorkHeader != null) {
                ObservableField<java.lang.String> loopTimes = rectWorkHeader.getLoopTimes();
                if (loopTimes != null) {
                    loopTimes.set(loopTimesValue);
                }
            }
        }
    };
    /**
     * The edit's current text, including an empty string, replaces loopValue's value.
     */
    private InverseBindingListener loopValueEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rectWorkHeader.loopValue
            String loopValueValue = TextViewBindingAdapter.getTextString(loopValueEdit);
            RectWorkHeaderObservableFiled rectWorkHeader = mRectWorkHeaderObservableField;
            if (rectWorkHeader != null) {
                ObservableField<java.lang.String> loopValue = rectWorkHeader.getLoopValue();
                if (loopValue != null) {
                    loopValue.set(loopValueValue);
                }
            }
        }
    };

    // End Inverse Binding Event Handlers

    public RectWorkHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        // Uses 31 slots, one for each index from 0 to 30 that the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private RectWorkHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves the registration slots 0 to 4 that updateRegistration
        // uses in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.allen.library.SuperTextView) bindings[19]
            , (com.allen.library.SuperTextView) bindings[25]
            , (com.allen.library.SuperTextView) bindings[28]
            , (com.allen.library.SuperTextView) bindings[30]
            , (com.allen.library.SuperTextView) bindings[23]
            , (com.allen.library.SuperTextView) bindings[22]
            , (com.allen.library.SuperTextView) bindings[29]
            , (com.allen.library.SuperTextView) bindings[24]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // The tags used to locate the views are cleared once they are mapped.
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        // topLayout is the root view, held in slot 0.
        this.topLayout = (android.widget.RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.exeUserNameView = (android.widget.TextView) bindings[3];
        this.exeUserNameView.setTag(null);
        this.exeUserNumberView = (android.widget.TextView) bindings[4];
        this.exeUserNumberView.setTag(null);
        this.ccUserNameView = (android.widget.TextView) bindings[5];
        this.ccUserNameView.setTag(null);
        this.ccUserNumberView = (android.widget.TextView) bindings[6];
        this.ccUserNumberView.setTag(null);
        this.auditEndTimeEdit = (android.widget.EditText) bindings[7];
        this.auditEndTimeEdit.setTag(null);
        this.loopTimesEdit = (android.widget.EditText) bindings[8];
        this.loopTimesEdit.setTag(null);
        this.loopValueEdit = (android.widget.EditText) bindings[9];
        this.loopValueEdit.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass fills every view and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone marks a full refresh and replaces the all-ones starting value,
                // and every mask in executeBindings includes it, so all views are refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, which is between a setter or field change and
        // the pass that clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The bits are 0x1 loopTimes, 0x2 description, 0x4 loopValue, 0x8 workName and 0x10
     * auditEndTimeValue changed, 0x20 header replaced, and 0x40 full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 loopTimes, 1 description, 2
        // loopValue, 3 workName and 4 auditEndTimeValue, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoopTimes((ObservableField) object, fieldId);
            case 1 :
                return onChangeDescription((ObservableField) object, fieldId);
            case 2 :
                return onChangeLoopValue((ObservableField) object, fieldId);
            case 3 :
                return onChangeWorkName((ObservableField) object, fieldId);
            case 4 :
                return onChangeAuditEndTimeValue((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only fieldId 0, the id ObservableField reports when its value is set.
     * It ORs in its field's bit and returns true to ask for a rebind, and other ids are ignored.
     */
    private boolean onChangeLoopTimes(ObservableField<java.lang.String> LoopTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * description maps to bit 0x2, which drives firstEdit.
     */
    private boolean onChangeDescription(ObservableField<java.lang.String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * loopValue maps to bit 0x4, which drives loopValueEdit.
     */
    private boolean onChangeLoopValue(ObservableField<java.lang.String> LoopValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * workName maps to bit 0x8, which drives secondEdit.
     */
    private boolean onChangeWorkName(ObservableField<java.lang.String> WorkName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * auditEndTimeValue maps to bit 0x10, which drives auditEndTimeEdit.
     */
    private boolean onChangeAuditEndTimeValue(ObservableField<java.lang.String> AuditEndTimeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 9 selects the header, and other ids are left unset and return false.
        if (9 == variableId) {
            setRectWorkHeader((RectWorkHeaderObservableFiled) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the header sets 0x20, which every mask in executeBindings includes, so all bound
     * values are reread and each observable slot is re-registered to the new header's fields. A
     * null header empties the edits and labels.
     */
    public void setRectWorkHeader(RectWorkHeaderObservableFiled RectWorkHeader) {
        this.mRectWorkHeaderObservableField = RectWorkHeader;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 9, the header, changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so changes that arrive during the
            // pass set new bits and cause another pass.
            mDirtyFlags = 0;
        }
        // These defaults apply when a block is skipped, and the matching setText is skipped under
        // the same mask, so they are not written then.
        boolean exeUserNumberJavaLangStringEquals0 = false;
        boolean ccUserNumberJavaLangStringEquals0 = false;
        int ccUserNumberViewAndroidVisibilityGONEViewVISIBLE = 0;
        int exeUserNumberViewAndroidVisibilityVISIBLEExeUserNumberViewAndroidVisibilityGONE = 0;
        ObservableField<java.lang.String> loopTimesEditandroidTextObject = null;
        ObservableField<java.lang.String> loopValueEditandroidTextObject = null;
        ObservableField<java.lang.String> auditEndTimeEditandroidTextObject = null;
        ObservableField<java.lang.String> firstEditandroidTextObject = null;
        ObservableField<java.lang.String> secondEditandroidTextObject = null;
        java.lang.String exeUserNumber = null;
        java.lang.String ccUserName = null;
        java.lang.String exeUserName = null;
        java.lang.String ccUserNumber = null;
        java.lang.String firstEditandroidTextValue = null;
        java.lang.String secondEditandroidTextValue = null;
        java.lang.String auditEndTimeEditandroidTextValue = null;
        java.lang.String loopTimesEditandroidTextValue = null;
        java.lang.String loopValueEditandroidTextValue = null;
        // The header is read once for the whole pass.
        com.selravia.outman.models.RectWorkHeaderObservableFiled rectWorkHeader = mRectWorkHeaderObservableField;

        // 0x7f covers every source bit, but the user labels are reread only under 0x60 (header
        // replaced or full refresh), because their getters return plain strings that are not
        // observed.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Only a number of exactly "0" hides its label, and TextUtils.equals handles null, so
            // a null number, "00" or "12" leaves the label visible.
            if ((dirtyFlags & 0x60L) != 0) {

                // Without a header the four strings stay null, so the labels are emptied and both
                // numbers count as not "0".
                if (rectWorkHeader != null) {
                    // read rectWorkHeader.ccUserNumber
                    ccUserNumber = rectWorkHeader.getCcUserNumber();
                    // read rectWorkHeader.ccUserName
                    ccUserName = rectWorkHeader.getCcUserName();
                    // read rectWorkHeader.exeUserNumber
                    exeUserNumber = rectWorkHeader.getExeUserNumber();
                    // read rectWorkHeader.exeUserName
                    exeUserName = rectWorkHeader.getExeUserName();
                }


                // read "0".equals(rectWorkHeader.ccUserNumber)
                ccUserNumberJavaLangStringEquals0 = TextUtils.equals(("0"), ccUserNumber);
                // read "0".equals(rectWorkHeader.exeUserNumber)
                exeUserNumberJavaLangStringEquals0 = TextUtils.equals(("0"), exeUserNumber);
                if ((dirtyFlags & 0x60L) != 0) {
                    if(ccUserNumberJavaLangStringEquals0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(exeUserNumberJavaLangStringEquals0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read "0".equals(rectWorkHeader.ccUserNumber) ? View.GONE : View.VISIBLE
                ccUserNumberViewAndroidVisibilityGONEViewVISIBLE = ((ccUserNumberJavaLangStringEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read "0".equals(rectWorkHeader.exeUserNumber) ? View.GONE : View.VISIBLE
                exeUserNumberViewAndroidVisibilityVISIBLEExeUserNumberViewAndroidVisibilityGONE = ((exeUserNumberJavaLangStringEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // loopTimes is reread on its own bit 0x1 or on 0x60, and its object is registered under
        // slot 0, which matches case 0 in onFieldChange.
        if ((dirtyFlags & 0x61L) != 0) {

                if (rectWorkHeader != null) {
                    // read rectWorkHeader.loopTimes
                    loopTimesEditandroidTextObject = rectWorkHeader.getLoopTimes();
                }
                // With no header the object is null, and registering null clears slot 0, so no
                // field of an old header keeps triggering rebinds.
                updateRegistration(0, loopTimesEditandroidTextObject);


                if (loopTimesEditandroidTextObject != null) {
                    // read rectWorkHeader.loopTimes.get()
                    loopTimesEditandroidTextValue = loopTimesEditandroidTextObject.get();
                }
        }
        // description uses bit 0x2 and slot 1, and its text goes to firstEdit.
        if ((dirtyFlags & 0x62L) != 0) {

                if (rectWorkHeader != null) {
                    // read rectWorkHeader.description
                    firstEditandroidTextObject = rectWorkHeader.getDescription();
                }
                updateRegistration(1, firstEditandroidTextObject);


                if (firstEditandroidTextObject != null) {
                    // read rectWorkHeader.description.get()
                    firstEditandroidTextValue = firstEditandroidTextObject.get();
                }
        }
        // loopValue uses bit 0x4 and slot 2, and its text goes to loopValueEdit.
        if ((dirtyFlags & 0x64L) != 0) {

                if (rectWorkHeader != null) {
                    // read rectWorkHeader.loopValue
                    loopValueEditandroidTextObject = rectWorkHeader.getLoopValue();
                }
                updateRegistration(2, loopValueEditandroidTextObject);


                if (loopValueEditandroidTextObject != null) {
                    // read rectWorkHeader.loopValue.get()
                    loopValueEditandroidTextValue = loopValueEditandroidTextObject.get();
                }
        }
        // workName uses bit 0x8 and slot 3, and its text goes to secondEdit.
        if ((dirtyFlags & 0x68L) != 0) {

                if (rectWorkHeader != null) {
                    // read rectWorkHeader.workName
                    secondEditandroidTextObject = rectWorkHeader.getWorkName();
                }
                updateRegistration(3, secondEditandroidTextObject);


                if (secondEditandroidTextObject != null) {
                    // read rectWorkHeader.workName.get()
                    secondEditandroidTextValue = secondEditandroidTextObject.get();
                }
        }
        // auditEndTimeValue uses bit 0x10 and slot 4, and its text goes to auditEndTimeEdit.
        if ((dirtyFlags & 0x70L) != 0) {

                if (rectWorkHeader != null) {
                    // read rectWorkHeader.auditEndTimeValue
                    auditEndTimeEditandroidTextObject = rectWorkHeader.getAuditEndTimeValue();
                }
                updateRegistration(4, auditEndTimeEditandroidTextObject);


                if (auditEndTimeEditandroidTextObject != null) {
                    // read rectWorkHeader.auditEndTimeValue.get()
                    auditEndTimeEditandroidTextValue = auditEndTimeEditandroidTextObject.get();
                }
        }
        // Each setText below is guarded by the same mask that computed its value, so an edit not
        // touched by this pass keeps its current text.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.firstEdit, firstEditandroidTextValue);
        }
        // Watchers are installed only on full refresh, not when the header is replaced. They read
        // mRectWorkHeaderObservableField on every change, so they still follow a new header.
        if ((dirtyFlags & 0x40L) != 0) {

            // Each watcher gets only the after-change listener, and the before-change and
            // on-change slots are null.
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, firstEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, secondEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.auditEndTimeEdit, null, null, null, auditEndTimeEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loopTimesEdit, null, null, null, loopTimesEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loopValueEdit, null, null, null, loopValueEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.secondEdit, secondEditandroidTextValue);
        }
        // The labels and their visibility refresh together, and only on header replacement or full
        // refresh.
        if ((dirtyFlags & 0x60L) != 0) {

            // exeUserNumberView hides when exeUserNumber is "0", ccUserNumberView does the same
            // for ccUserNumber, and the name views are not hidden here.
            TextViewBindingAdapter.setText(this.exeUserNameView, exeUserName);
            TextViewBindingAdapter.setText(this.exeUserNumberView, exeUserNumber);
            this.exeUserNumberView.setVisibility(exeUserNumberViewAndroidVisibilityVISIBLEExeUserNumberViewAndroidVisibilityGONE);
            TextViewBindingAdapter.setText(this.ccUserNameView, ccUserName);
            TextViewBindingAdapter.setText(this.ccUserNumberView, ccUserNumber);
            this.ccUserNumberView.setVisibility(ccUserNumberViewAndroidVisibilityGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.auditEndTimeEdit, auditEndTimeEditandroidTextValue);
        }
        // Example: typing in loopTimesEdit sets loopTimes, onFieldChange sets 0x1, and the next
        // pass matches 0x61 and 0x1 only. So only this edit is rewritten with its own text, and
        // the labels and other edits are untouched.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.loopTimesEdit, loopTimesEditandroidTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.loopValueEdit, loopValueEditandroidTextValue);
        }
    }

}
