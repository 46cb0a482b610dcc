/*
 * Connects an image-pick item layout to its views. The constructor puts the root, an image, a
 * progress bar and a delete icon into the superclass fields and queues a first binding pass. An
 * image item can be set, but the binding pass only clears the dirty flags, so this class writes
 * nothing into the views.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class ImagePickItemBinding extends PhotoItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots 1 to 3 are found by view id. Slot 0, the root, is found through its layout tag.
		sViewsWithIds =  new SparseIntArray();
		sViewsWithIds.put(R.id.iv_img, 1);
		sViewsWithIds.put(R.id.pb, 2);
		sViewsWithIds.put(R.id.iv_del, 3);
	}

	private long mDirtyFlags = -1L;

	public ImagePickItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
				sViewsWithIds));
	}
	private ImagePickItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass order, which is slots 1, 3, 2, 0: the image, the delete
		// icon, the progress bar, then the root.
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (ImageView) bindings[3]
				, (ProgressBar) bindings[2]
				, (RelativeLayout) bindings[0]
		);
		// Only the root carried a binding tag, so only its tag is cleared.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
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
		// Variable id 9 is the only one accepted; any other id returns false and stores nothing.
		if (9 == variableId) {
			setItem((com.lzy.imagepicker.bean.ImageItem) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setItem( com.lzy.imagepicker.bean.ImageItem Item) {
		this.imageItem = Item;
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
   flag 0 (0x1L): item
   flag 1 (0x2L): invalidateAll
   flag mapping end*/
