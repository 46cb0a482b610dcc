/*
 * Exposes the view handles of the file reader screen (a FileReaderView, a preview image and a
 * toolbar) with no bound model. The subclass finds the views in the inflated layout and hands them
 * in through the constructor, which stores them in final fields for callers.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.outman.view.FileReaderView;

@SuppressWarnings("unchecked")
public abstract class FileReaderActivityBinding extends ViewDataBinding {

    public final FileReaderView documentReader;
    public final ImageView previewImage;
    public final SelraviaToolBar toolbar;

    protected FileReaderActivityBinding(Object bindingComponent, View root, int localFieldCount
        , FileReaderView documentReader
        , ImageView previewImage
        , SelraviaToolBar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.documentReader = documentReader;
        this.previewImage = previewImage;
        this.toolbar = toolbar;
    }
}
