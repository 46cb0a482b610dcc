/*
 * Keeps an EditText in two-way sync with the operateName observable field of an
 * OperateDataObservableFiled model, and shows the model's noNumber in a label. Model-to-view
 * changes arrive through setOperateData or through the registered operateName field firing
 * onFieldChange; both set dirty bits and request a rebind. executeBindings then reads the model,
 * re-registers the field listener and writes the texts. View-to-model changes flow back through
 * operateNameListener, which a text watcher attached on the full rebind calls after each edit.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class OperateDataBinding2 extends OperateDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps twelve view ids to slots 3 through 14. Slots 0 to 2 hold the root and the two views
     * found by binding tag, which gives the fifteen slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray() {{put(R.id.iv_del, 3); put(R.id.tv_matter_type, 4); put(R.id.tl_1, 5); put(R.id.ll_img_info, 6); put(R.id.tv_add_gl, 7); put(R.id.tv_sp_iv, 8); put(R.id.rv_grid, 9); put(R.id.tv_bt, 10); put(R.id.rl_option, 11); put(R.id.tv_option, 12); put(R.id.iv_bt_edit_option, 13); put(R.id.rlv_option, 14); }};
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Runs when the edit text changes and copies the current text into operateName. If the model
     * or its field is null it does nothing, so edits made before a model is set are not stored.
     */
    private InverseBindingListener operateNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of operateData.operateName.get()
            //         is operateData.operateName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // operateData.operateName != null
            boolean operateDataOperateNameJavaLangObjectNull = false;
            // operateData
            com.selravia.outman.models.OperateDataObservableFiled operateData = mOperateData;
            // operateData != null
            boolean operateDataJavaLangObjectNull = false;
            // operateData.operateName
            androidx.databinding.ObservableField<java.lang.String> operateDataOperateName = null;



            operateDataJavaLangObjectNull = (operateData) != (null);
            if (operateDataJavaLangObjectNull) {


                operateDataOperateName = operateData.getOperateName();

                operateDataOperateNameJavaLangObjectNull = (operateDataOperateName) != (null);
                if (operateDataOperateNameJavaLangObjectNull) {




                    // Setting the field notifies its observers, which brings a bit-0 rebind that
                    // writes the same text back. TextViewBindingAdapter.setText skips text equal
                    // to what the view already shows, so the round trip stops there.
                    operateDataOperateName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // bit 0: operateData.operateName, bit 1: operateData, bit 2: full rebind (attaches the text watcher)
    private long mDirtyFlags = -1L;

    public OperateDataBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OperateDataBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves listener slot 0, which executeBindings fills with
        // operateName through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[5]
            , (com.allen.library.SuperTextView) bindings[7]
            , (com.allen.library.SuperTextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Only the tagged views, the edit text, the root and the label, have their binding tags
        // cleared.
        this.searchInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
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
            // Bit 2 is the only path that attaches the text watcher, so a full invalidate is what
            // wires up view-to-model updates.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOperateNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onOperateNameChanged(androidx.databinding.ObservableField<java.lang.String> OperateDataOperateName, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set raises. It sets bit 0 and
        // returns true to ask for a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setOperateData((com.selravia.outman.models.OperateDataObservableFiled) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperateData(@Nullable com.selravia.outman.models.OperateDataObservableFiled OperateData) {
        // Bit 1 makes both the text and the label be re-read from the new model, and
        // executeBindings moves the field registration to the new model's operateName.
        this.mOperateData = OperateData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a setter or field callback during
        // binding survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // operateData.operateName != null
        boolean operateDataOperateNameJavaLangObjectNull = false;
        // operateData.operateName.get()
        java.lang.String operateDataOperateNameGet = null;
        java.lang.String operateDataOperateNoNumber = null;
        // operateData.operateName
        androidx.databinding.ObservableField<java.lang.String> operateDataOperateName = null;
        com.selravia.outman.models.OperateDataObservableFiled operateData = mOperateData;

        if ((dirtyFlags & 0x7L) != 0) {



                if (operateData != null) {
                    // read operateData.operateName
                    operateDataOperateName = operateData.getOperateName();
                }
                // Re-registers slot 0 on every pass, so the listener follows whichever operateName
                // the current model holds; a null model or field leaves nothing registered.
                updateRegistration(0, operateDataOperateName);


                // noNumber is a plain value, not observed, so it is re-read only when the model
                // itself changed or on a full rebind. A bit-0 change alone leaves the label as it
                // is.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (operateData != null) {
                            // read operateData.noNumber
                            operateDataOperateNoNumber = operateData.getNoNumber();
                        }
                }


                operateDataOperateNameJavaLangObjectNull = (operateDataOperateName) != (null);
                if (operateDataOperateNameJavaLangObjectNull) {




                    operateDataOperateNameGet = operateDataOperateName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, operateDataOperateNameGet);
        }
        // Example: the constructor's invalidateAll sets 4, so the first pass writes both texts and
        // attaches the watcher once. Later passes with bit 1 or bit 0 only rewrite text.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , operateNameListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, operateDataOperateNoNumber);
        }
    }
}
