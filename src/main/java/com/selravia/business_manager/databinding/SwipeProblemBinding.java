/*
 * Shows a ProblemSchema as one line of text, made of its kind name, a space and its problem name,
 * inside a swipeable row with a delete button. setProblem stores the problem, sets dirty bit 0x1,
 * notifies property 9 and asks for a rebind. invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, and when either bit is set it builds the text and writes it to
 * problemText.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.ProblemSchema;

public class SwipeProblemBinding extends ProblemSwipeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sil, 2);
        // Slots 2 and 3 are found by id. Slot 1 (the problem text view) and slot 0 (the root) are
        // filled by mapBindings from binding tags, for 4 slots in all.
        sViewsWithIds.put(R.id.bt_sweep_del, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView problemText;

    public SwipeProblemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwipeProblemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The delete button (slot 3) and the SwipeLayout (slot 2) go to ProblemSwipeBinding, while
        // the text view stays private to this class.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.selravia.business_manager.ui.custom_view.swipe_layout.SwipeLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.problemText = (android.widget.TextView) bindings[1];
        // Clearing the tag frees it after mapBindings used it to find the view. setRootTag then
        // stores this binding on the root.
        this.problemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled, and other ids return false. A value at id 9 that is not a
        // ProblemSchema fails the cast.
        if (9 == variableId) {
            setProblem((ProblemSchema) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProblem(@Nullable ProblemSchema Problem) {
        // Written before the rebind request so that the next executeBindings pass reads the new
        // problem.
        this.problem = Problem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selravia.outman.models.ProblemSchema problem = this.problem;
        java.lang.String JavaProblemstring = null;
        java.lang.String problemProblemName = null;
        java.lang.String problemKindName = null;

        // Either bit (mask 0x3) triggers the rebuild. For kind "Hygiene" and problem "Dirty floor"
        // the text becomes "Hygiene Dirty floor". A null kind name with a present problem gives
        // "null Dirty floor".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null problem both names stay null, and string concatenation turns them
                // into "null null".
                if (problem != null) {
                    // read problem.getProblemName()
                    problemProblemName = problem.getProblemName();
                    // read problem.getKindName()
                    problemKindName = problem.getKindName();
                }


                // read (problem.getKindName()) + (" ")
                JavaProblemstring = (problemKindName) + (" ");
                // read ((problem.getKindName()) + (" ")) + (problem.getProblemName())
                JavaProblemstring = JavaProblemstring + problemProblemName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.problemText, JavaProblemstring);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): problem
        flag 1 (0x2L): null
    flag mapping end*/
}
