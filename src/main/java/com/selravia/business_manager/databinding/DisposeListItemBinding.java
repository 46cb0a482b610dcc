/*
 * Abstract binding base for a list row made of a RelativeLayout root and four TextViews, plus a
 * DisposeListItem model exposed through getDisposeItem.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.report_form_list.DisposeListItem;

public abstract class DisposeListItemBinding extends ViewDataBinding {


    public final RelativeLayout rootLayout;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView statusView;
    public final TextView countView;
    /**
     * No setter exists here, so subclasses assign the model, and getDisposeItem returns null until
     * then.
     */
    protected DisposeListItem disposeItem;

    /**
     * Keeps each passed view in its matching final field after the base ViewDataBinding
     * constructor runs.
     */
    protected DisposeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView nameView, TextView timeView, TextView statusView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.timeView = timeView;
        this.statusView = statusView;
        this.countView = countView;
    }

    public DisposeListItem getDisposeItem() {
        return disposeItem;
    }

}
