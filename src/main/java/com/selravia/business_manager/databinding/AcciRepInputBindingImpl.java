/*
 * Binds an AcciRepInput to three EditTexts, the rbNa text view and the rlShape layout, with
 * two-way text. setInput, invalidateAll and changes to the model's defaultValue field set dirty
 * bits and request a rebind. executeBindings copies and clears those bits under the lock, then
 * pushes visibility, hint, focusability and text to the views. The model's inputType picks which
 * EditText is visible, while all three carry the same defaultValue text. Typing in any EditText
 * runs its watcher, which writes the text back into defaultValue, and that write marks bit 0x1 so
 * the next pass refreshes the text.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.acci_rep.AcciRepInput;

@SuppressWarnings("unchecked")
public class AcciRepInputBindingImpl extends AcciRepInputBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rl_shape has an id but no expression. It is mapped to index 5 so the base class receives
        // it as rlShape. The index must stay below the count of 6 given to mapBindings.
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.rl_shape, 5);
    }
    /**
     * Root view from slot 0; it has no expression of its own, so its only use here is clearing its
     * tag.
     */
    private final LinearLayout rootLayout;

    /**
     * Inverse-binding callback for firstInput: copies the field's current text into
     * input.defaultValue. If input or its defaultValue is null, the edit is dropped and the model
     * is unchanged.
     */
    private InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of input.defaultValue.get()
            java.lang.String firstInputGetText = null;
            // input != null
            boolean inputJavaLangObjectNull = false;
            // input.defaultValue != null
            boolean inputDefaultValueJavaLangObjectNull = false;
            // input.defaultValue
            ObservableField<java.lang.String> inputDefaultValue = null;
            // input
            AcciRepInput input = AcciRepInputBindingImpl.this.input;

            firstInputGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            inputJavaLangObjectNull = (input) != (null);
            if (inputJavaLangObjectNull) {

                // read input.defaultValue
                inputDefaultValue = input.getDefaultValue();

                inputDefaultValueJavaLangObjectNull = (inputDefaultValue) != (null);
                if (inputDefaultValueJavaLangObjectNull) {

                    // This set notifies the observer registered as local field 0, which marks bit
                    // 0x1; the rebind that follows writes the same text into all three EditTexts.
                    inputDefaultValue.set(((java.lang.String) firstInputGetText));
                }
            }
        }
    };
    /**
     * Same write-back as the first watcher but reading secondInput; all three watchers write to
     * the one defaultValue field.
     */
    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of input.defaultValue.get()
            java.lang.String secondInputGetText = null;
            // input != null
            boolean inputJavaLangObjectNull = false;
            // input.defaultValue != null
            boolean inputDefaultValueJavaLangObjectNull = false;
            // input.defaultValue
            ObservableField<java.lang.String> inputDefaultValue = null;
            // input
            AcciRepInput input = AcciRepInputBindingImpl.this.input;

            secondInputGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            inputJavaLangObjectNull = (input) != (null);
            if (inputJavaLangObjectNull) {

                // read input.defaultValue
                inputDefaultValue = input.getDefaultValue();

                inputDefaultValueJavaLangObjectNull = (inputDefaultValue) != (null);
                if (inputDefaultValueJavaLangObjectNull) {

                    inputDefaultValue.set(((java.lang.String) secondInputGetText));
                }
            }
        }
    };
    /**
     * Same write-back, reading thirdInput.
     */
    private InverseBindingListener thirdTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of input.defaultValue.get()
            java.lang.String thirdInputGetText = null;
            // input != null
            boolean inputJavaLangObjectNull = false;
            // input.defaultValue != null
            boolean inputDefaultValueJavaLangObjectNull = false;
            // input.defaultValue
            ObservableField<java.lang.String> inputDefaultValue = null;
            // input
            AcciRepInput input = AcciRepInputBindingImpl.this.input;

            thirdInputGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            inputJavaLangObjectNull = (input) != (null);
            if (inputJavaLangObjectNull) {

                // read input.defaultValue
                inputDefaultValue = input.getDefaultValue();

                inputDefaultValueJavaLangObjectNull = (inputDefaultValue) != (null);
                if (inputDefaultValueJavaLangObjectNull) {

                    inputDefaultValue.set(((java.lang.String) thirdInputGetText));
                }
            }
        }
    };
    /**
     * Pending work as bits: 0x1 means defaultValue changed, 0x2 means input was replaced, 0x4
     * means full invalidation; higher bits are only set on the local copy inside executeBindings.
     * Starting at -1 marks everything pending until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;

    public AcciRepInputBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root at 0, the four views with expressions at 1 to 4, and rl_shape at 5
        // through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
            sIncludes, sViewsWithIds));
    }
    private AcciRepInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the one observable slot used for defaultValue. firstInput comes
        // from slot 3 while secondInput and thirdInput come from 1 and 2, so slot order is not
        // field order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbNa.setTag(null);
        setRootTag(root);
        // Schedules the first bind; its bit 0x4 is also what installs the three text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: bit 0x4 lies in both the 0x6 and 0x7 masks, so a full invalidation
            // refreshes every view and reinstalls the watchers.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the defaultValue observable, is ever registered; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onDefaultValueChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set notifies with field id 0, so edits through the watchers land here;
     * returning true asks the base class for a rebind.
     */
    private boolean onDefaultValueChanged(ObservableField<java.lang.String> Input_defaultValue, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // 9 is the id of the layout's bound variable
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // A value that is not an AcciRepInput makes this cast throw ClassCastException; null
            // is accepted and hides all fields on the next bind.
            setInput((AcciRepInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass reread every model property and move the defaultValue
     * registration to the new model; notifyPropertyChanged(9) tells observers of this binding that
     * the variable changed.
     */
    public void setInput(AcciRepInput Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change made during this pass sets fresh
            // bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // input.defaultValue.get()
        java.lang.String inputDefaultValueGet = null;
        // input.inputType
        int inputInputType = 0;
        // input.isNa
        boolean inputIsNa = false;
        // input.inputType == 12
        boolean inputIsType12JavaLangIntegerInputInputType12 = false;
        // input.inputType == 1
        boolean inputIsType1JavaLangIntegerInputInputType1 = false;
        // input.inputType == 6
        boolean inputIsType6JavaLangIntegerInputInputType6 = false;
        // input.inputType == 1 || input.inputType == 12
        boolean inputIsType1OrType12 = false;
        // input.inputType == 1 || input.inputType == 12 || input.inputType == 13
        boolean inputIsType1OrType12OrType13 = false;
        // input.isNa ? View.VISIBLE : View.GONE
        int inputIsNaViewVISIBLEViewGONE = 0;
        // input.inputType == 6 ? View.VISIBLE : View.GONE
        int inputIsType6ViewVISIBLEViewGONE = 0;
        // input.inputType == 2 ? View.VISIBLE : View.GONE
        int inputIsType2ViewVISIBLEViewGONE = 0;
        // (input.inputType == 1 || 12 || 13) ? View.VISIBLE : View.GONE
        int inputIsType1OrType12OrType13ViewVISIBLEViewGONE = 0;
        // input.statusUnComplete
        boolean inputStatusUnComplete = false;
        // input.inputType == 13
        boolean inputIsType13JavaLangIntegerInputInputType13 = false;
        // input.prompt
        java.lang.String inputPrompt = null;
        // input != null
        boolean inputJavaLangObjectNull = false;
        // input
        AcciRepInput input = this.input;
        // input.inputType == 2
        boolean inputIsType2JavaLangIntegerInputInputType2 = false;
        // input.defaultValue
        ObservableField<java.lang.String> inputDefaultValue = null;

        // Runs for every dirty bit, because a new model, a full invalidation and a defaultValue
        // change can all alter the text.
        if ((dirtyFlags & 0x7L) != 0) {

                // read input != null
                inputJavaLangObjectNull = (input) != (null);
                if (inputJavaLangObjectNull) {

                    // read input.defaultValue
                    inputDefaultValue = input.getDefaultValue();
                }
            // Points observation slot 0 at the current defaultValue, dropping any earlier one;
            // with a null input it is given null and nothing is observed.
            updateRegistration(0, inputDefaultValue);

            if (inputDefaultValue != null) {
                // read input.defaultValue.get()
                inputDefaultValueGet = inputDefaultValue.get();
            }

            // Only a new model or a full invalidation rereads type, isNa, statusUnComplete and
            // prompt; a defaultValue change alone skips to the text updates.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null input the defaults stay: type 0, isNa false, focusable false and no
                // hint, so every EditText and rbNa end up GONE.
                if (inputJavaLangObjectNull) {
                    // read input.inputType
                    inputInputType = input.getInputType();
                    // read input.isNa
                    inputIsNa = input.isNa();
                    // read input.statusUnComplete
                    inputStatusUnComplete = input.getStatusUnComplete();
                    // read input.prompt
                    inputPrompt = input.getPrompt();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= inputIsNa ? 16384L : 8192L;
                }

                inputIsType1JavaLangIntegerInputInputType1 = (inputInputType) == (1);
                inputIsType6JavaLangIntegerInputInputType6 = (inputInputType) == (6);
                inputIsType2JavaLangIntegerInputInputType2 = (inputInputType) == (2);
                inputIsNaViewVISIBLEViewGONE = ((inputIsNa) ? (View.VISIBLE) : (View.GONE));

                if ((dirtyFlags & 0x6L) != 0) {
                    // On the local copy, 0x1000 marks type 1 and 0x800 marks any other type, which
                    // gates the type 12 check below.
                    dirtyFlags |= inputIsType1JavaLangIntegerInputInputType1 ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= inputIsType6JavaLangIntegerInputInputType6 ? 64L : 32L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= inputIsType2JavaLangIntegerInputInputType2 ? 256L : 128L;
                }
                inputIsType6ViewVISIBLEViewGONE = ((inputIsType6JavaLangIntegerInputInputType6) ? (View.VISIBLE) : (View.GONE));
                inputIsType2ViewVISIBLEViewGONE = ((inputIsType2JavaLangIntegerInputInputType2) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // type 12 is only checked when the type is not 1
        if ((dirtyFlags & 0x800L) != 0) {
                    inputIsType12JavaLangIntegerInputInputType12 = (inputInputType) == (12);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read input.inputType == 1 || input.inputType == 12
            inputIsType1OrType12 = inputIsType1JavaLangIntegerInputInputType1 || inputIsType12JavaLangIntegerInputInputType12;
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x400 marks a match on 1 or 12, and 0x200 the opposite, which gates the type 13
                // check.
                dirtyFlags |= inputIsType1OrType12 ? 0x400L : 0x200L;
            }
        }
        // type 13 is only checked when the type is neither 1 nor 12
        if ((dirtyFlags & 0x200L) != 0) {
                    inputIsType13JavaLangIntegerInputInputType13 = (inputInputType) == (13);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read (input.inputType == 1 || input.inputType == 12) || input.inputType == 13
            inputIsType1OrType12OrType13 = inputIsType1OrType12 || inputIsType13JavaLangIntegerInputInputType13;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= inputIsType1OrType12OrType13 ? 16L : 8L;
            }
                inputIsType1OrType12OrType13ViewVISIBLEViewGONE = ((inputIsType1OrType12OrType13) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The fields take focus, and so can be edited, only while statusUnComplete is true;
            // all three share prompt as their hint.
            this.firstInput.setFocusable(inputStatusUnComplete);
            this.firstInput.setHint(inputPrompt);
            // The visibility rules do not overlap: firstInput shows for type 2, secondInput for 1,
            // 12 or 13, and thirdInput for 6; any other type, such as 0, hides all three.
            this.firstInput.setVisibility(inputIsType2ViewVISIBLEViewGONE);
            this.secondInput.setFocusable(inputStatusUnComplete);
            this.secondInput.setHint(inputPrompt);
            this.secondInput.setVisibility(inputIsType1OrType12OrType13ViewVISIBLEViewGONE);
            this.thirdInput.setFocusable(inputStatusUnComplete);
            this.thirdInput.setHint(inputPrompt);
            this.thirdInput.setVisibility(inputIsType6ViewVISIBLEViewGONE);
            this.rbNa.setVisibility(inputIsNaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // One shared text goes to all three, and the type decides which one is seen. The
            // adapter skips the call when the content is unchanged, so a watcher's own write-back
            // leaves that field as typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, inputDefaultValueGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, inputDefaultValueGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, inputDefaultValueGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only bit 0x4 installs the watchers, so setInput alone leaves the ones already
            // attached in place. The before, on and after callbacks are null, so each field
            // reports only to its inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null,
                    null, firstTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null,
                    null, secondTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null,
                    null, thirdTextWatcher);
        }
    }
}
