/*
 * Fills one report list row from a MyReportListItem: the shop, date with its drawable, reporter
 * and department, form name, completion rate, result and rectification text. A caller hands over
 * the item through setItem or setVariable, which stores it, marks it dirty and asks for a rebind.
 * executeBindings then takes and clears the dirty bits under the lock, derives display values from
 * the item and writes them into the row's views. A finish rate of exactly 1.0 switches the rate
 * badge from orange to green. Form type 2 hides the rate and rectification views.
 */
package com.selravia.business_manager.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.MyReportListItem;

public class MyReportListItemBinding2 extends MyReportListItemBinding  {

    /**
     * The Constants.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps the one view that has an id but no binding expression to its slot in the bindings
     * array; mapBindings finds the other slots by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_dash_one, 8);
    }

    private final LinearLayout mRootLayout;
    private final TextView mShopNameView;
    /**
     * Dirty bits: 0x1 means a new item was set and 0x2 means a full invalidate. The starting -1
     * sets every bit, but the constructor's invalidateAll replaces it with 0x2 straight away.
     */
    private long mDirtyFlags = -1;

    public MyReportListItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 is the root, indices 1 to 7 are the bound text views, and index 8 is
        // the dash view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MyReportListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the views in the order its parameters expect, which is not slot
        // order: for example, dateText gets slot 1 and zhengGaiText gets slot 3.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (View) bindings[8]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mRootLayout.setTag(null);
        this.mShopNameView = (TextView) bindings[7];
        this.mShopNameView.setTag(null);
        this.dateText.setTag(null);
        this.reporterText.setTag(null);
        this.formNameText.setTag(null);
        this.rateText.setTag(null);
        this.resultText.setTag(null);
        this.zhengGaiText.setTag(null);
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
            // Replaces the flags instead of OR-ing into them, because a full invalidate already
            // covers the item bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setItem((com.selravia.outman.models.MyReportListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is stored in the inherited item field. notifyPropertyChanged(9) tells listeners of
     * id 9, and requestRebind schedules executeBindings instead of running it at once.
     */
    public void setItem(com.selravia.outman.models.MyReportListItem Item) {
        this.item = Item;
        synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Reads and clears the flags together under the lock, so a setItem that arrives while
            // the views are being written makes a new pending rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyReportListItem item = this.item;
        String shopName = null;
        Drawable dateDrawable = null;
        String reporterInfo = null;
        Drawable rateBackground = null;
        String zhengGaiInfo = null;
        CharSequence resultStr = null;
        String dateStr = null;
        String formName = null;
        String rateStr = null;
        int rateColor = 0;
        int formTypeVisibility = 0;

        // Either bit (0x3) means the whole row is rebuilt. With a null item, every getter value
        // stays null or zero, so the texts are cleared and the rate counts as unfinished.
        if ((dirtyFlags & 0x3L) != 0) {
            float finishRate = 0.0f;
            String reporterName = null;
            String reporterDptName = null;
            int formType = 0;
            String zhengGaiStr = null;
            if (item != null) {
                finishRate = item.getFinishRate();
                reporterName = item.getReporterName();
                formType = item.getFormType();
                shopName = item.getShopName();
                reporterDptName = item.getReporterDptName();
                resultStr = item.getResultStr();
                dateStr = item.getDateStr();
                formName = item.getFormName();
                zhengGaiStr = item.getZhengGaiStr();
                rateStr = item.getRateStr();
                dateDrawable = item.getDrawable();
            }
            // Exact float compare: 0.99f is orange and only 1.0f is green.
            boolean finished = (finishRate == 1.0f);
            boolean formTypeTwo = (formType == 2);
            // If zhengGaiStr is null, Java string concatenation appends the literal text "null"
            // after the resource string.
            zhengGaiInfo = zhengGaiText.getResources().getString(R.string.zhenggaidan) + zhengGaiStr;
            if ((dirtyFlags & 0x3L) != 0) {
                if (finished) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (formTypeTwo) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            rateColor = ViewDataBinding.getColorFromResource(rateText, finished ? R.color.green_0aa70b : R.color.orange_F07A14);
            Context context = rateText.getContext();
            rateBackground = AppCompatResources.getDrawable(context, finished ? R.drawable.circle_shape_green : R.drawable.circle_shape_orange);
            // INVISIBLE keeps the space the rate and rectification views take up, so the row
            // layout does not shift between form types.
            formTypeVisibility = formTypeTwo ? View.INVISIBLE : View.VISIBLE;
            // Builds text such as "Name(Dept)". A null name or department comes out as "null"
            // inside this text.
            reporterInfo = reporterName + "(" + reporterDptName + ")";
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Writes run only when the same dirty bits were set, so a rebind with nothing dirty
            // leaves the views alone.
            TextViewBindingAdapter.setText(mShopNameView, shopName);
            TextViewBindingAdapter.setText(dateText, dateStr);
            TextViewBindingAdapter.setDrawableStart(dateText, dateDrawable);
            TextViewBindingAdapter.setText(reporterText, reporterInfo);
            TextViewBindingAdapter.setText(formNameText, formName);
            TextViewBindingAdapter.setText(rateText, rateStr);
            this.rateText.setTextColor(rateColor);
            ViewBindingAdapter.setBackground(rateText, rateBackground);
            this.rateText.setVisibility(formTypeVisibility);
            TextViewBindingAdapter.setText(resultText, resultStr);
            TextViewBindingAdapter.setText(zhengGaiText, zhengGaiInfo);
            this.zhengGaiText.setVisibility(formTypeVisibility);
        }
    }

}
