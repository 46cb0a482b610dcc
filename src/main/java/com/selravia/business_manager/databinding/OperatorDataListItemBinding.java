package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.OperatorDataListItem;

/**
 * Base for an operator row with name, phone and remark inputs, add and delete icons, two nested
 * lists and three text cells.
 */
public abstract class OperatorDataListItemBinding extends ViewDataBinding
{
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etRemark;
    public final ImageView ivAdd;
    public final ImageView ivDelete;
    public final LinearLayout llContainer;
    public final RelativeLayout rlRoot;
    public final RecyclerView rvFirst;
    public final RecyclerView rvSecond;
    public final TextView tvA;
    public final TextView tvB;
    public final TextView tvC;
    public final View vLine;
    protected OperatorDataListItem item;

    /**
     * Views are assigned by position. Three EditText, two RecyclerView and three TextView
     * parameters share types within each group, so a swap inside a group compiles and shows up
     * only as the wrong view being used.
     */
    protected OperatorDataListItemBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            EditText etName,
            EditText etPhone,
            EditText etRemark,
            ImageView ivAdd,
            ImageView ivDelete,
            LinearLayout llContainer,
            RelativeLayout rlRoot,
            RecyclerView rvFirst,
            RecyclerView rvSecond,
            TextView tvA,
            TextView tvB,
            TextView tvC,
            View vLine)
    {
        super(bindingComponent, root, localFieldCount);
        this.etName = etName;
        this.etPhone = etPhone;
        this.etRemark = etRemark;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.llContainer = llContainer;
        this.rlRoot = rlRoot;
        this.rvFirst = rvFirst;
        this.rvSecond = rvSecond;
        this.tvA = tvA;
        this.tvB = tvB;
        this.tvC = tvC;
        this.vLine = vLine;
    }

    /**
     * Returns whatever was last stored in item, or null if nothing has been.
     */
    public OperatorDataListItem getItem()
    {
        return item;
    }
}
