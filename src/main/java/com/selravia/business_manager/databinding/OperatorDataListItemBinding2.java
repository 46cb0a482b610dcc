/*
 * Binds one step row of an operator form to an OperatorDataListItem. The item's callback type
 * picks which input control is shown, and its source type picks whether the step name appears as
 * editable text or as a fixed title. Two ObservableFields on the item, operateName and
 * operateItemValue, are observed, and each change to them sets its own dirty bit. Three text
 * watchers copy what the user types back into those fields, so that path runs in both directions.
 * etDocument and etPoint both write to and read from operateItemValue. executeBindings takes a
 * snapshot of the dirty bits and recomputes only the values those bits cover.
 */
package com.selravia.business_manager.databinding;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.OperatorDataListItem;

public class OperatorDataListItemBinding2 extends OperatorDataListItemBinding {

    /**
     * The Constants.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Slots 11 to 13 are views found by id, not by binding tags. They are handed to the
     * superclass, and of them only rlvOption is changed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 11);
        sViewsWithIds.put(R.id.tvStatisticsPromptTemplate, 12);
        sViewsWithIds.put(R.id.view_empty, 13);
    }

    private final LinearLayout mRootLayout;
    /**
     * Two-way path for etDocument: copies the edit text back into the item's operateItemValue
     * field. If there is no item or no field, the typed text is dropped.
     */
    private InverseBindingListener
            mItemValueFirstListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the TextWatcher that executeBindings attaches on a full rebind, so it
            // fires after every edit to etDocument.
            String itemValueFirstCallbackbinding_2 = TextViewBindingAdapter.getTextString(etDocument);
            // localize variables for thread safety
            // item
            OperatorDataListItem item = OperatorDataListItemBinding2.this.item;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.operateItemValue
            ObservableField<String> operateItemValueItem = null;


            // Reads the item once into a local, so a setItem on another thread can't swap it out
            // between the null check and its use.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                operateItemValueItem = item.getOperateItemValueOBFiled();

                boolean operateItemValueItemJavaLangObjectNull = false;
                operateItemValueItemJavaLangObjectNull = (operateItemValueItem) != (null);
                if (operateItemValueItemJavaLangObjectNull) {


                    // Setting the field notifies this binding through onFieldChange, which marks
                    // bit 0x2 and schedules a rebind that writes the value back into both edit
                    // texts. TextViewBindingAdapter.setText leaves a view alone when its content
                    // is unchanged, so the write-back does not start another edit cycle.
                    operateItemValueItem.set(((String) (itemValueFirstCallbackbinding_2)));
                }
            }
        }
    };
    /**
     * Same write-back for etItemName into the operateName field. It is skipped when the item
     * or its field is null.
     */
    private InverseBindingListener
            mItemNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String itemNameCallbackbinding_2 = TextViewBindingAdapter.getTextString(etItemName);
            // localize variables for thread safety
            // item
            OperatorDataListItem item = OperatorDataListItemBinding2.this.item;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.operateName
            ObservableField<String> operateNameItem = null;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                operateNameItem = item.getOperateNameOBFiled();

                boolean operateNameItemJavaLangObjectNull = false;
                operateNameItemJavaLangObjectNull = (operateNameItem) != (null);
                if (operateNameItemJavaLangObjectNull) {


                    operateNameItem.set(((String) (itemNameCallbackbinding_2)));
                }
            }
        }
    };
    /**
     * etPoint writes into the same operateItemValue field as etDocument. Both edits
     * therefore share one value, and a change in either is pushed to the other on the next rebind.
     */
    private InverseBindingListener
            mItemValueSecondListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String itemValueSecondCallbackbinding_2 = TextViewBindingAdapter.getTextString(etPoint);
            // localize variables for thread safety
            // item
            OperatorDataListItem item = OperatorDataListItemBinding2.this.item;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.operateItemValue
            ObservableField<String> operateItemValueItem = null;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                operateItemValueItem = item.getOperateItemValueOBFiled();

                boolean operateItemValueItemJavaLangObjectNull = false;
                operateItemValueItemJavaLangObjectNull = (operateItemValueItem) != (null);
                if (operateItemValueItemJavaLangObjectNull) {


                    operateItemValueItem.set(((String) (itemValueSecondCallbackbinding_2)));
                }
            }
        }
    };
    /**
     * The meaning of each bit is listed in executeBindings. The starting -1 is replaced by 0x8
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public OperatorDataListItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: index 0 is the root, indices 1 to 10 are tagged views, and indices 11 to
        // 13 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OperatorDataListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches; those are the slots that
        // updateRegistration(0, ...) and updateRegistration(1, ...) use.
        super(bindingComponent, root, 2
                , (EditText) bindings[6]
                , (EditText) bindings[5]
                , (EditText) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[11]
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (View) bindings[13]
        );
        this.etDocument.setTag(null);
        this.etItemName.setTag(null);
        this.etPoint.setTag(null);
        this.ivDelete.setTag(null);
        this.ivSample.setTag(null);
        this.llContainer.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.rlvOption.setTag(null);
        this.rvGrid.setTag(null);
        this.tvStep.setTag(null);
        this.tvTitle.setTag(null);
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
            // Sets only the full-rebind bit 0x8. Every mask in executeBindings (0xc, 0xd, 0xe and
            // 0xf) includes it, so everything is recomputed and the text watchers are attached.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 is operateName and 1 is
        // operateItemValue. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeOperateNameField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeOperateItemValueField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOperateNameField(ObservableField<String> OperateName, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. Any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOperateItemValueField(ObservableField<String> OperateItemValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((com.selravia.outman.models.OperatorDataListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x4, which falls under the 0xc, 0xd and 0xe masks, so a new item refreshes the
     * derived values and also re-registers both observed fields.
     */
    public void setItem(com.selravia.outman.models.OperatorDataListItem Item) {
        this.item = Item;
        synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Executes bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1: operateName field, 0x2: operateItemValue field, 0x4: item, 0x8: first binding
        OperatorDataListItem item = this.item;
        String operateSourceType = null;
        boolean sourceTypeOne = false;
        boolean sourceTypeTwo = false;
        boolean sourceTypeThree = false;
        boolean sourceTypeFour = false;
        int callbackThreeVisibility = 0;
        int callbackTwoVisibility = 0;
        int callbackOneVisibility = 0;
        int callbackFourVisibility = 0;
        int callbackFiveVisibility = 0;
        int numberEditInputType = 0;
        int operateNameEditVisibility = 0;
        int operateNameTextVisibility = 0;
        String stepStr = null;
        CharSequence operateName = null;
        int numberInputType = 0;
        String operateNameValue = null;
        String operateItemValue = null;

        // 0xc means the item or a full rebind, and recomputes every value taken from the item. 0xd
        // adds changes to the name field and 0xe adds changes to the value field, so an edit to
        // one field rereads only that field.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                String callbackType = null;
                String numberType = null;
                if (item != null) {
                    stepStr = item.getStepStr();
                    callbackType = item.getCallbackType();
                    operateName = item.getOperateName();
                    operateSourceType = item.getOperateSourceType();
                    numberInputType = item.getNumberInputType();
                    numberType = item.getNumberType();
                }
                // With a null item, callbackType is null, these checks all come out false, and
                // every input control is set to GONE.
                boolean callbackThree = TextUtils.equals(callbackType, "3");
                boolean callbackTwo = TextUtils.equals(callbackType, "2");
                boolean callbackOne = TextUtils.equals(callbackType, "1");
                boolean callbackFour = TextUtils.equals(callbackType, "4");
                boolean callbackFive = TextUtils.equals(callbackType, "5");
                sourceTypeOne = TextUtils.equals(operateSourceType, "1");
                sourceTypeTwo = TextUtils.equals(operateSourceType, "2");
                boolean numberTypeOne = TextUtils.equals(numberType, "1");
                if ((dirtyFlags & 0xcL) != 0) {
                    // The branch bits are set only in the local copy. Bits 0x40 and 0x4000 then
                    // decide, further down, whether the source type is also checked against "4"
                    // and "3".
                    dirtyFlags |= callbackThree ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= callbackTwo ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= callbackOne ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= callbackFour ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= callbackFive ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= sourceTypeOne ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= sourceTypeTwo ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= numberTypeOne ? 0x80000L : 0x40000L;
                }
                // Each callback type shows its own controls: "1" shows etDocument, "2" shows
                // etPoint, "3" shows ivSample and rvGrid, "4" shows llContainer and "5" shows
                // rlvOption.
                callbackThreeVisibility = callbackThree ? View.VISIBLE : View.GONE;
                callbackTwoVisibility = callbackTwo ? View.VISIBLE : View.GONE;
                callbackOneVisibility = callbackOne ? View.VISIBLE : View.GONE;
                callbackFourVisibility = callbackFour ? View.VISIBLE : View.GONE;
                callbackFiveVisibility = callbackFive ? View.VISIBLE : View.GONE;
                // numberType "1" picks 4098; any other value, null included, picks 12290. The
                // value is applied to etPoint further down.
                numberEditInputType = numberTypeOne ? 4098 : 12290;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // item.operateName.value
                ObservableField<String> operateNameField = null;
                if (item != null) {
                    operateNameField = item.getOperateNameOBFiled();
                }
                // Moves observation to the current item's name field, or drops it when the field
                // is null. This keeps a field from an earlier item from marking this row dirty.
                updateRegistration(0, operateNameField);
                if (operateNameField != null) {
                    operateNameValue = operateNameField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // item.operateItemValue.value
                ObservableField<String> operateItemValueField = null;
                if (item != null) {
                    operateItemValueField = item.getOperateItemValueOBFiled();
                }
                // Same re-registration for the value field, in slot 1.
                updateRegistration(1, operateItemValueField);
                if (operateItemValueField != null) {
                    operateItemValue = operateItemValueField.get();
                }
            }
        }
        // set when the operate source type is not "2"
        if ((dirtyFlags & 0x40L) != 0) {
            sourceTypeFour = TextUtils.equals(operateSourceType, "4");
        }
        // set when the operate source type is not "1"
        if ((dirtyFlags & 0x4000L) != 0) {
            sourceTypeThree = TextUtils.equals(operateSourceType, "3");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The edit box and delete icon show for source type "2" or "4"; the plain title shows
            // for "1" or "3". For example, with "4", sourceTypeTwo is false, so bit 0x40 is set
            // and sourceTypeFour becomes true, while sourceTypeThree stays false and the title is
            // GONE.
            boolean showOperateNameEdit = sourceTypeTwo ? true : sourceTypeFour;
            boolean showOperateNameText = sourceTypeOne ? true : sourceTypeThree;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= showOperateNameEdit ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= showOperateNameText ? 0x20L : 0x10L;
            }
            operateNameEditVisibility = showOperateNameEdit ? View.VISIBLE : View.GONE;
            operateNameTextVisibility = showOperateNameText ? View.VISIBLE : View.GONE;
        }
        // Both edit texts show the one shared value, so text typed into either one appears in the
        // other after the rebind.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etDocument, operateItemValue);
            TextViewBindingAdapter.setText(this.etPoint, operateItemValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.etDocument.setVisibility(callbackOneVisibility);
            this.etItemName.setVisibility(operateNameEditVisibility);
            // numberInputType is passed to TextView.setHint(int), which treats it as a string
            // resource id.
            this.etPoint.setHint(numberInputType);
            this.etPoint.setVisibility(callbackTwoVisibility);
            this.ivDelete.setVisibility(operateNameEditVisibility);
            this.ivSample.setVisibility(callbackThreeVisibility);
            this.llContainer.setVisibility(callbackFourVisibility);
            this.rlvOption.setVisibility(callbackFiveVisibility);
            this.rvGrid.setVisibility(callbackThreeVisibility);
            TextViewBindingAdapter.setText(this.tvStep, stepStr);
            TextViewBindingAdapter.setText(this.tvTitle, operateName);
            this.tvTitle.setVisibility(operateNameTextVisibility);
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.etPoint.setInputType(numberEditInputType);
            }
        }
        // Only a full rebind attaches the watchers and the link movement method, so a later item
        // change does not add them again.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etDocument, null, null, null, mItemValueFirstListener);
            TextViewBindingAdapter.setTextWatcher(this.etItemName, null, null, null, mItemNameListener);
            TextViewBindingAdapter.setTextWatcher(this.etPoint, null, null, null, mItemValueSecondListener);
            // Lets links inside the title text react to taps.
            this.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Runs after the watcher setup, so on the first bind the name reaches etItemName only
        // after its watcher is in place.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etItemName, operateNameValue);
        }
    }

}
