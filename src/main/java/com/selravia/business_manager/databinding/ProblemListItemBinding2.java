/*
 * Binds one ProblemListItem into a card. setProblemItem stores the item and requests a rebind.
 * executeBindings later reads nine of the item's properties, turns them into texts and
 * visibilities, and writes them into thirteen views. Most visibilities depend only on whether a
 * list is null or the description is empty, and the card is hidden only when several of those
 * tests agree. mDirtyFlags, guarded by synchronized(this), is shared by setProblemItem,
 * invalidateAll and executeBindings: 0x1 marks a new item and 0x2 a full refresh.
 */
package com.selravia.business_manager.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.DescImgArrItem;
import com.selravia.outman.models.ProblemListItem;
import com.selravia.outman.models.RectifyWorkItem;
import com.selravia.outman.models.SubProblemItem;

import java.util.List;

public class ProblemListItemBinding2 extends ProblemListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the views in slots 14 and 15 of the sixteen-entry bindings array are mapped by id here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(R.id.view_line, 14);
        sViewsWithIds.put(R.id.iv_exp, 15);
    }
    /**
     * Has no base-class field, so it is held privately here. It receives the item's kind name.
     */
    private final TextView kindText;

    public ProblemListItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProblemListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, because several share a
        // type and a swap would still compile. Slot 2 has no base field and is kept privately
        // below.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (AppCompatImageButton) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (View) bindings[11]
            , (View) bindings[14]
            , (RelativeLayout) bindings[5]
            );
        this.etProblemInput.setTag(null);
        this.llProblemContainer1.setTag(null);
        this.llIssue.setTag(null);
        this.llSubIssue.setTag(null);
        this.kindText = (TextView) bindings[2];
        this.kindText.setTag(null);
        this.rlCard.setTag(null);
        this.llProblemContainer4.setTag(null);
        this.rvGrid.setTag(null);
        this.tvProblemText1.setTag(null);
        this.tvProblemText2.setTag(null);
        this.tvProblemText3.setTag(null);
        this.tvName.setTag(null);
        this.tvProblemText5.setTag(null);
        this.viewProblemDivider1.setTag(null);
        // Ties the binding to root. invalidateAll then queues the first pass, only after every
        // view field is in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced. 0x2 alone
                // still passes the 0x3 checks.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false with nothing changed, and a
        // value of another type throws ClassCastException.
        if (9 == variableId) {
            setProblemItem((ProblemListItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setProblemItem(ProblemListItem ProblemItem) {
        // The field is written before the flag, so the triggered pass reads the new item.
        this.mProblemListItem = ProblemItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the item does not rebind by itself.
        // setProblemItem must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setProblemItem that runs during this pass sets
            // a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProblemListItem problemListItem = mProblemListItem;
        List<RectifyWorkItem> rectifyWorkArray = null;
        String problemName;
        String kindName;
        String problemScore;
        String chanceStr;
        String problemEdit;
        CharSequence rectifyStr;
        boolean subProblemArrayNull;
        boolean problemEditEmpty;
        boolean descImgArrNull;
        int rectifyWorkVisibility;
        int problemEditVisibility;
        int descImgVisibility;
        int chancePointVisibility;
        int subProblemVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            List<DescImgArrItem> descImgArr;
            List<SubProblemItem> subProblemArray;
            if (problemListItem != null) {
                // read problemItem.problemScoreStr
                problemScore = problemListItem.getProblemScoreStr();
                // read problemItem.problemName
                problemName = problemListItem.getProblemName();
                // read problemItem.kindName
                kindName = problemListItem.getKindName();
                // read problemItem.rectifyStr
                rectifyStr = problemListItem.getRectifyStr();
                // read problemItem.rectifyWorkArray
                rectifyWorkArray = problemListItem.getRectifyWorkArray();
                // read problemItem.chancePointStr
                chanceStr = problemListItem.getChancePointStr();
                // read problemItem.problemDescription
                problemEdit = problemListItem.getProblemDescription();
                // read problemItem.descImgArr
                descImgArr = problemListItem.getDescImgArr();
                // read problemItem.subProblemArray
                subProblemArray = problemListItem.getSubProblemArray();
            } else {
                // A null item behaves like one whose properties are all null. Tracing it: the
                // rectify views, etProblemInput, rvGrid and llSubIssue go GONE, and tvProblemText1
                // and tvProblemText2 are VISIBLE with null text. noContent is true, so llIssue and
                // rlCard go GONE too.
                subProblemArray = null;
                problemScore = null;
                problemName = null;
                kindName = null;
                rectifyStr = null;
                chanceStr = null;
                problemEdit = null;
                descImgArr = null;
            }

            // Only nullness counts here. An empty list is still non-null, so the three rectify
            // views stay VISIBLE. The list's items are not bound by this class.
            boolean rectifyWorkArrayNull = rectifyWorkArray == null;
            // TextUtils.isEmpty treats null and "" alike. A description made only of spaces counts
            // as present and keeps etProblemInput VISIBLE.
            problemEditEmpty = TextUtils.isEmpty(problemEdit);
            // As with the rectify list, an empty image list is non-null and still shows rvGrid.
            descImgArrNull = descImgArr == null;
            // This one test drives two opposite visibilities. llSubIssue shows only for a non-null
            // list, while tvProblemText1 and tvProblemText2 show only for a null one, so exactly
            // one of the two groups is visible.
            subProblemArrayNull = subProblemArray == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(rectifyWorkArrayNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(problemEditEmpty) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(descImgArrNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(subProblemArrayNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // read null == (problemItem.rectifyWorkArray) ? GONE : VISIBLE
            rectifyWorkVisibility = ((rectifyWorkArrayNull) ? (View.GONE) : (View.VISIBLE));
            // read isEmpty(problemItem.problemDescription) ? GONE : VISIBLE
            problemEditVisibility = ((problemEditEmpty) ? (View.GONE) : (View.VISIBLE));
            // read null == (problemItem.descImgArr) ? GONE : VISIBLE
            descImgVisibility = ((descImgArrNull) ? (View.GONE) : (View.VISIBLE));
            // read null == (problemItem.subProblemArray) ? VISIBLE : GONE
            chancePointVisibility = ((subProblemArrayNull) ? (View.VISIBLE) : (View.GONE));
            // read null == (problemItem.subProblemArray) ? GONE : VISIBLE
            subProblemVisibility = ((subProblemArrayNull) ? (View.GONE) : (View.VISIBLE));
        } else {
            // Placeholders for a pass with neither 0x1 nor 0x2 set. The final block is skipped
            // then, so none of these values reach a view.
            problemEdit = null;
            chanceStr = null;
            problemName = null;
            kindName = null;
            rectifyStr = null;
            problemScore = null;
            rectifyWorkVisibility = 0;
            problemEditVisibility = 0;
            descImgVisibility = 0;
            subProblemVisibility = 0;
            chancePointVisibility = 0;
            descImgArrNull = false;
            subProblemArrayNull = false;
            problemEditEmpty = false;
        }
        // This test and the image test below combine into the single contentVisibility that
        // llIssue and rlCard share.
        boolean noSubProblemNoDescription;
        if ((dirtyFlags & 0x3L) != 0) {
            noSubProblemNoDescription = subProblemArrayNull && problemEditEmpty;
            if(noSubProblemNoDescription) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        } else {
            noSubProblemNoDescription = false;
        }
        // hidden only when there is no sub problem, no description and no image
        int contentVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: no sub problems, description "" and a non-null image list give noContent
            // false. llIssue and rlCard then stay VISIBLE, with etProblemInput
            // GONE and rvGrid VISIBLE.
            boolean noContent = noSubProblemNoDescription && descImgArrNull;
            if(noContent) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            // Example: a non-null sub problem list alone makes noContent false. The card then
            // shows even with an empty description and a null image list, with llSubIssue VISIBLE
            // and the two chance-point texts GONE.
            contentVisibility = ((noContent) ? (View.GONE) : (View.VISIBLE));
        } else {
            contentVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All texts and visibilities are written in this one block, in the same pass. For a
            // null item the texts written are null.
            TextViewBindingAdapter.setText(this.etProblemInput, problemEdit);
            this.etProblemInput.setVisibility(problemEditVisibility);
            this.llProblemContainer1.setVisibility(rectifyWorkVisibility);
            this.llIssue.setVisibility(contentVisibility);
            this.llSubIssue.setVisibility(subProblemVisibility);
            TextViewBindingAdapter.setText(this.kindText, kindName);
            this.rlCard.setVisibility(contentVisibility);
            this.rvGrid.setVisibility(descImgVisibility);
            this.tvProblemText1.setVisibility(chancePointVisibility);
            TextViewBindingAdapter.setText(this.tvProblemText2, chanceStr);
            this.tvProblemText2.setVisibility(chancePointVisibility);
            TextViewBindingAdapter.setText(this.tvProblemText3, problemName);
            // tvName receives the score string, while the problem name goes to tvProblemText3.
            TextViewBindingAdapter.setText(this.tvName, problemScore);
            TextViewBindingAdapter.setText(this.tvProblemText5, rectifyStr);
            // One value, rectifyWorkVisibility, drives three views: llProblemContainer1,
            // tvProblemText5 and viewProblemDivider1.
            this.tvProblemText5.setVisibility(rectifyWorkVisibility);
            this.viewProblemDivider1.setVisibility(rectifyWorkVisibility);
        }
    }
    /**
     * Starts as all ones, but invalidateAll in the constructor replaces it with 0x2 before any
     * pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
