/*
 * Shows one IndexSloganModel in a card. setSlogan, or setVariable with id 4, stores the model,
 * sets dirty bit 1 and requests a rebind. executeBindings then copies the model's picture URL,
 * name, slogan, count, description and movement method into five views. The private constructor
 * takes nine view slots from mapBindings, hands six of them to IndexSloganBinding3 and keeps the
 * root, title and slogan views itself.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.imageloader.ImageLoader;
import com.selravia.outman.models.IndexSloganModel;

public class IndexSloganBinding4 extends IndexSloganBinding3 {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps three view ids to slots 6, 7 and 8 of the nine-slot array that mapBindings fills.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.iv_note_del, 6);
    viewIdMap.put(R.id.tv_goto_ranking, 7);
    viewIdMap.put(R.id.tv_goto_issue, 8);
  }

  private final RelativeLayout rootLayout;

  private final TextView titleView2;

  private final TextView sloganView;

  /**
   * Set to -1 so that every bit, including the 0x3 mask that executeBindings tests, counts as
   * dirty before the first pass.
   */
  private long pendingFlags = -1L;

  public IndexSloganBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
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
      // Bit 2 marks a full refresh and bit 1 marks a new model; either one passes the 0x3 test in
      // executeBindings.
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
    // Only id 4 is accepted; any other id returns false so the caller knows the value was not
    // taken.
    if (4 == variableId) {
      setSlogan((IndexSloganModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSlogan(IndexSloganModel Slogan) {
    this.slogan = Slogan;
    synchronized (this) {
      // ORs the bit in rather than assigning it, so a pending bit 2 from invalidateAll survives
      // until the next pass.
      pendingFlags |= 1L;
    }
    // Tells listeners that property 4 changed before asking for the rebind.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reads and clears the flags under the lock, so a change that arrives while the views are
      // being written sets new bits and leads to another pass.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    java.lang.CharSequence sloganDesc = null;
    java.lang.String sloganCount = null;
    android.text.method.MovementMethod sloganMethodMove = null;
    java.lang.String sloganSlogan = null;
    java.lang.String sloganPicUrl = null;
    java.lang.String sloganName = null;
    com.selravia.outman.models.IndexSloganModel slogan = this.slogan;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model every local stays null, so the image gets a null URL and each text
        // view gets null text and a null movement method.
        if (slogan != null) {
          // read slogan.desc
          sloganDesc = slogan.getDesc();
          // read slogan.count
          sloganCount = slogan.getCount();
          // read slogan.slogan
          sloganSlogan = slogan.getSlogan();
          // read slogan.picUrl
          sloganPicUrl = slogan.getPicUrl();
          // read slogan.methodMove
          sloganMethodMove = slogan.getMethodMove();
          // read slogan.name
          sloganName = slogan.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ImageLoader.loadImage(this.rightIconView, sloganPicUrl);
      TextViewBindingAdapter.setText(this.titleView2, sloganName);
      // The same movement method goes to sloganView and to footerView, and it is set before each
      // view's text.
      this.sloganView.setMovementMethod(sloganMethodMove);
      TextViewBindingAdapter.setText(this.sloganView, sloganSlogan);
      TextViewBindingAdapter.setText(this.contentView, sloganCount);
      this.footerView.setMovementMethod(sloganMethodMove);
      TextViewBindingAdapter.setText(this.footerView, sloganDesc);
    }
  }

  /**
   * Six views go to the parent in its parameter order, while slots 0, 2 and 4 stay here as the
   * root, title and slogan views.
   */
  private IndexSloganBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the layout tag on each view this binding writes to, once the view has been looked up.
    this.rightIconView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView2 = (android.widget.TextView) bindings[2];
    this.titleView2.setTag(null);
    this.sloganView = (android.widget.TextView) bindings[4];
    this.sloganView.setTag(null);
    this.contentView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // Sets the flags to 2 and schedules the first pass, so the views are filled even if setSlogan
    // is never called.
    invalidateAll();
  }
}
