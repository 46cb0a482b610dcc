/*
 * Binds a CheckModel two ways to a row whose bound view is an EditText. setModel, or setVariable
 * with id 9, stores the model and marks it dirty; executeBindings later pushes model.checkText and
 * a hint chosen by focusable into the EditText; checkTextListener writes typed text back into
 * model.checkText. mDirtyFlags is the state shared by the setters, onFieldChange and
 * executeBindings, and each method reads and writes it inside a lock on this binding.
 * executeBindings registers model.checkText as local field 0, so a later set on that field comes
 * back through onFieldChange and rebinds only the text.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.CheckModel;

public class CheckItemBinding extends CheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps views that carry no binding expression to their slot in the array mapBindings returns;
     * slot 0 is the root and slot 1 the EditText, so these entries start at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.view_dash_one, 3);
        sViewsWithIds.put(R.id.rv_grid, 4);
        sViewsWithIds.put(R.id.view_dash_two, 5);
        sViewsWithIds.put(R.id.ll_audit_bt, 6);
        sViewsWithIds.put(R.id.iv_conforming, 7);
        sViewsWithIds.put(R.id.tv_non_conforming, 8);
        sViewsWithIds.put(R.id.tv_rectification, 9);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    // writes the edited text back into model.checkText
    private androidx.databinding.InverseBindingListener checkTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change through the watcher attached in executeBindings. If the model
        // or its checkText is null the edit is dropped; otherwise the set comes back through
        // onFieldChange as a text-only rebind.
        @Override
        public void onChange() {
            // Inverse of model.checkText.get()
            java.lang.String checkTextGet = TextViewBindingAdapter.getTextString(editText);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            CheckModel model = CheckItemBinding.this.model;
            // model.checkText
            androidx.databinding.ObservableField<java.lang.String> modelCheckText = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelCheckText = model.getCheckText();

                modelJavaLangObjectNull = (modelCheckText) != (null);
                if (modelJavaLangObjectNull) {




                    modelCheckText.set(((java.lang.String) (checkTextGet)));
                }
            }
        }
    };
    // bit set of the bindings that still have to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public CheckItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots: 0 the root, 1 the EditText, 2 to 9 from sViewsWithIds;
        // the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[5]
            );
        // Clears the tags mapBindings used to locate the EditText and root; setRootTag then ties
        // the root to this binding.
        this.editText.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings applies hint, focus, text and the
        // text watcher.
        invalidateAll();
    }

    /**
     * Assigning 0x4 instead of OR-ing is enough because every mask tested in executeBindings
     * includes 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings takes and clears the bits, and again after any
     * setter or field change.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only id accepted; any other id leaves the binding unchanged and returns
        // false.
        if (9 == variableId) {
            setModel((CheckModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks a new model, so the next bind reads both checkText and focusable;
     * notifyPropertyChanged(9) informs observers of this binding and requestRebind schedules
     * executeBindings.
     */
    public void setModel(@Nullable CheckModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model.checkText observable registered in executeBindings; the
        // binding was built with one local field, so no other id occurs.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModelCheckText((ObservableField<String>) object, fieldId);
    }

    private boolean onChangeModelCheckText(ObservableField<String> modelCheckText, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. It sets 0x1,
        // which reruns only the 0x7 branches and leaves hint and focus alone; returning true makes
        // ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // the bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelCheckText = null;
        java.lang.String modelCheckTextGet = null;
        java.lang.String editTextAndroidStringInputCheckHintEditTextAndroidStringInputCheckHintNull = null;
        CheckModel model = this.model;
        boolean modelFocusable = false;

        // Example: after construction and setModel the flags are 0x4 | 0x2 = 0x6, so every branch
        // runs; a later checkText change gives 0x1, which passes 0x7 but fails 0x6 and 0x4.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.checkText
                    modelCheckText = model.getCheckText();
                }
            // Called even when modelCheckText is null, so replacing or nulling the model drops the
            // observer on the old field.
            updateRegistration(0, modelCheckText);


            if (modelCheckText != null) {
                // read model.checkText.get()
                modelCheckTextGet = modelCheckText.get();
            }
            // With a null model focusable stays false, the EditText is made non-focusable and gets
            // the input_check_hint_null hint.
            if((dirtyFlags & 0x6L) != 0) {
                    if (model != null) {
                        // read model.focusable
                        modelFocusable = model.isFocusable();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(modelFocusable) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read model.focusable ? @string/input_check_hint : @string/input_check_hint_null
                    editTextAndroidStringInputCheckHintEditTextAndroidStringInputCheckHintNull = this.editText.getResources().getString(modelFocusable ? R.string.input_check_hint : R.string.input_check_hint_null);
            }
        }
        // Hint and focusable are reapplied only when the model was replaced or all was
        // invalidated, never on a checkText change alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.editText.setHint(editTextAndroidStringInputCheckHintEditTextAndroidStringInputCheckHintNull);
            this.editText.setFocusable(modelFocusable);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null checkText clears the EditText.
            TextViewBindingAdapter.setText(this.editText, modelCheckTextGet);
        }
        // The watcher is attached only on a full invalidation, so it is installed once per
        // invalidateAll rather than on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, checkTextListener);
        }
    }
}
