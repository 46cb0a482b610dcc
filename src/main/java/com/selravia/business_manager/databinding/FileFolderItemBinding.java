/*
 * Abstract binding base for a file-list row made of a Button, a PlayerButton, a SwipeLayout and a
 * SuperTextView, with a FileFolderArrayItem model read through getItem.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.selravia.business_manager.ui.custom_view.swipe_layout.SwipeLayout;
import com.selravia.outman.models.FileFolderArrayItem;
import com.selravia.outman.view.PlayerButton;

public abstract class FileFolderItemBinding extends ViewDataBinding {


    public final Button actionButton;
    public final PlayerButton pb;
    public final SwipeLayout swipeLayout;
    public final SuperTextView stvFile;
    /**
     * No setter is declared here, so it stays null until a subclass assigns it.
     */
    protected FileFolderArrayItem fileItem;

    /**
     * Keeps each passed view in a final field for direct access.
     */
    protected FileFolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, PlayerButton pb, SwipeLayout swipeLayout, SuperTextView stvFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.pb = pb;
        this.swipeLayout = swipeLayout;
        this.stvFile = stvFile;
    }

    public FileFolderArrayItem getItem() {
        return fileItem;
    }

}
