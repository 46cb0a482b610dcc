/*
 * Fills one table row of area statistics from an AreaCal: a name, a received count, and four
 * counts each paired with its percentage string. Setting the object through setCal or setVariable
 * marks bit 1 of mDirtyFlags and requests a rebind, while invalidateAll marks bit 2.
 * executeBindings takes and clears the flags under the lock, then writes all six TextViews
 * whenever either bit is set, so one pass covers both a new object and a full refresh.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.task_statistics.AreaCal;

public class AreaCalBinding extends AreaBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with all bits set, but the constructor's invalidateAll call replaces it with 2
     * before any bind runs.
     */
    private long mDirtyFlags = -1;
    private final TableLayout mRootLayout;

    static {
        // Only the row layout is located by id, and it lands in slot 7, which the private
        // constructor casts to LinearLayout.
        sViewsWithIds.put(R.id.ll_row, 7);
    }

    public AreaCalBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of eight slots; slot 0 is the root TableLayout that the
        // private constructor keeps in mRootLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a bit set by
        // setCal is seen here.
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
        // Only variable id 9 is accepted, and its value must be an AreaCal or the cast throws
        // ClassCastException; any other id returns false and stores nothing.
        if (9 == variableId) {
            setCal((AreaCal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCal(AreaCal Cal) {
        this.areaCal = Cal;
        synchronized (this) {
            // ORing keeps a pending bit 2 from invalidateAll, so a full refresh queued earlier is
            // not lost.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setter that runs after this point sets a fresh bit
            // and gets its own rebind.
            this.mDirtyFlags = 0;
        }
        String formValueName = null;
        String labelThreeStr = null;
        String labelFiveStr = null;
        String labelTwoStr = null;
        String labelFourStr = null;
        String labelSixStr = null;
        AreaCal cal = this.areaCal;
        // Mask 3 matches either bit. Example: after construction the flags are 2, setCal makes
        // them 3, and this block runs once for both.
        if ((3 & dirtyFlags) != 0) {
            int audit = 0;
            int finish = 0;
            int received = 0;
            int timely = 0;
            int pass = 0;
            String auditPer = null;
            String finishPer = null;
            String timelyPer = null;
            String passPer = null;
            // With a null AreaCal the counts stay 0 and the percentage strings stay null, so
            // labelThreeStr becomes 0, a line break, then (null), by string concatenation.
            if (cal != null) {
                formValueName = cal.getFormValueName();
                audit = cal.getAudit();
                finish = cal.getFinish();
                received = cal.getReceived();
                passPer = cal.getPassPer();
                finishPer = cal.getFinishPer();
                auditPer = cal.getAuditPer();
                timelyPer = cal.getTimelyPer();
                timely = cal.getTimely();
                pass = cal.getPass();
            }
            // Each label shows "<count>\n(<percentage>)", except the received count
            labelTwoStr = "" + received;
            labelThreeStr = finish + "\n" + "(" + finishPer + ")";
            labelFourStr = timely + "\n" + "(" + timelyPer + ")";
            labelFiveStr = pass + "\n" + "(" + passPer + ")";
            labelSixStr = audit + "\n" + "(" + auditPer + ")";
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tv1, formValueName);
            TextViewBindingAdapter.setText(this.tv2, labelTwoStr);
            TextViewBindingAdapter.setText(this.tv3, labelThreeStr);
            TextViewBindingAdapter.setText(this.tv4, labelFourStr);
            TextViewBindingAdapter.setText(this.tv5, labelFiveStr);
            TextViewBindingAdapter.setText(this.tv6, labelSixStr);
        }
    }

    /**
     * The labels come from the tagged slots 1 to 6 and the row llRow from slot 7. Clearing the
     * tags removes the binding markers.
     */
    private AreaCalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        this.mRootLayout = (TableLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a field-change callback never marks this binding dirty.
        return false;
    }
}
