/*
 * Abstract base that holds the views of a user detail screen, including a SelraviaToolBar, and a
 * UserDetailModel. getUserDetail returns the stored model, and subclasses must implement
 * setUserDetail, which is the only public way shown to change the model.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.outman.models.UserDetailModel;

public abstract class UserDetailBaseBinding extends ViewDataBinding
{
    public final ImageView ivCall1;
    public final ImageView ivCheck;
    public final LinearLayout llBottom;
    public final LinearLayout llTop;
    public final SelraviaToolBar toolBar;
    public final TextView ivCall2;
    /**
     * Protected, so the model can be assigned only by subclasses or by code in this package.
     */
    protected UserDetailModel userDetail;

    /**
     * Views are assigned by position. ivCall1 and ivCheck are both ImageView, so swapping them
     * compiles but fills the wrong field.
     */
    protected UserDetailBaseBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView ivCall1,
            TextView ivCall2,
            ImageView ivCheck,
            LinearLayout llTop,
            LinearLayout llBottom,
            SelraviaToolBar toolBar)
    {
        super(bindingComponent, root, localFieldCount);
        this.ivCall1 = ivCall1;
        this.ivCall2 = ivCall2;
        this.ivCheck = ivCheck;
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.toolBar = toolBar;
    }

    public UserDetailModel getUserDetail()
    {
        return userDetail;
    }

    /**
     * Abstract here, so each subclass decides whether setting the model also marks the binding
     * dirty and schedules a rebind.
     */
    public abstract void setUserDetail(UserDetailModel userDetail);
}
