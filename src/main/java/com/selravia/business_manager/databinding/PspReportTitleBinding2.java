/*
 * Binds a report title row whose numeric type decides which views show. The title, text and text1
 * fields feed a title, a subtitle, a content line and a date line, and text2 goes to ImageLoader
 * for an icon. setTitle and setVariable set bit 1, and invalidateAll sets bit 2. executeBindings
 * turns the type into three visibilities: icon and subtitle for 666, content for 666 or 555, and
 * date for 777 or 778. Extra bits on the local copy of the flags record which branch each
 * comparison took, and two of them gate the second comparisons.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.imageloader.ImageLoader;

public class PspReportTitleBinding2 extends PspReportTitleBinding {

    private final RelativeLayout mRootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

private static final SparseIntArray sViewsWithIds;
    static {
        // Null because all six views carry binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public PspReportTitleBinding2(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 is the root, 1 to 4 the four texts and 5 the icon, passed to the superclass
        // in the order its constructor takes them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PspReportTitleBinding2(DataBindingComponent bindings, View root , Object[] results) {
        super(bindings, root, 0
            , (ImageView) results[5]
            , (TextView) results[1]
            , (TextView) results[2]
            , (TextView) results[3]
            , (TextView) results[4]
            );
        this.ivPspIcon.setTag(null);
        this.mRootLayout = (RelativeLayout) results[0];
        this.mRootLayout.setTag(null);
        this.tvPspTitle.setTag(null);
        this.tvPspSubtitle.setTag(null);
        this.tvPspContent.setTag(null);
        this.tvPspDate.setTag(null);
        setRootTag(root);
        // The first pass runs with no title, so the type reads as 0 and every type-dependent view
        // starts GONE.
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
        // Id 9 routes to setTitle; any other id returns false.
        if (9 == variableId) {
            setTitle((com.selravia.outman.models.PSPReportTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(com.selravia.outman.models.PSPReportTitle title) {
        this.mPspReportTitle = title;
        synchronized(this) {
            // ORed so that bit 2 from an earlier invalidateAll is not lost.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Pending bits are moved into the local copy and zeroed in one locked step; the branch
            // bits below are added to that copy only.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence titleTitle = null;
        java.lang.String titleText2 = null;
        CharSequence titleText1 = null;
        CharSequence titleText = null;
        boolean ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes666 = false;
        boolean ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes0777 = false;
        boolean titleTypeEqualsTvPspDatePspTypes778 = false;
        boolean titleTypeEqualsTvPspDatePspTypes555 = false;
        boolean titleType666Or555 = false;
        boolean titleType777Or778 = false;
        int ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes666ViewVISIBLEViewGONE = 0;
        int titleType666Or555ViewVISIBLEViewGONE = 0;
        int titleType777Or778ViewVISIBLEViewGONE = 0;
        com.selravia.outman.models.PSPReportTitle title = this.mPspReportTitle;
        // Defaults to 0, so a null title fails every type comparison and hides the icon, subtitle,
        // content and date lines.
        int titleType = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each field is read once here; text1 is used twice later, for both the content
                // and the date lines.
                if (title != null) {
                    // read title.title
                    titleTitle = title.getTitle();
                    // read title.text1
                    titleText1 = title.getText1();
                    // read title.text2
                    titleText2 = title.getText2();
                    // read title.text
                    titleText = title.getText();
                    // read title.type
                    titleType = title.getType();
                }


                // read title.type == 666
                ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes666 = (titleType) == (666);

                // read title.type == 777
                ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes0777 = (titleType) == (777);
            // Setting 0x40 here means the type is not 666; a later block reads 0x40 to decide
            // whether to test for 555.
            if((dirtyFlags & 0x3L) != 0) {
                if(ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes666) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            // Setting 0x100 here means the type is not 777, which later gates the 778 test.
            if((dirtyFlags & 0x3L) != 0) {
                if(ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes0777) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read title.type == 666 ? View.VISIBLE : View.GONE
                ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes666ViewVISIBLEViewGONE = ((ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes666) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 778 is only checked when the type is not 777
        if ((dirtyFlags & 0x100L) != 0) {
            // read title.type == 778
            titleTypeEqualsTvPspDatePspTypes778 = (titleType) == (778);
        }
        // 555 is only checked when the type is not 666
        if ((dirtyFlags & 0x40L) != 0) {
            // read title.type == 555
            titleTypeEqualsTvPspDatePspTypes555 = (titleType) == (555);
        }
        // Example: type 555 fails the 666 test, sets 0x40, then passes the 555 test.
        // titleType666Or555 becomes true while the icon flag stays false, so the content line
        // shows and the icon and subtitle hide.
        if ((dirtyFlags & 0x3L) != 0) {

                // read title.type == 666 || title.type == 555
                titleType666Or555 = ((ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes666) ? (true) : (titleTypeEqualsTvPspDatePspTypes555));
                // read title.type == 777 || title.type == 778
                titleType777Or778 = ((ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes0777) ? (true) : (titleTypeEqualsTvPspDatePspTypes778));
            // The two combined results are recorded as 0x20 or 0x10 and as 0x8 or 0x4 on the local
            // copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(titleType666Or555) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(titleType777Or778) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Example: type 778 fails the 777 test, sets 0x100 and passes the 778 test, so the
                // date line becomes VISIBLE.
                titleType666Or555ViewVISIBLEViewGONE = ((titleType666Or555) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                titleType777Or778ViewVISIBLEViewGONE = ((titleType777Or778) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked cases: type 666 shows the icon, subtitle and content, with the date GONE; type
        // 777 shows only the title and date lines; any type outside 555, 666, 777 and 778 shows
        // only the title.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivPspIcon.setVisibility(ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes666ViewVISIBLEViewGONE);
            // text2 is handed to ImageLoader on every pass, whatever the icon's visibility.
            ImageLoader.loadImage(this.ivPspIcon, titleText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPspTitle, titleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPspSubtitle, titleText);
            this.tvPspSubtitle.setVisibility(ivPspIconAndroidVisibilityTitleTypeEqualsIvPspIconPspTypes666ViewVISIBLEViewGONE);
            // The content and date lines both show text1. Since 666/555 and 777/778 do not
            // overlap, at most one of the two is visible for any type.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPspContent, titleText1);
            this.tvPspContent.setVisibility(titleType666Or555ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPspDate, titleText1);
            this.tvPspDate.setVisibility(titleType777Or778ViewVISIBLEViewGONE);
        }
    }
}
