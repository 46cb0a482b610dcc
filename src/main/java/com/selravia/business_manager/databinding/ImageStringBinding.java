/*
 * Binds an image URL to the root ImageView. setImageUrl stores the URL in textValue and sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings hands the current URL to ImageLoader.loadImage
 * whenever either bit is set. The bits are read and cleared under the instance lock, so a URL set
 * during a bind sets 0x1 again for the next pass.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.imageloader.ImageLoader;

public class ImageStringBinding extends BaseStringBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  private final ImageView iconView;

  public ImageStringBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setImageUrl((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The URL is kept in the base class field textValue. The image loads at the next
   * executeBindings, not here.
   */
  public void setImageUrl(String imageUrl) {
    this.textValue = imageUrl;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String imageUrl = this.textValue;

    if ((dirtyFlags & 0x3L) != 0) {

        ImageLoader.loadImage(this.iconView, imageUrl);
    }
  }

  /* flag mapping
    flag 0 (0x1L): textValue
    flag 1 (0x2L): null
  flag mapping end*/
  private ImageStringBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
          );
    // The ImageView is the layout root itself, at slot 0.
    this.iconView = (ImageView) bindings[0];
    this.iconView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
