/*
 * Abstract base that holds the views of a data row: three EditTexts, two ImageViews, a
 * LinearLayout, a RelativeLayout, two RecyclerViews, three TextViews and a plain View. It also
 * holds an OperatorDataListItem, which getItem returns.
 */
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

public abstract class OperatorDataListItemBinding extends ViewDataBinding
{
    public final EditText etDocument;
    public final EditText etItemName;
    public final EditText etPoint;
    public final ImageView ivSample;
    public final ImageView ivDelete;
    public final LinearLayout llContainer;
    public final RelativeLayout rlRoot;
    public final RecyclerView rlvOption;
    public final RecyclerView rvGrid;
    public final TextView tvStep;
    public final TextView tvTitle;
    public final TextView tvStatisticsPromptTemplate;
    public final View viewEmpty;
    protected OperatorDataListItem item;

    /**
     * Parameters follow the field declaration order. The same-typed runs (three EditTexts, two
     * ImageViews, two RecyclerViews, three TextViews) mean a misplaced argument compiles but binds
     * the wrong view.
     */
    protected OperatorDataListItemBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            EditText etDocument,
            EditText etItemName,
            EditText etPoint,
            ImageView ivSample,
            ImageView ivDelete,
            LinearLayout llContainer,
            RelativeLayout rlRoot,
            RecyclerView rlvOption,
            RecyclerView rvGrid,
            TextView tvStep,
            TextView tvTitle,
            TextView tvStatisticsPromptTemplate,
            View viewEmpty)
    {
        super(bindingComponent, root, localFieldCount);
        this.etDocument = etDocument;
        this.etItemName = etItemName;
        this.etPoint = etPoint;
        this.ivSample = ivSample;
        this.ivDelete = ivDelete;
        this.llContainer = llContainer;
        this.rlRoot = rlRoot;
        this.rlvOption = rlvOption;
        this.rvGrid = rvGrid;
        this.tvStep = tvStep;
        this.tvTitle = tvTitle;
        this.tvStatisticsPromptTemplate = tvStatisticsPromptTemplate;
        this.viewEmpty = viewEmpty;
    }

    public OperatorDataListItem getItem()
    {
        return item;
    }
}
