/*
 * Holds four text views (name, date, status and count) for a layout bound to a TaskProcessInfoData
 * model. The protected constructor stores them after the ViewDataBinding setup, and the model sits
 * in a protected field with no getter here.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.TaskProcessInfoData;

@SuppressWarnings("unchecked")
public abstract class TaskProcessInfoDataBinding extends ViewDataBinding {

    public final TextView nameText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView countText;
    protected TaskProcessInfoData taskProcessInfo;

    protected TaskProcessInfoDataBinding(Object bindingComponent, View root, int localFieldCount
        , TextView nameText
        , TextView dateText
        , TextView statusText
        , TextView countText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
    }
}
