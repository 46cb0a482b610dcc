/*
 * Binds an IndexTitle to a title row. setIndexTitle, or setVariable with id 9, stores the model,
 * sets dirty bit 1 and requests a rebind. executeBindings reads the title, arrow flag, status
 * text, serial number and type. It turns the flag into the left icon's visibility and the type
 * into the visibility of three views, then writes the texts and visibilities. mapBindings fills
 * eight slots: the parent gets seven, and slot 0 is kept as the root.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.IndexTitle;

public class IndexTitleBinding2 extends IndexTitleBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 6 and 7 are looked up by id; the other slots come from mapBindings.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.rl_title, 6);
    viewIdMap.put(R.id.tvStatisticsPromptTemplate, 7);
  }

  private final RelativeLayout rootLayout;

  /**
   * Starts at -1, so every bit is set and the row is filled on the first pass.
   */
  private long pendingFlags = -1L;

  public IndexTitleBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 asks for a full refresh; with bit 1 from setIndexTitle, both fall inside the 0x3
      // mask.
      pendingFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 9 is accepted; any other id returns false.
    if (9 == variableId) {
      setIndexTitle((IndexTitle) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIndexTitle(IndexTitle IndexTitle) {
    this.title = IndexTitle;
    synchronized (this) {
      // ORs the bit in so that a full-refresh bit already pending is kept.
      pendingFlags |= 1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    java.lang.CharSequence indexTitleStatusDesc = null;
    java.lang.String indexTitleTitle = null;
    java.lang.String indexTitleSerialNumber = null;
    com.selravia.outman.models.IndexTitle indexTitle = this.title;

    // These start at 0, which equals View.VISIBLE, but they are only applied after the 0x3 check
    // has reassigned them.
    int arrowVisibility = 0;
    int type777Visibility = 0;
    int type666Visibility = 0;
    int type999Visibility = 0;
    if ((dirtyFlags & 0x3L) != 0) {
        boolean indexTitleShowArrow = false;
        int indexTitleType = 0;

        // A null title leaves showArrow false and type 0, so the arrow and all three typed views
        // end up GONE and every text is null.
        if (indexTitle != null) {
          // read title.title
          indexTitleTitle = indexTitle.getTitle();
          // read title.showArrow
          indexTitleShowArrow = indexTitle.getShowArrow();
          // read title.statusDesc
          indexTitleStatusDesc = indexTitle.getStatusDesc();
          // read title.serialNumber
          indexTitleSerialNumber = indexTitle.getSerialNumber();
          // read title.type
          indexTitleType = indexTitle.getType();
        }
        if ((dirtyFlags & 0x3L) != 0) {
          // The bit pairs 0x4/0x8, 0x10/0x20, 0x40/0x80 and 0x100/0x200 record in the local copy
          // which side of each condition was taken.
          dirtyFlags |= indexTitleShowArrow ? 0x8L : 0x4L;
        }
        // For example, showArrow true gives VISIBLE and false gives GONE, which hides the icon and
        // frees its space.
        arrowVisibility = indexTitleShowArrow ? View.VISIBLE : View.GONE;

        // each view is only shown for its own title type
        boolean isTitle666 = indexTitleType == 666;
        // For example, type 777 makes only isTitle777 true, while a type such as 5 matches none,
        // so all three views are GONE.
        boolean isTitle777 = indexTitleType == 777;
        boolean isTitle999 = indexTitleType == 999;
        if ((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= isTitle666 ? 0x80L : 0x40L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= isTitle777 ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= isTitle999 ? 0x200L : 0x100L;
        }
        type777Visibility = isTitle777 ? View.VISIBLE : View.GONE;
        type666Visibility = isTitle666 ? View.VISIBLE : View.GONE;
        type999Visibility = isTitle999 ? View.VISIBLE : View.GONE;
    }
    // The same 0x3 test guards the writes, so a pass with neither bit set leaves every view as it
    // was.
    if ((dirtyFlags & 0x3L) != 0) {

      this.leftIconView.setVisibility(arrowVisibility);
      // Type 777 shows ivExp, 999 shows tvStatisticsPromptTemplate and 666 shows timeView. At most one of
      // these is visible, since the type holds one value.
      this.ivExp.setVisibility(type777Visibility);
      TextViewBindingAdapter.setText(this.subtitleView, indexTitleTitle);
      // The serial number is written even when the view is then hidden because the type is not
      // 999.
      TextViewBindingAdapter.setText(this.tvStatisticsPromptTemplate, indexTitleSerialNumber);
      this.tvStatisticsPromptTemplate.setVisibility(type999Visibility);
      TextViewBindingAdapter.setText(this.timeView, indexTitleStatusDesc);
      this.timeView.setVisibility(type666Visibility);
    }
  }

  /**
   * Passes slots 2, 3, 6, 1, 4, 7 and 5 in the parent's parameter order; slot 6 is the rl_title
   * layout and slot 7 is tvStatisticsPromptTemplate.
   */
  private IndexTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    this.leftIconView.setTag(null);
    this.ivExp.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    this.tvStatisticsPromptTemplate.setTag(null);
    this.timeView.setTag(null);
    setRootTag(root);
    // Sets the flags to 2 and schedules the first pass, which runs even without a model and leaves
    // all three typed views GONE.
    invalidateAll();
  }
}
