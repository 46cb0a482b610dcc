/*
 * Base for a data-binding class over one plan-log row: a container, text views for time, content,
 * name and count, and a PlanLogListItem bound variable.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.table_rvr_dre.PlanLogListItem;

public abstract class AbstractPlanLogItemBinding extends ViewDataBinding {

    @Bindable
    protected PlanLogListItem planLogListItem;
    public final LinearLayout container;
    public final TextView timeText;
    public final TextView contentText;
    public final TextView nameText;
    public final TextView countText;

    /**
     * Arguments arrive in the order container, time, content, name, count. All four text views
     * share the TextView type, so a subclass that passed them in another order would wire the
     * wrong view to each field.
     */
    protected AbstractPlanLogItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView timeText, TextView contentText, TextView nameText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.timeText = timeText;
        this.contentText = contentText;
        this.nameText = nameText;
        this.countText = countText;
    }
}
