/*
 * Keeps an EditText and the name field of a CreateRectificationHeader in step in both directions.
 * executeBindings writes header.name into the EditText and subscribes to that ObservableField, so
 * a later change to the field raises a dirty bit and rebinds. A text watcher, installed once,
 * copies each edit back into header.name. The dirty bits are shared between the field callback,
 * the setter and the binding pass, and always change under the instance lock.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class RectificationHeaderBinding extends CreateRectificationHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // tv_name is found by resource ID into slot 2 and handed to the superclass; this binding
        // never writes to it.
        viewsWithIds.put(R.id.tv_name, 2);
    }
    // views
    private final RelativeLayout rootLayout;
    private final EditText nameEdit;
    // Inverse Binding Event Handlers
    private InverseBindingListener headerNameWatcher = new InverseBindingListener() {
        // Runs on each text change of nameEdit and copies the text into header.name. If there is
        // no header, or the header has no name field, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of header.name.get()
            //         is header.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // header.name
            ObservableField<java.lang.String> headerName = null;
            // header != null
            boolean headerJavaLangObjectNull = false;
            // header
            com.selravia.outman.models.CreateRectificationHeader header = createRectificationHeader;



            headerJavaLangObjectNull = (header) != (null);
            if (headerJavaLangObjectNull) {




                headerName = header.getName();

                boolean headerNameJavaLangObjectNull = false;



                headerNameJavaLangObjectNull = (headerName) != (null);
                if (headerNameJavaLangObjectNull) {




                    // Setting the field notifies the registration made in executeBindings. That
                    // marks bit 0x1 and rebinds the same text into nameEdit, where setText leaves
                    // an unchanged text alone, so the round trip stops there.
                    headerName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    /**
     * Starts at -1. Bit 0x4 is raised only by invalidateAll and is the sole trigger for attaching
     * the text watcher.
     */
    private long dirtyFlags = -1L;

    public RectificationHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private RectificationHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 tracks header.name.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (EditText) bindings[1];
        this.nameEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 still rebinds the text, since the mask 0x7 includes it, and also
                // re-attaches the watcher.
                dirtyFlags = 0x4L;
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

    private boolean onChangeHeaderName(ObservableField<java.lang.String> headerName, int fieldId) {
        // Only notifications with field id 0 mark the name dirty; true tells the caller a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeaderName((ObservableField) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setHeader((com.selravia.outman.models.CreateRectificationHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(com.selravia.outman.models.CreateRectificationHeader Header) {
        this.createRectificationHeader = Header;
        synchronized(this) {
            // Bit 0x2 marks a new header object, which leads the pass to re-read and re-register
            // its name field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a name change during the pass raises
            // a fresh bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String headerNameGet = null;
        ObservableField<java.lang.String> headerName = null;
        com.selravia.outman.models.CreateRectificationHeader header = this.createRectificationHeader;

        if ((dirtyFlags & 0x7L) != 0) {


            if (header != null) {
                // read header.name
                headerName = header.getName();
            }
            // Re-pointing slot 0 on each pass drops the listener on a replaced name field and
            // attaches one to the current field, or to none when it is null.
            updateRegistration(0, headerName);


            // With no header or no name field, headerNameGet stays null and the EditText is
            // emptied.
            if (headerName != null) {
                // read header.name.get()
                headerNameGet = headerName.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, headerNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on a pass that follows invalidateAll, such as the constructor's first
            // one, so the watcher is attached once rather than on every name update.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, headerNameWatcher);
        }
    }

    /* flag mapping
        flag 0 (0x1L): header.name
        flag 1 (0x2L): header
        flag 2 (0x4L): null
    flag mapping end*/
}
