/*
 * Binds a DptCal statistics object to a table row of six TextViews: a department name, a received
 * count, and four cells that each show a count with a percentage. Calling setCal or invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits, reads
 * the DptCal's getters, builds the cell strings and writes all six views. The dirty flags are the
 * only state shared between the setters and the binding pass, and every access to them
 * synchronizes on this.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.task_statistics.DptCal;

public class DptCalBinding extends DptCalBaseBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ll_row is found by its id and put in slot 7, while slots 0 to 6 hold the table and the
        // six TextViews cast in the constructor.
        sViewsWithIds.put(R.id.ll_row, 7);
    }
    // views
    private final TableLayout tableLayout;

    public DptCalBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7, which the private constructor then casts into typed
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DptCalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.tableLayout = (android.widget.TableLayout) bindings[0];
        // The tags used to locate the bound views are cleared once mapping is done.
        this.tableLayout.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the cells are filled even if setCal is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x2 marks a full refresh and replaces the
                // all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 means a new DptCal was set and bit 0x2 means a full refresh, and executeBindings
     * reacts to either one through mask 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), and this method
        // always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the same id setCal passes to notifyPropertyChanged, and any other id is
        // rejected by returning false.
        if (9 == variableId) {
            setCal((DptCal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null argument is accepted, and executeBindings then writes default text instead of
     * failing.
     */
    public void setCal(DptCal Cal) {
        this.mDptCal = Cal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // requestRebind asks the framework to run executeBindings later with the accumulated dirty
        // bits.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setCal that arrives during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cal1GetAudit = 0;
        int cal1GetFinish = 0;
        int cal1GetReceived = 0;
        int cal1GetTimely = 0;
        int cal1GetPass = 0;
        java.lang.String cal1GetPassPer = null;
        java.lang.String cal1GetFinishPer = null;
        java.lang.String cal1GetAuditPer = null;
        java.lang.String cal1GetTimelyPer = null;
        java.lang.CharSequence cal1GetDptNameStr = null;
        java.lang.String cal1GetReceivedStringObjectValueS = null;
        java.lang.String cal1GetFinishPerString = null;
        java.lang.String cal1GetTimelyPerString = null;
        java.lang.String cal1GetPassPerString = null;
        java.lang.String cal1GetAuditPerString = null;
        // The model is read once into a local, so the whole pass uses one DptCal even if setCal
        // replaces it meanwhile.
        com.selravia.outman.activity.task_statistics.DptCal cal = mDptCal;

        // Either dirty bit rebuilds every cell, and each percentage cell is the count, a newline,
        // then the percentage in parentheses: finish 3 with finishPer "50%" gives "3", a newline,
        // "(50%)".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null DptCal the counts stay 0 and the strings stay null, so tv2 shows
                // "0", tv1 gets null, and by Java string concatenation tv3 shows "0", a newline,
                // "(null)".
                if (cal != null) {
                    // read cal.audit
                    cal1GetAudit = cal.getAudit();
                    // read cal.finish
                    cal1GetFinish = cal.getFinish();
                    // read cal.received
                    cal1GetReceived = cal.getReceived();
                    // read cal.passPer
                    cal1GetPassPer = cal.getPassPer();
                    // read cal.finishPer
                    cal1GetFinishPer = cal.getFinishPer();
                    // read cal.auditPer
                    cal1GetAuditPer = cal.getAuditPer();
                    // read cal.timelyPer
                    cal1GetTimelyPer = cal.getTimelyPer();
                    // read cal.timely
                    cal1GetTimely = cal.getTimely();
                    // read cal.pass
                    cal1GetPass = cal.getPass();
                    // read cal.dptNameStr
                    cal1GetDptNameStr = cal.getDptNameStr();
                }


                // read cal.audit + "\n"
                java.lang.String audit1S = (cal1GetAudit) + ("\n");
                // read cal.finish + "\n"
                java.lang.String finish1S = (cal1GetFinish) + ("\n");
                // read "" + cal.received
                cal1GetReceivedStringObjectValueS = ("") + (cal1GetReceived);
                // read cal.timely + "\n"
                java.lang.String timely1S = (cal1GetTimely) + ("\n");
                // read cal.pass + "\n"
                java.lang.String pass1S = (cal1GetPass) + ("\n");
                // read cal.audit + "\n" + "("
                java.lang.String auditS = (audit1S) + ("(");
                // read cal.finish + "\n" + "("
                java.lang.String finishS = (finish1S) + ("(");
                // read cal.timely + "\n" + "("
                java.lang.String timelyS = (timely1S) + ("(");
                // read cal.pass + "\n" + "("
                java.lang.String passS = (pass1S) + ("(");
                // read cal.audit + "\n" + "(" + cal.auditPer
                java.lang.String auditPerS = (auditS) + (cal1GetAuditPer);
                // read cal.finish + "\n" + "(" + cal.finishPer
                java.lang.String finishPerS = (finishS) + (cal1GetFinishPer);
                // read cal.timely + "\n" + "(" + cal.timelyPer
                java.lang.String timelyPerS = (timelyS) + (cal1GetTimelyPer);
                // read cal.pass + "\n" + "(" + cal.passPer
                java.lang.String passPerS = (passS) + (cal1GetPassPer);
                // read cal.audit + "\n" + "(" + cal.auditPer + ")"
                cal1GetAuditPerString = (auditPerS) + (")");
                // read cal.finish + "\n" + "(" + cal.finishPer + ")"
                cal1GetFinishPerString = (finishPerS) + (")");
                // read cal.timely + "\n" + "(" + cal.timelyPer + ")"
                cal1GetTimelyPerString = (timelyPerS) + (")");
                // read cal.pass + "\n" + "(" + cal.passPer + ")"
                cal1GetPassPerString = (passPerS) + (")");
        }
        // This is the same mask as above, so text is written only in passes that computed it.
        if ((dirtyFlags & 0x3L) != 0) {

            // tv1 takes the department name as a CharSequence, and the other cells take the
            // strings built above.
            TextViewBindingAdapter.setText(this.tv1, cal1GetDptNameStr);
            TextViewBindingAdapter.setText(this.tv2, cal1GetReceivedStringObjectValueS);
            // tv3 to tv6 show finish, timely, pass and audit, in that order.
            TextViewBindingAdapter.setText(this.tv3, cal1GetFinishPerString);
            TextViewBindingAdapter.setText(this.tv4, cal1GetTimelyPerString);
            TextViewBindingAdapter.setText(this.tv5, cal1GetPassPerString);
            TextViewBindingAdapter.setText(this.tv6, cal1GetAuditPerString);
        }
    }
}
