/*
 * Resolves the views of a result-selection row into the superclass fields: a title, a result
 * container and three choice texts. No data is bound to them. There are no variables, so each
 * binding pass only clears the dirty flag.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class ResultSelectBinding extends FourTextRowBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots 1 to 5 are found by view id. Slot 0, the root, is found by its layout tag.
		sViewsWithIds =  new SparseIntArray();
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.ll_result_container, 2);
		sViewsWithIds.put(R.id.rb_total_yes, 3);
		sViewsWithIds.put(R.id.rb_total_no, 4);
		sViewsWithIds.put(R.id.rb_total_na, 5);
	}

	private long mDirtyFlags = -1L;

	private final RelativeLayout rootLayout;

	public ResultSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
				sViewsWithIds));
	}
	private ResultSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in the order the superclass constructor expects, not in slot order: 2,
		// 5, 4, 3, 1.
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[2]
				, (TextView) bindings[5]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
				, (TextView) bindings[1]
		);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// With no variables, 0x1 from invalidateAll is the only bit ever set after
				// construction.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	/**
	 * No observed fields are registered, so there is no field change to handle.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
/* flag mapping
   flag 0 (0x1L): invalidateAll
   flag mapping end*/
