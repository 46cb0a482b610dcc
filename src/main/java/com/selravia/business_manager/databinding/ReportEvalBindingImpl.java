/*
 * Fills the evaluation item views from a ReportEvalModel. setItem stores the model, sets bit 0,
 * notifies observers of property 9 and schedules a pass. executeBindings takes and clears the
 * dirty bits under the lock; when bit 0 or bit 1 is set, it reads the content, the inRlV flag and
 * the score and pushes them into the edit text, rating bar and score text. inRlV switches the edit
 * text background, its focusability and whether the rating bar is an indicator. The grid, the
 * bottom bar and the name text are mapped by id but not set from the model.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.report_form_list.ReportEvalModel;
import com.selravia.outman.view.BottomBar;

public class ReportEvalBindingImpl extends ReportEvalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding expression are found by id into slots 4 to 6; slots 0 to 3 are
        // the root, edit text, rating bar and score text, which are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_grid, 4);
        sViewsWithIds.put(R.id.bottomBar, 5);
        sViewsWithIds.put(R.id.text, 6);
    }

    private final LinearLayout mRoot;
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ReportEvalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReportEvalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BottomBar) bindings[5]
                , (EditText) bindings[1]
                , (RatingBar) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        this.editText.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.ratingBar.setTag(null);
        this.scoreText.setTag(null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((ReportEvalModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ReportEvalModel Model) {
        this.model = Model;
        synchronized (this) {
            // OR-ing keeps any bit already pending, such as bit 1 from invalidateAll, so a single
            // pass covers both.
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
        // The local copy lets the view updates below run outside the lock.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock. A setItem during this pass sets a fresh bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        boolean modelInRlV = false;
        float rateValue = 0;
        String evaluationContent = null;
        java.lang.Float score = null;
        Drawable editTextDrawableOldModelInRlVGetContextResOutmanupdate1DrawableModelInRlVRectGrayModelInRlVRectSolidGrayRound = null;
        boolean modelInRlVNot = false;
        String scoreJavaLangStringScore = null;
        ReportEvalModel model = this.model;

        // Mask 0x3 runs the pass for a model change or a full rebind. With a null model the
        // defaults stay: null content, an editable field, rating 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                evaluationContent = model.getEvaluationContent();
                modelInRlV = model.getInRlV();
                score = model.getScore();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelInRlV) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // the evaluation text is read-only while the model is in review
            modelInRlVNot = !modelInRlV;
            // When inRlV is true the field gets rect_gray; otherwise it gets
            // rect_solid_gray_round.
            editTextDrawableOldModelInRlVGetContextResOutmanupdate1DrawableModelInRlVRectGrayModelInRlVRectSolidGrayRound = (modelInRlV) ? AppCompatResources.getDrawable(this.editText.getContext(), R.drawable.rect_gray) : AppCompatResources.getDrawable(this.editText.getContext(), R.drawable.rect_solid_gray_round);
            // safeUnbox turns a null score into 0, so a score of 4.5 gives "4.5" followed by the
            // mark string, and a null score gives "0.0" followed by it.
            scoreJavaLangStringScore = ViewDataBinding.safeUnbox(score) + this.scoreText.getResources().getString(R.string.mark);

            rateValue = ViewDataBinding.safeUnbox(score);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.editText, editTextDrawableOldModelInRlVGetContextResOutmanupdate1DrawableModelInRlVRectGrayModelInRlVRectSolidGrayRound);
            this.editText.setFocusable(modelInRlVNot);
            TextViewBindingAdapter.setText(this.editText, evaluationContent);
            // As an indicator the rating bar shows the score but cannot be changed by the user
            // while inRlV is true.
            this.ratingBar.setIsIndicator(modelInRlV);
            RatingBarBindingAdapter.setRating(this.ratingBar, rateValue);
            TextViewBindingAdapter.setText(this.scoreText, scoreJavaLangStringScore);
        }
    }

}
