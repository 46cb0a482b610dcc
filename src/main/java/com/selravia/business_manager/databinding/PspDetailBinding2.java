/*
 * Binds three variables to a detail screen: textOne, textTwo and a PSPDetailData. Each setter sets
 * its own bit (0x1, 0x2, 0x4) and invalidateAll sets 0x8. executeBindings reads the bits under the
 * lock and updates only the views whose mask matches a set bit, so changing one variable leaves
 * the other views alone. None of the values is observed, so changes inside pspDetail show only
 * after another setPspDetail.
 */
package com.selravia.business_manager.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allen.library.SuperTextView;
import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.imageloader.ImageLoader;
import com.selravia.outman.models.PSPDetailData;

public class PspDetailBinding2 extends PspDetailBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Values are indexes into the bindings array given to the constructor; for example, toolbar
    // lands at 6 and is passed on as SelraviaToolBar.
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.toolbar, 6);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.tv, 7);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.rl_check, 8);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.tv_ps_punch, 9);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.rl_map, 10);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.ll_container, 11);
  }
  
  private long dirtyFlags = -1L;
  
  private final LinearLayout rootLayout;
  
  private final SuperTextView predictTimeView;
  
  private final SuperTextView shopNameView;
  

  public PspDetailBinding2(DataBindingComponent bindingComponent, View root) {
    // Twelve slots in all. Slots 0 to 5 have no id entry and are matched by layout tags; slots 6
    // to 11 come from the id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x8 is inside all three masks (0xc, 0x9, 0xa), so a refresh rewrites every bound view.
        dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
      case 1 :
        return false;
      case 2 :
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 2, 1 and 4 select the three setters; any other id returns false.
        if (2 == variableId) {
            setTextTwo((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setTextOne((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setPspDetail((com.selravia.outman.models.PSPDetailData) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }
  
  @Override
  public void setTextOne(String textOne) {
    this.textOne = textOne;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public void setTextTwo(String textTwo) {
    this.textTwo = textTwo;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  @Override
  public void setPspDetail(PSPDetailData pspDetail) {
    this.pspDetail = pspDetail;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  /**
   * Example: after setTextTwo alone the flags are 0x2. That fails the 0xc and 0x9 masks and passes
   * 0xa, so only subtitleView is written.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String textOne = this.textOne;
    java.lang.String textTwo = this.textTwo;
    com.selravia.outman.models.PSPDetailData pspDetail = this.pspDetail;
    java.lang.String pspDetailShopName = null;
    java.lang.String pspDetailPredictPSPTime = null;
    SpannableString pspDetailExerSpStr = null;

    // With a null pspDetail the reads are skipped, and the next block sets the three views to null
    // text, which clears them.
    if ((dirtyFlags & 0xcL) != 0 && pspDetail != null) {



            pspDetailShopName = pspDetail.getShopName();
            pspDetailPredictPSPTime = pspDetail.getPredictPSPTime();
            // read pspDetail.exerSpStr
            pspDetailExerSpStr = pspDetail.getExerSpStr();
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // SuperTextView text goes through ImageLoader.setSuperTextText instead of the TextView
        // adapter. submitView receives the SpannableString from exerSpStr.
        ImageLoader.setSuperTextText(this.predictTimeView, pspDetailPredictPSPTime);
        ImageLoader.setSuperTextText(this.shopNameView, pspDetailShopName);
        ImageLoader.setSuperTextText(this.submitView, pspDetailExerSpStr);
    }
    // 0x9 is flag 0x1 plus the refresh bit; tvAddress takes the textOne field.
    if ((dirtyFlags & 0x9L) != 0) {

        ImageLoader.setSuperTextText(this.tvAddress, textOne);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        TextViewBindingAdapter.setText(this.subtitleView, textTwo);
    }
  }
  /* flag mapping
    flag 0 (0x1L): textOne
    flag 1 (0x2L): textTwo
    flag 2 (0x4L): pspDetail
    flag 3 (0x8L): null
  flag mapping end*/
  private PspDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable slots, and every case in onFieldChange returns false, so nothing is
    // observed. Slots 1 and 2 are kept in this class as predictTimeView and shopNameView.
    super(bindingComponent, root, 0
          , (LinearLayout) bindings[11]
          , (RelativeLayout) bindings[8]
          , (LinearLayout) bindings[10]
          , (SuperTextView) bindings[3]
          , (SelraviaToolBar) bindings[6]
          , (TextView) bindings[7]
          , (TextView) bindings[5]
          , (TextView) bindings[9]
          , (SuperTextView) bindings[4]
          );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.predictTimeView = (SuperTextView) bindings[1];
    this.predictTimeView.setTag(null);
    this.shopNameView = (SuperTextView) bindings[2];
    this.shopNameView.setTag(null);
    this.tvAddress.setTag(null);
    this.submitView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
