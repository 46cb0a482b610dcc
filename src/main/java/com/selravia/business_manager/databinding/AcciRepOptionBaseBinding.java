/*
 * Holds the views of one option row and the AcciRepOption they show. A subclass such as
 * AcciRepOptionItemBinding assigns mAcciRepOption and writes its fields into these views.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.acci_rep.AcciRepOption;

public abstract class AcciRepOptionBaseBinding extends ViewDataBinding {
    public final TextView cbDanxuan;
    public final TextView cbDuoxuan;
    public final ImageView ivDanSelect;
    public final ImageView ivDuoSelect;
    public final RelativeLayout rlDuoxuan;
    /**
     * Null until a subclass's setter runs. getItem returns it as is, so callers must allow for
     * null.
     */
    protected AcciRepOption mAcciRepOption;

    protected AcciRepOptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cbDanxuan
        , TextView cbDuoxuan
        , ImageView ivDanSelect
        , ImageView ivDuoSelect
        , RelativeLayout rlDuoxuan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbDanxuan = cbDanxuan;
        this.cbDuoxuan = cbDuoxuan;
        this.ivDanSelect = ivDanSelect;
        this.ivDuoSelect = ivDuoSelect;
        this.rlDuoxuan = rlDuoxuan;
    }

    public AcciRepOption getItem() {
        return mAcciRepOption;
    }

}
