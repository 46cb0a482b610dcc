/*
 * Pairs a single SuperTextView with the MsgArrayItem it shows. A subclass stores the item, and
 * getItem returns it unchanged, null until then.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.selravia.outman.models.MsgArrayItem;

public abstract class MsgArrayItemBaseBinding extends ViewDataBinding {
    public final SuperTextView stvItem;
    protected MsgArrayItem mMsgArrayItem;

    protected MsgArrayItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SuperTextView stvItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stvItem = stvItem;
    }

    public MsgArrayItem getItem() {
        return mMsgArrayItem;
    }

}
