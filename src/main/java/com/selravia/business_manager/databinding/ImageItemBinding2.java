/*
 * Binds an ImageItem to a photo view and a status line: the path goes to ImageLoader.loadImage for
 * ivPhoto, and pName becomes tvStatus's text. The item setter raises bit 0x1 and invalidateAll
 * raises 0x2. executeBindings takes and clears the bits under the lock and runs both updates when
 * either bit is set. The tab, delete, retry and progress views are only found and handed to the
 * parent; nothing here writes to them.
 */
package com.selravia.business_manager.databinding;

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
import com.selravia.imageloader.ImageLoader;
import com.lzy.imagepicker.bean.ImageItem;

public class ImageItemBinding2 extends ImageItemBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // These five views are located by their ids into slots 3 to 7 of the eight-slot array that
    // mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_status, 3);
    sViewsWithIds.put(R.id.ll_tab, 4);
    sViewsWithIds.put(R.id.tv_delete, 5);
    sViewsWithIds.put(R.id.tv_retry, 6);
    sViewsWithIds.put(R.id.tv_progress, 7);
  }

  private final RelativeLayout rootLayout;

  public ImageItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ImageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.ivPhoto.setTag(null);
    // Slot 0 is the root RelativeLayout; it stays private here because the parent constructor does
    // not receive it.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvStatus.setTag(null);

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
    if (9 == variableId) {
      // Only variable id 9 sets the item; any other id returns false.
      setItem((ImageItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ImageItem Item) {
    this.mImageItem = Item;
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
    java.lang.String imageItemPath = null;
    com.lzy.imagepicker.bean.ImageItem imageItem = this.mImageItem;
    java.lang.String imageItemPName = null;

    if ((dirtyFlags & 0x3L) != 0) {


        // path and pName are read as plain fields. With a null item both stay null and are still
        // passed to loadImage and setText.
        if (imageItem != null) {
            // read imageItem.path
            imageItemPath = imageItem.path;
            // read imageItem.pName
            imageItemPName = imageItem.pName;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ImageLoader.loadImage(this.ivPhoto, imageItemPath);
        TextViewBindingAdapter.setText(this.tvStatus, imageItemPName);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
