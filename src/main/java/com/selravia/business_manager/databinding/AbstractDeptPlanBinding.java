/*
 * Base for a data-binding class over a titled section that holds a nested RecyclerView and an
 * emptyView, with a nullable DeptPlanItem as its bound variable.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.activity.dp_manager.DeptPlanItem;

public abstract class AbstractDeptPlanBinding extends ViewDataBinding {

    @Bindable
    protected DeptPlanItem deptPlanItem;
    /**
     * Passed in by the subclass constructor together with rvSubList and titleText. The fields are
     * final, so the set of views stays fixed for the life of the binding.
     */
    public final View emptyView;
    public final RecyclerView rvSubList;
    public final TextView titleText;

    protected AbstractDeptPlanBinding(Object bindingComponent, View root, int localFieldCount, View emptyView, RecyclerView rvSubList, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.rvSubList = rvSubList;
        this.titleText = titleText;
    }

    @Nullable
    public DeptPlanItem getDeptPlanItem() {
        return deptPlanItem;
    }
}
