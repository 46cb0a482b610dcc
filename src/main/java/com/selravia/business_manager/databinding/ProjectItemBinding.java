/*
 * Binds one project record to a card of eight text views under a root layout. Strings from the
 * record fill the texts, its icon drawable goes at the start of the project-name view, and a flag
 * on the related users picks the text of typeText. setItem, or setVariable with id 9, stores the
 * record, sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the dirty bits
 * under the lock, reads nine getters and then writes every view. All views come from binding tags,
 * so no id map is needed.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.project_manager.ProjecDto;

public class ProjectItemBinding extends AbstractProjectBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        // A null map means mapBindings places views only by their binding tags, here in nine slots
        // from 0 to 8.
        viewIdsMap = null;
    }

    /**
     * Bit 0x1 marks a new record and bit 0x2 a full refresh. The constructor's invalidateAll
     * replaces the initial all-bits value with 0x2.
     */
    private long dirtyFlags = -1L;

    public ProjectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includes, viewIdsMap));
    }

    private ProjectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order is fixed by the base constructor, not by slot number. For example,
        // slot 7 is passed second and slot 1 fifth, so reordering here changes which view each
        // base field holds.
        super(bindingComponent, view, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.managerText.setTag(null);
        this.scoreText.setTag(null);
        this.countText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((com.selravia.outman.activity.project_manager.ProjecDto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ProjecDto Item) {
        this.projecDto = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemRelationUsersIsEmpty = false;
        java.lang.String itemFinishPer = null;
        java.lang.String itemCreateTimeStr = null;
        com.selravia.outman.activity.project_manager.ProjecDto item = this.projecDto;
        java.lang.String typeTextResourcesGetStringRelationUsersIsEmptyCashierInputValueDAddNowRootResourcesGetStringCheckAll = null;
        java.lang.String itemDptNameStr = null;
        java.lang.String itemCreatorStr = null;
        java.lang.CharSequence itemStatusCharSequence = null;
        java.lang.String itemProjectName = null;
        java.lang.String itemRelationUsersStr = null;
        android.graphics.drawable.Drawable itemIconDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record every string stays null and relationUsersIsEmpty stays false. The
            // texts then clear, no drawable is set, and typeText shows the Check_All string.
            if (item != null) {
                // read item.iconDrawable
                itemIconDrawable = item.getIconDrawable();
                // read item.projectName
                itemProjectName = item.getProjectName();
                // read item.relationUsersStr
                itemRelationUsersStr = item.getRelationUsersStr();
                // read item.finishPer
                itemFinishPer = item.getFinishPer();
                // read item.relationUsersIsEmpty
                itemRelationUsersIsEmpty = item.getRelationUsersIsEmpty();
                // read item.creatorStr
                itemCreatorStr = item.getCreatorStr();
                // read item.statusCharSequence
                itemStatusCharSequence = item.getStatusCharSequence();
                // read item.dptNameStr
                itemDptNameStr = item.getDptNameStr();
                // read item.createTimeStr
                itemCreateTimeStr = item.getCreateTimeStr();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemRelationUsersIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // An empty related-users list gives the add_now text, and otherwise typeText reads
            // Check_All. Both strings are resolved through typeText's resources.
            typeTextResourcesGetStringRelationUsersIsEmptyCashierInputValueDAddNowRootResourcesGetStringCheckAll =
                    itemRelationUsersIsEmpty ? typeText.getResources().getString(R.string.add_now) : typeText
                            .getResources().getString(R.string.Check_All);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Each value lands on a view whose name differs from it; for example, the relation
            // users go to nameText and the project name goes to dateText. Follow this list when
            // changing the layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemRelationUsersStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, itemCreateTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemCreatorStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemProjectName);
            // The icon is placed before the project name. A null drawable leaves no start drawable
            // on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.dateText, itemIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.managerText, itemStatusCharSequence);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, itemFinishPer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, itemDptNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText,
                    typeTextResourcesGetStringRelationUsersIsEmptyCashierInputValueDAddNowRootResourcesGetStringCheckAll
            );
        }
    }
}
