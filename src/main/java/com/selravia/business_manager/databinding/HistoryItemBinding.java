/*
 * Shows one history entry: a title from the entry name, an entry time prefixed with a string
 * resource, and an identity-number line prefixed with another resource, plus a photo view. The
 * isHistory flag picks the layout: true hides both the photo and the status line, and false shows
 * them. setItem and setVariable set bit 1, invalidateAll sets bit 2, and executeBindings
 * recomputes every text and visibility when either bit is set. Only a full invalidation (bit 2)
 * also installs a link movement method on the title, so that step runs per invalidateAll and not
 * on each item change.
 */
package com.selravia.business_manager.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class HistoryItemBinding extends HistoryVoItemBinding {

    private final RelativeLayout mRootLayout;

    private final ImageView mIdPhoto;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only iv_id_photo is looked up by id, at index 5; the other views are found through their
        // binding tags.
        sViewsWithIds.put(R.id.iv_id_photo, 5);
    }

    private long mDirtyFlags = -1L;

    public HistoryItemBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 is the root, 1 the photo whose visibility is bound here, 2 to 4 the three
        // text views passed to the superclass, and 5 the image found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private HistoryItemBinding(DataBindingComponent bindings, View root , Object[] results) {
        super(bindings, root, 0
            , (ImageView) results[5]
            , (TextView) results[3]
            , (TextView) results[4]
            , (TextView) results[2]
            );
        this.mRootLayout = (RelativeLayout) results[0];
        this.mRootLayout.setTag(null);
        this.mIdPhoto = (ImageView) results[1];
        this.mIdPhoto.setTag(null);
        this.tvHistoryTitle.setTag(null);
        this.tvHistoryTime.setTag(null);
        this.tvHistoryStatus.setTag(null);
        setRootTag(root);
        // Sets bit 2, which is the only path that reaches the movement-method step at the end of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
        if (9 == variableId) {
            setItem((com.selravia.outman.models.HistoryVoListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.selravia.outman.models.HistoryVoListItem item) {
        this.mHistoryVoItem = item;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take the pending bits and zero them atomically; a setItem that races with this pass
            // re-marks bit 1 for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCertificateNumber = null;
        boolean itemIsHistory = false;
        int itemIsHistoryViewGONEViewVISIBLE = 0;
        java.lang.String swingDemoCrumstringTvSwingDemoCrumResourcesGetStringRString = null;
        java.lang.String itemCertificateNumberJavaLangObjectNull = null;
        java.lang.String stringDigitIdstringTvHistoryStatusResourcesGetStringRStringItemCertificateNumber = null;
        com.selravia.outman.models.HistoryVoListItem item = this.mHistoryVoItem;
        CharSequence itemEntryName = null;
        java.lang.String loadHistoryItemCrumstringTvHistoryTimeResourcesGetStringRStringItemEntryTimeStr = null;
        CharSequence itemEntryTimeStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, isHistory stays false, so the photo and the status line end up
                // VISIBLE.
                if (item != null) {
                    // read item.certificateNumber
                    itemCertificateNumber = item.getCertificateNumber();
                    itemCertificateNumberJavaLangObjectNull = itemCertificateNumber;
                    // read item.isHistory
                    itemIsHistory = item.isHistory();
                    // read item.entryName
                    itemEntryName = item.getEntryName();
                    // read item.entryTimeStr
                    itemEntryTimeStr = item.getEntryTimeStr();
                }
            // Records which branch of isHistory applies on the local copy of the flags: 0x8 for
            // true, 0x4 for false.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsHistory) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read @string/id_number
                swingDemoCrumstringTvSwingDemoCrumResourcesGetStringRString = tvHistoryStatus.getResources().getString(R.string.id_number);
                // read @string/entry_time + item.entryTimeStr
                loadHistoryItemCrumstringTvHistoryTimeResourcesGetStringRStringItemEntryTimeStr = (tvHistoryTime.getResources().getString(R.string.entry_time)) + (itemEntryTimeStr);
                // read item.certificateNumber ?? null
                itemCertificateNumberJavaLangObjectNull = ((itemCertificateNumber) != (null)) ? (itemCertificateNumber) : (null);
                // read @string/id_number + (item.certificateNumber ?? null)
                stringDigitIdstringTvHistoryStatusResourcesGetStringRStringItemCertificateNumber = (swingDemoCrumstringTvSwingDemoCrumResourcesGetStringRString) + (itemCertificateNumberJavaLangObjectNull);
                // read item.isHistory ? View.GONE : View.VISIBLE
                itemIsHistoryViewGONEViewVISIBLE = ((itemIsHistory) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: isHistory true gives GONE to both the photo and the status line, leaving the
        // title and time; false gives VISIBLE to both.
        if ((dirtyFlags & 0x3L) != 0) {

            // The photo and the status line share one computed visibility, so they appear or
            // vanish together on every pass.
            this.mIdPhoto.setVisibility(itemIsHistoryViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryTitle, itemEntryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryTime, loadHistoryItemCrumstringTvHistoryTimeResourcesGetStringRStringItemEntryTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryStatus, stringDigitIdstringTvHistoryStatusResourcesGetStringRStringItemCertificateNumber);
            this.tvHistoryStatus.setVisibility(itemIsHistoryViewGONEViewVISIBLE);
        }
        // Requires bit 2. A setItem sets only bit 1, so this runs on the first pass and after each
        // invalidateAll, but not on an ordinary item swap.
        if ((dirtyFlags & 0x2L) != 0) {

            // LinkMovementMethod lets clickable spans in the title react to taps. It stays on the
            // view once set, so repeating it per item is not needed.
            this.tvHistoryTitle.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
