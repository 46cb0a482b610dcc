/*
 * Binds a RegionalReportHeaderModel to a report header with two ring progress bars and several
 * text views. setHeader, or setVariable with id 7, stores the model, sets dirty bit 1 and requests
 * a rebind. executeBindings reads two progress ints and five texts, passes the ints to
 * ImageLoader.setRingProgress and sets the texts. mapBindings fills seventeen slots. The
 * constructor passes fifteen views to RegionalReportHeaderBinding, slot 0 among them as the
 * CoordinatorLayout root, and keeps the rings from slots 4 and 7 here.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.imageloader.ImageLoader;
import com.selravia.outman.models.RegionalReportHeaderModel;
import com.selravia.outman.view.RingProgressBar;

public class RegionalReportBinding extends RegionalReportHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 9 to 16 are looked up by these ids; the remaining slots of the seventeen come from
   * mapBindings.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.appbar_layout, 9);
    viewIdMap.put(R.id.toolbar, 10);
    viewIdMap.put(R.id.ll_c, 11);
    viewIdMap.put(R.id.ll_d, 12);
    viewIdMap.put(R.id.tv_7, 13);
    viewIdMap.put(R.id.lc_cubic, 14);
    viewIdMap.put(R.id.bottomBar, 15);
    viewIdMap.put(R.id.rx_list, 16);
  }

  /**
   * The two rings are kept here and not in the parent, because only this class writes to them.
   */
  private final RingProgressBar progressOne;

  private final RingProgressBar progressTwo;

  /**
   * Starts at -1, so every bit counts as dirty and the header is drawn on the first pass.
   */
  private long pendingFlags = -1L;

  public RegionalReportBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdMap));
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
      // Bit 2 asks for a full refresh; either it or bit 1 from setHeader passes the 0x3 test.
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
    // Only id 7 is accepted; any other id returns false.
    if (7 == variableId) {
      setHeader((RegionalReportHeaderModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeader(RegionalReportHeaderModel Header) {
    this.header = Header;
    synchronized (this) {
      // ORs the bit in so that a pending full refresh is not lost.
      pendingFlags |= 1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a header set during the view writes
    // triggers a new pass.
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // The progress ints default to 0 and the texts to null, so a null header resets both rings to
    // 0 and clears every text.
    int headerBarProgressTwo = 0;
    java.lang.CharSequence headerDes = null;
    java.lang.CharSequence headerTitle = null;
    java.lang.CharSequence headerTitleOne = null;
    int headerBarProgressOne = 0;
    java.lang.CharSequence headerTitleTwo = null;
    java.lang.CharSequence headerDate = null;
    com.selravia.outman.models.RegionalReportHeaderModel header = this.header;

    if ((dirtyFlags & 0x3L) != 0) {



        if (header != null) {
          // read header.barProgressTwo
          headerBarProgressTwo = header.getBarProgressTwo();
          // read header.des
          headerDes = header.getDes();
          // read header.title
          headerTitle = header.getTitle();
          // read header.titleOne
          headerTitleOne = header.getTitleOne();
          // read header.barProgressOne
          headerBarProgressOne = header.getBarProgressOne();
          // read header.titleTwo
          headerTitleTwo = header.getTitleTwo();
          // read header.date
          headerDate = header.getDate();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Each ring gets its own progress int through ImageLoader.setRingProgress.
      ImageLoader.setRingProgress(this.progressOne, headerBarProgressOne);
      ImageLoader.setRingProgress(this.progressTwo, headerBarProgressTwo);
      // The des text goes to both titleView and valueView3, titleOne goes to subtitleView and
      // title goes to valueView1.
      TextViewBindingAdapter.setText(this.titleView, headerDes);
      TextViewBindingAdapter.setText(this.subtitleView, headerTitleOne);
      TextViewBindingAdapter.setText(this.valueView1, headerTitle);
      TextViewBindingAdapter.setText(this.valueView2, headerTitleTwo);
      TextViewBindingAdapter.setText(this.valueView3, headerDes);
      TextViewBindingAdapter.setText(this.valueView5, headerDate);
    }
  }

  private RegionalReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 goes to the parent as the CoordinatorLayout and is also the root, so this class keeps
    // no separate root field.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[9]
        , (com.selravia.outman.view.BottomBar) bindings[15]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.github.mikephil.charting.charts.LineChart) bindings[14]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's tag through the parent's field, since slot 0 is stored there.
    this.coordinatorLayout.setTag(null);
    this.progressOne = (com.selravia.outman.view.RingProgressBar) bindings[4];
    this.progressOne.setTag(null);
    this.progressTwo = (com.selravia.outman.view.RingProgressBar) bindings[7];
    this.progressTwo.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.valueView1.setTag(null);
    this.valueView2.setTag(null);
    this.valueView3.setTag(null);
    this.valueView5.setTag(null);
    setRootTag(root);
    // Sets the flags to 2 and schedules the first pass, which shows zero progress and empty texts
    // until a header is set.
    invalidateAll();
  }
}
