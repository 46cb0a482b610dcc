/*
 * Binds a ProjectTile to a row with two text views. setTile stores the tile, marks bit 0x1 and
 * requests a rebind. executeBindings then writes the tile's name into both text views, and the
 * tile's id decides which of the two is visible. The root and both text views are found through
 * layout tags, which the constructor clears.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Shows a ProjectTile's name in one of two text views: imageRight when the id is 1,
 * titleText when it is 2.
 */
public class ProjectTileBinding2 extends ProjectTileBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	private long mDirtyFlags = -1L;

	/**
	 * The root is kept here because the superclass constructor takes only the two text views.
	 */
	private final RelativeLayout rootLayout;

	public ProjectTileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
				sViewsWithIds));
	}
	private ProjectTileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[2]
				, (TextView) bindings[1]
		);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		this.imageRight.setTag(null);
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
		// Id 9 is the only variable accepted, and setTile notifies with the same id.
		if (9 == variableId) {
			setTile((com.selravia.outman.activity.project_manager.ProjectTile) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setTile( com.selravia.outman.activity.project_manager.ProjectTile Tile) {
		this.projectTile = Tile;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.selravia.outman.activity.project_manager.ProjectTile tile = this.projectTile;
		java.lang.String tileName = null;
		int bVisibility = 0;
		int aVisibility = 0;

		if ((dirtyFlags & 0x3L) != 0) {
			// This stays 0 when the tile is null. 0 matches neither test, so both views end up
			// GONE.
			int tileId = 0;


			if (tile != null) {
				// read tile.name
				tileName = tile.getName();
				// read tile.id
				tileId = tile.getId();
			}


			// read (tile.id) == (1)
			boolean tileIdEquals1 = (tileId) == (1);
			// read (tile.id) == (2)
			boolean tileIdEquals2 = (tileId) == (2);
			// These bits record which branch of each id test was taken, but only in the local
			// copy. mDirtyFlags is not changed, so the bits last for this pass only.
			if((dirtyFlags & 0x3L) != 0) {
				if(tileIdEquals1) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(tileIdEquals2) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}
			// read tileIdEquals1 ? View.VISIBLE : View.GONE
			bVisibility = tileIdEquals1 ? android.view.View.VISIBLE : android.view.View.GONE;
			// read tileIdEquals2 ? View.VISIBLE : View.GONE
			aVisibility = tileIdEquals2 ? android.view.View.VISIBLE : android.view.View.GONE;
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Both views get the name on every pass and only their visibility differs, so a hidden
			// view still holds the current text.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tileName);
			this.titleText.setVisibility(aVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageRight, tileName);
			this.imageRight.setVisibility(bVisibility);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
/* flag mapping
   flag 0 (0x1L): tile
   flag 1 (0x2L): invalidateAll
   flag 2 (0x4L): (tile.id) != (2)
   flag 3 (0x8L): (tile.id) == (2)
   flag 4 (0x10L): (tile.id) != (1)
   flag 5 (0x20L): (tile.id) == (1)
   flag mapping end*/
