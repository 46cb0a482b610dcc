/*
 * Base for a data-binding class over one project row. It holds a RelativeLayout root and eight
 * text views (name, code, status, date, manager, score, count, type), with a ProjecDto as the
 * bound variable, exposed through getItem.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.project_manager.ProjecDto;

public abstract class AbstractProjectBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass assigns it. getItem returns it unchanged, so callers of getItem
     * must handle null.
     */
    @Bindable
    protected ProjecDto projecDto;
    public final RelativeLayout rootLayout;
    public final TextView nameText;
    public final TextView codeText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView managerText;
    public final TextView scoreText;
    public final TextView countText;
    public final TextView typeText;

    /**
     * The eight TextView parameters share one type, so the compiler cannot catch a subclass that
     * passes them out of order. Each argument lands in the field at the same position.
     */
    protected AbstractProjectBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TextView nameText, TextView codeText, TextView statusText, TextView dateText, TextView managerText, TextView scoreText, TextView countText, TextView typeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.codeText = codeText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.managerText = managerText;
        this.scoreText = scoreText;
        this.countText = countText;
        this.typeText = typeText;
    }

    @Nullable
    public ProjecDto getItem() {
        return projecDto;
    }
}
