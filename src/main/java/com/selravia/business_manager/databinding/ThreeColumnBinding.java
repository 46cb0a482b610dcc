/*
 * Resolves a three-column row into the superclass fields: three LinearLayout cells, each holding a
 * TextView, plus the root LinearLayout. There are no variables, so binding passes only clear the
 * dirty flag, and this class writes nothing into the views.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class ThreeColumnBinding extends StatsGridBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Odd slots 1, 3 and 5 hold the cells and even slots 2, 4 and 6 hold their text views, all
		// found by id. Slot 0, the root, is found by its layout tag.
		sViewsWithIds =  new SparseIntArray();
		sViewsWithIds.put(R.id.ll_1, 1);
		sViewsWithIds.put(R.id.tv_1, 2);
		sViewsWithIds.put(R.id.ll_2, 3);
		sViewsWithIds.put(R.id.tv_2, 4);
		sViewsWithIds.put(R.id.ll_3, 5);
		sViewsWithIds.put(R.id.tv_3, 6);
	}

	private long mDirtyFlags = -1L;

	public ThreeColumnBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
				sViewsWithIds));
	}
	private ThreeColumnBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments go in the superclass order: the three cells, then the root, then the three
		// text views.
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[1]
				, (LinearLayout) bindings[3]
				, (LinearLayout) bindings[5]
				, (LinearLayout) bindings[0]
				, (TextView) bindings[2]
				, (TextView) bindings[4]
				, (TextView) bindings[6]
		);
		// Only the root was tagged, so only its tag needs clearing.
		this.rowFour.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
/* flag mapping
   flag 0 (0x1L): invalidateAll
   flag mapping end*/
