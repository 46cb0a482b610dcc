/*
 * Base for a data-binding class over a TableLayout, with a header text and text views for name,
 * count, complete, no-patrol and patrol values. It has no bound variable and keeps the views
 * passed in by a subclass.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTableBinding extends ViewDataBinding {

    public final TableLayout table;
    public final TextView headerText;
    public final TextView nameText;
    public final TextView countText;
    public final TextView completeText;
    public final TextView noPatrolText;
    public final TextView patrolText;

    /**
     * The six TextView arguments share one type, so a subclass must keep this order or values will
     * appear under the wrong field.
     */
    protected AbstractTableBinding(Object bindingComponent, View root, int localFieldCount, TableLayout table, TextView headerText, TextView nameText, TextView countText, TextView completeText, TextView noPatrolText, TextView patrolText) {
        super(bindingComponent, root, localFieldCount);
        this.table = table;
        this.headerText = headerText;
        this.nameText = nameText;
        this.countText = countText;
        this.completeText = completeText;
        this.noPatrolText = noPatrolText;
        this.patrolText = patrolText;
    }
}
