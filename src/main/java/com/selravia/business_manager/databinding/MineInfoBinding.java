/*
 * Binds a profile screen. A MineInfoDetailModel fills the avatar, the background image, the
 * mobile, the real name and the role text, and a title fills phoneText. Each setter stores its
 * value, sets its own dirty bit and requests a rebind; executeBindings then reads the bits and
 * updates only the views that depend on what changed. An included divider layout has its own child
 * binding, which is invalidated, checked for pending work and executed along with this one.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.imageloader.ImageLoader;

public class MineInfoBinding extends MineInfoDetailBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// The table is sized for all 21 binding slots. Slot 7, a LinearLayout, holds an included
		// divider layout, and that layout's binding object goes into slot 8.
		sIncludes =  new ViewDataBinding.IncludedLayouts(21);
		sIncludes.setIncludes(7, new String[] {"index_item_divider"}, new int[] {8}, new int[] {R.layout.index_item_divider});
		sViewsWithIds =  new SparseIntArray();
		// Slots 9 to 20 are found by view id. Slots 0 to 7 are found by layout tags, which the
		// constructor then clears.
		sViewsWithIds.put(R.id.personal_toolbar, 9);
		sViewsWithIds.put(R.id.swiperefresh, 10);
		sViewsWithIds.put(R.id.ll_user_info, 11);
		sViewsWithIds.put(R.id.ll_title, 12);
		sViewsWithIds.put(R.id.tv, 13);
		sViewsWithIds.put(R.id.tv_text, 14);
		sViewsWithIds.put(R.id.rl_chart, 15);
		sViewsWithIds.put(R.id.lc_cubic, 16);
		sViewsWithIds.put(R.id.bottomBar, 17);
		sViewsWithIds.put(R.id.view_line, 18);
		sViewsWithIds.put(R.id.table, 19);
		sViewsWithIds.put(R.id.rlv_list, 20);
	}

	/**
	 * Starts with every bit set; the constructor's invalidateAll replaces this with the single
	 * invalidate bit 0x4.
	 */
	private long mDirtyFlags = -1L;

	private final LinearLayout llRoot;
	private final IndexDividerBinding indexItemDivider;

	public MineInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes,
				sViewsWithIds));
	}
	private MineInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (com.selravia.outman.view.BottomBar) bindings[17]
				, (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
				, (ImageView) bindings[1]
				, (com.github.mikephil.charting.charts.LineChart) bindings[16]
				, (LinearLayout) bindings[7]
				, (RelativeLayout) bindings[12]
				, (RelativeLayout) bindings[11]
				, (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[9]
				, (RelativeLayout) bindings[15]
				, (androidx.recyclerview.widget.RecyclerView) bindings[20]
				, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
				, (TableLayout) bindings[19]
				, (TextView) bindings[13]
				, (TextView) bindings[14]
				, (TextView) bindings[6]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
				, (TextView) bindings[5]
				, (View) bindings[18]
		);
		this.avatar.setTag(null);
		this.backIcon.setTag(null);
		this.container.setTag(null);
		this.llRoot = (LinearLayout) bindings[0];
		this.llRoot.setTag(null);
		// Slot 8 holds the divider's binding object, not a view, and it is registered as a child
		// of this binding.
		this.indexItemDivider = (IndexDividerBinding) bindings[8];
		setContainedBinding(indexItemDivider);
		this.phoneText.setTag(null);
		this.tvNum.setTag(null);
		this.tvPerson.setTag(null);
		this.tvPersondata.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		// The child is invalidated too, so a full refresh also redraws the divider.
		indexItemDivider.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A pending rebind in the divider keeps this method returning true even when this
		// binding's own flags are clear.
		if(indexItemDivider.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Id 11 sets the model and id 14 sets the title; any other id returns false.
		if (11 == variableId) {
			setMineInfo((com.selravia.outman.models.MineInfoDetailModel) variable);
		}
		else if (14 == variableId) {
			setTitle((java.lang.CharSequence) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setMineInfo( com.selravia.outman.models.MineInfoDetailModel MineInfo) {
		this.mineInfo = MineInfo;
		synchronized(this) {
			// Bit 0x1 marks the model, which executeBindings picks up through mask 0x5.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}
	@Override
	public void setTitle( java.lang.CharSequence title) {
		this.title = title;
		synchronized(this) {
			// Bit 0x2 marks the title, which mask 0x6 picks up.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are copied and cleared under the lock, so a setter called during the pass
			// sets a fresh bit and causes another rebind instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.selravia.outman.models.MineInfoDetailModel mineInfo = this.mineInfo;
		java.lang.CharSequence title = this.title;
		android.graphics.drawable.Drawable mineInfoAvatarDrawable = null;
		java.lang.String personDataStr = null;
		java.lang.String mineInfoMobile = null;
		android.graphics.drawable.Drawable mineInfoMineBacDrawable = null;
		java.lang.String mineInfoRealName = null;
		kotlin.Pair<java.lang.String,java.lang.String> mineInfoPair = null;

		// Mask 0x5 is the model bit or the invalidate bit. A title-only change leaves the flags at
		// 0x2, which fails this test, so the model getters are skipped. With a null model every
		// local stays null and the views are bound with null.
		if ((dirtyFlags & 0x5L) != 0) {


			if (mineInfo != null) {
				// read mineInfo.avatarDrawable
				mineInfoAvatarDrawable = mineInfo.getAvatarDrawable();
				// read mineInfo.roleStr
				personDataStr = mineInfo.getRoleStr();
				// read mineInfo.mobile
				mineInfoMobile = mineInfo.getMobile();
				// read mineInfo.mineBacDrawable
				mineInfoMineBacDrawable = mineInfo.getMineBacDrawable();
				// read mineInfo.realName
				mineInfoRealName = mineInfo.getRealName();
				// read mineInfo.pair
				mineInfoPair = mineInfo.getPair();
			}
		}
		// Mask 0x6 covers the title bit and the invalidate bit, so a title-only change (0x2)
		// updates only phoneText.
		if ((dirtyFlags & 0x6L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, title);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			// The avatar first gets the model's drawable and then ImageLoader.loadImagePair
			// receives the pair, so whatever the loader puts on the view comes after the drawable.
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatar, mineInfoAvatarDrawable);
			ImageLoader.loadImagePair(this.avatar, mineInfoPair);
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backIcon, mineInfoMineBacDrawable);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, mineInfoMobile);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerson, mineInfoRealName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersondata, personDataStr);
		}
		// The divider binding is run at the end of every pass, whatever this binding's flags are.
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.indexItemDivider);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
/* flag mapping
   flag 0 (0x1L): mineInfo
   flag 1 (0x2L): title
   flag 2 (0x4L): invalidateAll
   flag mapping end*/
