/*
 * Displays one rectification item. setRectifyItem stores a FormReportRectifyitem, marks bit 0x1
 * and requests a rebind. executeBindings then writes the item's name, rate and status strings into
 * three text views. The rate string also chooses the rate view's text color and circle background.
 * The root and the three text views come from layout tags, which the constructor clears.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class RectifyItemBinding2 extends RectifyItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	private long mDirtyFlags = -1L;

	/**
	 * The root is held here because the superclass constructor takes only the three text views.
	 */
	private final RelativeLayout rootLayout;

	public RectifyItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
				sViewsWithIds));
	}
	private RectifyItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
				, (TextView) bindings[2]
				, (TextView) bindings[3]
		);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.labelText.setTag(null);
		this.valueText.setTag(null);
		this.statusText.setTag(null);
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
		// Variable id 9 selects the item; any other id returns false.
		if (9 == variableId) {
			setRectifyItem((com.selravia.business_manager.ui.table_rvr_dre.FormReportRectifyitem) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setRectifyItem( com.selravia.business_manager.ui.table_rvr_dre.FormReportRectifyitem RectifyItem) {
		this.rectifyItem = RectifyItem;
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
		com.selravia.business_manager.ui.table_rvr_dre.FormReportRectifyitem rectifyItem = this.rectifyItem;
		java.lang.String rectifyItemZhengGaiStr = null;
		Drawable valueTextBackground = null;
		int valueTextColor = 0;
		java.lang.String rectifyItemRectificationName = null;
		java.lang.String rectifyItemRateStr = null;

		// Mask 0x3 matches both the item bit and the invalidate bit, so every set call and the
		// first pass recompute everything.
		if ((dirtyFlags & 0x3L) != 0) {


			if (rectifyItem != null) {
				// read rectifyItem.zhengGaiStr
				rectifyItemZhengGaiStr = rectifyItem.getZhengGaiStr();
				// read rectifyItem.rectificationName
				rectifyItemRectificationName = rectifyItem.getRectificationName();
				// read rectifyItem.rateStr
				rectifyItemRateStr = rectifyItem.getRateStr();
			}
			// a fully completed rectification is shown in green, anything else in orange
			boolean rateIsComplete = TextUtils.equals(rectifyItemRateStr, "100%");
			// The bits are set in pairs that match the color and drawable choices. They go only
			// into the local copy, and mDirtyFlags is left untouched.
			if((dirtyFlags & 0x3L) != 0) {
				if(rateIsComplete) {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x4L;
						dirtyFlags |= 0x10L;
				}
			}
			// The match is exact, and TextUtils.equals returns false for a null rate. A rate of
			// "100%" picks green_0aa70b and circle_shape_green. A rate of "99%" or "100 %", or a
			// null rate from a null item, picks orange_F07A14 and circle_shape_orange.
			valueTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(valueText, rateIsComplete ? R.color.green_0aa70b : R.color.orange_F07A14);
			// The drawable is fetched through AppCompatResources with valueText's context on each
			// pass.
			valueTextBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(valueText.getContext(), rateIsComplete ? R.drawable.circle_shape_green : R.drawable.circle_shape_orange);
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// The name goes to labelText, the rate goes to valueText along with its color and
			// background, and the status string goes to statusText.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, rectifyItemRectificationName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, rectifyItemRateStr);
			this.valueText.setTextColor(valueTextColor);
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.valueText, valueTextBackground);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, rectifyItemZhengGaiStr);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
/* flag mapping
   flag 0 (0x1L): rectifyItem
   flag 1 (0x2L): invalidateAll
   flag 2 (0x4L), flag 4 (0x10L): rate is not "100%"
   flag 3 (0x8L), flag 5 (0x20L): rate is "100%"
   flag mapping end*/
