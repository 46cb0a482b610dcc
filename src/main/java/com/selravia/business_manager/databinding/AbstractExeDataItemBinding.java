/*
 * Base for a data-binding class that holds a container layout and four text views for name,
 * status, time and result, plus an ExeDataItem bound variable. The subclass constructor passes in
 * each view, and this class only keeps them.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.ExeDataItem;

public abstract class AbstractExeDataItemBinding extends ViewDataBinding {

    /**
     * Protected so subclass code can assign it; it starts out null.
     */
    @Bindable
    protected ExeDataItem exeDataItem;
    public final LinearLayout container;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView resultText;

    protected AbstractExeDataItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView nameText, TextView statusText, TextView timeText, TextView resultText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.nameText = nameText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.resultText = resultText;
    }
}
