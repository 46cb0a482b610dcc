/*
 * Binds a WorkTaskItem row together with three styling inputs: two drawables and a map from work
 * type to background drawable. Each setter stores its value in the base class, sets its own dirty
 * bit and calls requestRebind. executeBindings later takes the bits and, through the masks,
 * rewrites only the views whose inputs changed: the texts and titleView's listener on item
 * changes, containerLayout's background on item or map changes, and each start drawable on a
 * change of its own drawable. Bit 0x10 comes from invalidateAll and forces everything, including
 * the one-time link handling on descriptionText.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class WorkTaskItemBinding3 extends TaskItemStatusBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view is found through binding tags, not ids. Slot 7 is titleView, which the
   * base class owns, and the other nine slots are kept here.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private final android.widget.LinearLayout rootLayout;

  private final android.widget.RelativeLayout containerLayout;

  private final android.widget.TextView workTargetText;

  private final android.widget.TextView serialNumberText;

  private final android.widget.TextView subEndTimeText;

  private final android.widget.TextView nameText;

  private final android.widget.TextView descriptionText;

  private final android.widget.TextView dptNameText;

  private final android.widget.TextView titleText;

  /**
   * Bits: 0x1 item, 0x2 drawableRight, 0x4 drawableLeft, 0x8 drawableMap, 0x10 full invalidate.
   * 0x20 and 0x40 are set only in the local copy inside executeBindings, to pick the background
   * branch. The value starts as all ones, so the binding counts as pending before its first pass.
   */
  private long dirtyFlags = -1L;

  public WorkTaskItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private WorkTaskItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (android.widget.RelativeLayout) bindings[1];
    this.containerLayout.setTag(null);
    this.workTargetText = (android.widget.TextView) bindings[2];
    this.workTargetText.setTag(null);
    this.serialNumberText = (android.widget.TextView) bindings[3];
    this.serialNumberText.setTag(null);
    this.subEndTimeText = (android.widget.TextView) bindings[4];
    this.subEndTimeText.setTag(null);
    this.nameText = (android.widget.TextView) bindings[5];
    this.nameText.setTag(null);
    this.descriptionText = (android.widget.TextView) bindings[6];
    this.descriptionText.setTag(null);
    this.dptNameText = (android.widget.TextView) bindings[8];
    this.dptNameText.setTag(null);
    this.titleText = (android.widget.TextView) bindings[9];
    this.titleText.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        // 16 is 0x10, the full-invalidate bit, which each of the masks 0x11, 0x19, 0x12, 0x14 and
        // 0x10 in executeBindings includes.
        dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 9, 6, 5 and 12 select the item, the right drawable, the left drawable and the map. A
    // value of a different class makes the cast throw ClassCastException, and any other id returns
    // false.
    if (9 == variableId) {
      setWorkTaskItem((com.selravia.outman.models.WorkTaskItem) variable);
    }
    else if (6 == variableId) {
      setDrawableRight((android.graphics.drawable.Drawable) variable);
    }
    else if (5 == variableId) {
      setDrawableLeft((android.graphics.drawable.Drawable) variable);
    }
    else if (12 == variableId) {
      setDrawableMap((java.util.Map<java.lang.String, android.graphics.drawable.Drawable>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDrawableLeft(android.graphics.drawable.Drawable DrawableLeft) {
    this.drawableLeft = DrawableLeft;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setDrawableRight(android.graphics.drawable.Drawable DrawableRight) {
    this.drawableRight = DrawableRight;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setDrawableMap(java.util.Map<java.lang.String, android.graphics.drawable.Drawable> DrawableMap) {
    this.drawableMap = DrawableMap;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  public void setWorkTaskItem(com.selravia.outman.models.WorkTaskItem WorkTaskItem) {
    this.workTaskItem = WorkTaskItem;
    synchronized(this) {
      // Bit 0x1 reaches both the text mask 0x11 and the background mask 0x19, since the background
      // depends on the item's work type.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a setter called during the pass is kept
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.selravia.outman.models.WorkTaskItem workTaskItem = this.workTaskItem;
    android.graphics.drawable.Drawable drawableRight = this.drawableRight;
    java.lang.String workTargetStrworkTaskItem = null;
    java.lang.String subEndFormatTimeworkTaskItem = null;
    java.lang.CharSequence descriptionworkTaskItem = null;
    java.lang.String workTypeworkTaskItem = null;
    java.lang.String dptNameworkTaskItem = null;
    android.graphics.drawable.Drawable drawableMapget = null;
    android.graphics.drawable.Drawable drawableLeft = this.drawableLeft;
    java.lang.String titleworkTaskItem = null;
    java.lang.String nameworkTaskItem = null;
    android.view.View.OnClickListener listenerworkTaskItem = null;
    java.lang.String serialNumberworkTaskItem = null;
    java.util.Map<java.lang.String, android.graphics.drawable.Drawable> drawableMap = this.drawableMap;
    java.lang.CharSequence roleInfoStrworkTaskItem = null;
    boolean drawableMapNull1 = false;

    // With a null item all these values stay null, so the texts are cleared and titleView loses
    // its click listener.
    if ((dirtyFlags & 0x11L) != 0) {
        if (workTaskItem != null) {
          // read workTaskItem.workTargetStr
          workTargetStrworkTaskItem = workTaskItem.getWorkTargetStr();
          // read workTaskItem.listener
          listenerworkTaskItem = workTaskItem.getListener();
          // read workTaskItem.subEndFormatTime
          subEndFormatTimeworkTaskItem = workTaskItem.getSubEndFormatTime();
          // read workTaskItem.description
          descriptionworkTaskItem = workTaskItem.getDescription();
          // read workTaskItem.dptName
          dptNameworkTaskItem = workTaskItem.getDptName();
          // read workTaskItem.title
          titleworkTaskItem = workTaskItem.getTitle();
          // read workTaskItem.name
          nameworkTaskItem = workTaskItem.getName();
          // read workTaskItem.serialNumber
          serialNumberworkTaskItem = workTaskItem.getSerialNumber();
          // read workTaskItem.roleInfoStr
          roleInfoStrworkTaskItem = workTaskItem.getRoleInfoStr();
        }
    }

    if ((dirtyFlags & 0x19L) != 0) {
        if (drawableMap == null) {
          // read drawableMap == null
          drawableMapNull1 = true;
        }
        if((dirtyFlags & 0x19L) != 0) {
            if(drawableMapNull1)
                    {
                        // 0x40 marks the no-map branch and 0x20 the lookup branch; only the local
                        // flags carry them.
                        dirtyFlags |= 0x40L;
                    }
                    else
                    {
                        dirtyFlags |= 0x20L;
                    }
        }
    }
    // Example: a map holding a drawable under "A" and an item whose work type is "B" give a null
    // lookup, so containerLayout's background is set to null and cleared. With no item, the lookup
    // key itself is null.
    if ((dirtyFlags & 0x20L) != 0) {
        if (workTaskItem != null) {
          // read workTaskItem.workType
          workTypeworkTaskItem = workTaskItem.getWorkType();
        }
        if (drawableMap != null) {
          // read drawableMap.get(workTaskItem.workType)
          drawableMapget = drawableMap.get(workTypeworkTaskItem);
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // without a drawable map the gradient background is used
        if (drawableMapNull1) {
          // Loaded fresh from containerLayout's context each time this branch runs, so it follows
          // that context's theme and resources.
          drawableMapget = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.containerLayout.getContext(), R.drawable.gradient_task_color);
        }
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, drawableMapget);
    }
    // drawableRight goes to the start side of workTargetText, and a null value removes the start
    // drawable.
    if ((dirtyFlags & 0x12L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.workTargetText, drawableRight);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workTargetText, workTargetStrworkTaskItem);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumberText, serialNumberworkTaskItem);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subEndTimeText, subEndFormatTimeworkTaskItem);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameworkTaskItem);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionworkTaskItem);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dptNameText, dptNameworkTaskItem);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleworkTaskItem);
        // titleView shows roleInfoStr, not title, and the item's listener is attached to that same
        // view.
        this.titleView.setOnClickListener(listenerworkTaskItem);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, roleInfoStrworkTaskItem);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.subEndTimeText, drawableLeft);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Set only on a full invalidate because the movement method stays on the view; it lets
        // clickable spans in the description CharSequence respond to taps.
        this.descriptionText.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }
  }
}
