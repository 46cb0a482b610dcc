/*
 * Binds a RectWorkModel to a work row: the name and a start drawable go on tvName, the end
 * drawable on ivSecond, and the formatted end time on a private text view. setModel raises bit 0x1
 * and invalidateAll raises 0x2. executeBindings takes and clears both under the lock and reapplies
 * all four values when either is set. The delete icon, divider line and container are found by id
 * and only handed to the parent.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.RectWorkModel;

public class RectWorkItemBinding extends RectWorkBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without bindings are found by id into slots 4 to 6 of the seven-slot array. Slots 0 to
    // 3 are the root, tvName, the end-time view and ivSecond.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_del, 4);
    sViewsWithIds.put(R.id.view_line, 5);
    sViewsWithIds.put(R.id.ll_container, 6);
  }

  private final RelativeLayout rootLayout;
  /**
   * Held only here because the parent constructor never receives slot 2; executeBindings is the
   * only place that writes its text.
   */
  private final TextView subEndTimeView;

  public RectWorkItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RectWorkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[1]
        , (View) bindings[5]
        );
    this.ivSecond.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subEndTimeView = (TextView) bindings[2];
    this.subEndTimeView.setTag(null);
    this.tvName.setTag(null);

    setRootTag(root);
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 9 sets the model; other ids return false and leave the flags alone.
    if (9 == variableId) {
      setModel((RectWorkModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(RectWorkModel Model) {
    this.mRectWorkModel = Model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Drawable rectWorkModelDrawableEnd = null;
    java.lang.String rectWorkModelSubEndFormatTime = null;
    java.lang.String rectWorkModelWorkName = null;
    Drawable rectWorkModelDrawableTask = null;
    com.selravia.outman.models.RectWorkModel rectWorkModel = this.mRectWorkModel;

    if ((dirtyFlags & 0x3L) != 0) {


        // With a null model all four values stay null, and the image, both texts and the start
        // drawable are then all set to null.
        if (rectWorkModel != null) {
            // read rectWorkModel.drawableTask
            rectWorkModelDrawableTask = rectWorkModel.getDrawableTask();
            // read rectWorkModel.drawableEnd
            rectWorkModelDrawableEnd = rectWorkModel.getDrawableEnd();
            // read rectWorkModel.workName
            rectWorkModelWorkName = rectWorkModel.getWorkName();
            // read rectWorkModel.subEndFormatTime
            rectWorkModelSubEndFormatTime = rectWorkModel.getSubEndFormatTime();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSecond, rectWorkModelDrawableEnd);
            TextViewBindingAdapter.setText(this.subEndTimeView, rectWorkModelSubEndFormatTime);
            TextViewBindingAdapter.setText(this.tvName, rectWorkModelWorkName);
            // Puts drawableTask on the start side of the same tvName that received the work name
            // just above.
            TextViewBindingAdapter.setDrawableStart(this.tvName, rectWorkModelDrawableTask);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
