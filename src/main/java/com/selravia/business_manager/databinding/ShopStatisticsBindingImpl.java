/*
 * Shows three statistics from a ShopStatistics.StatisticsModel (totalNum, unDidNum and didNum),
 * each as a count text and a label text. Each statistic is a Pair: getFirst fills the label view
 * and getSecond, turned into a string, fills the count view. setModel stores the model, sets bit
 * 0x1 and requests a rebind. executeBindings copies and clears the flags under the lock, unpacks
 * the three pairs and writes all six texts. Nothing is observed, so changes inside the model are
 * shown only after setModel or invalidateAll.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.ShopStatistics;

import kotlin.Pair;

public class ShopStatisticsBindingImpl extends StatisticsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; all seven slots come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView totalCountText;
    private final TextView totalLabelText;
    private final TextView unDidCountText;
    private final TextView unDidLabelText;
    private final TextView didCountText;
    private final TextView didLabelText;
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation; -1 keeps every bit set until
     * invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ShopStatisticsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at 0, then count and label texts in pairs for totalNum at 1 and 2,
        // unDidNum at 3 and 4, and didNum at 5 and 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7,
            sIncludes, sViewsWithIds));
    }
    private ShopStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views, so all seven are kept as private fields here;
        // localFieldCount 0 means nothing is observed.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalCountText = (TextView) bindings[1];
        this.totalCountText.setTag(null);
        this.totalLabelText = (TextView) bindings[2];
        this.totalLabelText.setTag(null);
        this.unDidCountText = (TextView) bindings[3];
        this.unDidCountText.setTag(null);
        this.unDidLabelText = (TextView) bindings[4];
        this.unDidLabelText.setTag(null);
        this.didCountText = (TextView) bindings[5];
        this.didCountText.setTag(null);
        this.didLabelText = (TextView) bindings[6];
        this.didLabelText.setTag(null);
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
            // Bit 0x2 lies in the 0x3 mask, so a full invalidation rewrites all six texts just as
            // a new model does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    // 9 is the id of the layout's bound variable
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // A value that is not a StatisticsModel makes this cast throw ClassCastException; null
            // is accepted and clears all six texts on the next bind.
            setModel((ShopStatistics.StatisticsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ShopStatistics.StatisticsModel Model) {
        this.statisticsModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // notifyPropertyChanged(9) tells observers of this binding that the variable changed;
        // requestRebind arranges a later executeBindings pass rather than running it here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setModel made during this pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalNumTotalNumC = null;
        java.lang.Integer didNumTotalNumForLabelText = null;
        java.lang.String didNumTotalNumForLabelTextToString = null;
        java.lang.String totalNumTotalNumForLabelTextToString = null;
        java.lang.Integer unDidNumTotalNumForLabelText = null;
        Pair<java.lang.String, java.lang.Integer> unDidNumTotalNum = null;
        java.lang.Integer totalNumTotalNumForLabelText = null;
        Pair<java.lang.String, java.lang.Integer> totalNumTotalNum = null;
        Pair<java.lang.String, java.lang.Integer> didNumTotalNum = null;
        ShopStatistics.StatisticsModel model = this.statisticsModel;
        java.lang.String unDidNumTotalNumForLabelTextToString = null;
        java.lang.String unDidNumTotalNumC = null;
        java.lang.String didNumTotalNumC = null;

        // Both bits fall in this mask, so every pass that runs rereads the whole model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all three pairs stay null, so every text is cleared.
                if (model != null) {
                    // read model.totalNum
                    totalNumTotalNum = model.getTotalNum();
                    // read model.didNum
                    didNumTotalNum = model.getDidNum();
                    // read model.unDidNum
                    unDidNumTotalNum = model.getUnDidNum();
                }

            // A null pair leaves both its label and its count null; for example, a null unDidNum
            // blanks unDidCountText and unDidLabelText while the other two statistics still show.
            if (totalNumTotalNum != null) {
                // read model.totalNum.getSecond()
                totalNumTotalNumForLabelText = totalNumTotalNum.getSecond();
                // read model.totalNum.getFirst()
                totalNumTotalNumC = totalNumTotalNum.getFirst();
            }
            if (didNumTotalNum != null) {
                // read model.didNum.getSecond()
                didNumTotalNumForLabelText = didNumTotalNum.getSecond();
                // read model.didNum.getFirst()
                didNumTotalNumC = didNumTotalNum.getFirst();
            }
            if (unDidNumTotalNum != null) {
                // read model.unDidNum.getFirst()
                unDidNumTotalNumC = unDidNumTotalNum.getFirst();
                // read model.unDidNum.getSecond()
                unDidNumTotalNumForLabelText = unDidNumTotalNum.getSecond();
            }
            // A count text shows getSecond() as a string; for example, 12 gives "12". A null
            // getSecond() clears the count, while getFirst() can still fill the label.
            if (totalNumTotalNumForLabelText != null) {
                // read model.totalNum.getSecond().toString()
                totalNumTotalNumForLabelTextToString = totalNumTotalNumForLabelText.toString();
            }
            if (didNumTotalNumForLabelText != null) {
                // read model.didNum.getSecond().toString()
                didNumTotalNumForLabelTextToString = didNumTotalNumForLabelText.toString();
            }
            if (unDidNumTotalNumForLabelText != null) {
                // read model.unDidNum.getSecond().toString()
                unDidNumTotalNumForLabelTextToString = unDidNumTotalNumForLabelText.toString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked example: a totalNum of ("Total", 12) puts "12" in totalCountText and "Total"
            // in totalLabelText; the unDidNum and didNum pairs fill their views the same way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCountText, totalNumTotalNumForLabelTextToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabelText, totalNumTotalNumC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unDidCountText, unDidNumTotalNumForLabelTextToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unDidLabelText, unDidNumTotalNumC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.didCountText, didNumTotalNumForLabelTextToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.didLabelText, didNumTotalNumC);
        }
    }
}
