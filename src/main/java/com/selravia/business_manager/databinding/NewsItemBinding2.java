/*
 * Shows one news list item. setItem stores a NewsDataOutListItem, marks bit 0x1 and requests a
 * rebind. executeBindings then copies the item's title, description, creation time and image URL
 * into the views. All five views, the root included, are found by layout tags rather than by id.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.imageloader.ImageLoader;

public class NewsItemBinding2 extends NewsItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// There is no id map, so slots 0 to 4 all come from layout tags.
		sViewsWithIds = null;
	}

	private long mDirtyFlags = -1L;

	/**
	 * These three views are kept here because the superclass constructor takes only the icon and
	 * the title text.
	 */
	private final RelativeLayout rootLayout;
	private final TextView tvDescription;
	private final TextView tvCreateTime;

	public NewsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
				sViewsWithIds));
	}
	private NewsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (TextView) bindings[2]
		);
		// Each tagged view has its lookup tag cleared once it has been resolved.
		this.iconView.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvDescription = (TextView) bindings[3];
		this.tvDescription.setTag(null);
		this.tvCreateTime = (TextView) bindings[4];
		this.tvCreateTime.setTag(null);
		this.descText.setTag(null);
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
		// Only variable id 9 is accepted; setItem notifies with the same id.
		if (9 == variableId) {
			setItem((com.selravia.outman.models.NewsDataOutListItem) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setItem( com.selravia.outman.models.NewsDataOutListItem Item) {
		this.newsData = Item;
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
		com.selravia.outman.models.NewsDataOutListItem newsData = this.newsData;
		java.lang.String newsDataTitle = null;
		java.lang.String newsDataDescription = null;
		java.lang.String newsDataImgUrl = null;
		java.lang.String newsDataCreateTime = null;

		// Mask 0x3 is the item bit or the invalidate bit, so both the first pass after
		// construction (0x2) and every setItem (0x1) refresh all the views. A null item leaves
		// every local null, and the views are then bound with null.
		if ((dirtyFlags & 0x3L) != 0) {


			if (newsData != null) {
				// read newsData.title
				newsDataTitle = newsData.getTitle();
				// read newsData.description
				newsDataDescription = newsData.getDescription();
				// read newsData.imgUrl
				newsDataImgUrl = newsData.getImgUrl();
				// read newsData.createTime
				newsDataCreateTime = newsData.getCreateTime();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// The title goes to descText and the description goes to tvDescription. The image
			// loader receives the URL, which is null when the item is null.
			ImageLoader.loadImage(this.iconView, newsDataImgUrl);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, newsDataCreateTime);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, newsDataDescription);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, newsDataTitle);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
/* flag mapping
   flag 0 (0x1L): newsData
   flag 1 (0x2L): invalidateAll
   flag mapping end*/
