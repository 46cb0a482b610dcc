/*
 * Abstract base that holds an EditText, an ImageView and two TextViews, plus a MatterOptionItem
 * returned by getItem.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.MatterOptionItem;

public abstract class MatterOptionItemBinding2 extends ViewDataBinding
{
    public final EditText etInput;
    public final ImageView ivDefault;
    public final TextView tvHint;
    public final TextView tvTitle;
    protected MatterOptionItem item;

    /**
     * tvTitle comes before tvHint in the parameters; both are TextView, so swapping them compiles
     * but fills the wrong field.
     */
    protected MatterOptionItemBinding2(Object bindingComponent,
            View root,
            int localFieldCount,
            EditText etInput,
            ImageView ivDefault,
            TextView tvTitle,
            TextView tvHint)
    {
        super(bindingComponent, root, localFieldCount);
        this.etInput = etInput;
        this.ivDefault = ivDefault;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
    }

    public MatterOptionItem getItem()
    {
        return item;
    }
}
