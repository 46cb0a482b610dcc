/*
 * Binds an Event to a row layout. setEvent stores the item, sets a dirty bit and calls
 * requestRebind, which schedules executeBindings. That pass reads the event name, status
 * description and estimated completion time and writes them to three text views. mDirtyFlags, read
 * and written under synchronized(this), is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;

public class EventItemBinding extends com.selravia.business_manager.databinding.EventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // mapBindings fills a six-slot array. ll_top and iv_check_box are located by id into slots
        // 4 and 5, while slots 0 to 3 hold the root and the three bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.iv_check_box, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // 0x1: event changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and collects six views, then the private constructor casts each
     * slot to its view type.
     */
    public EventItemBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EventItemBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(
                bindingComponent, root, 0, (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags on the root and the three bound text views removes the markers
        // mapBindings used to find them.
        this.mboundView0.setTag(null);

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.tvTimeInfo.setTag(null);

        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills all three text views even if setEvent
        // is never called. With no event, each view gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // The cast throws ClassCastException if variable id 9 is given a non-Event object.
            setEvent((com.selravia.outman.activity.project_manager.Event) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable com.selravia.outman.activity.project_manager.Event Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 9 is notified before the rebind is scheduled. The view text changes later, when
        // executeBindings runs, not inside this call.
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
            // Copying and zeroing the flags under the lock means a setEvent call made during the
            // pass sets 0x1 again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence eventTvStatusDes = null;
        java.lang.CharSequence eventEstimatedCompleteTimeCharsq = null;
        java.lang.String eventEventName = null;
        com.selravia.outman.activity.project_manager.Event Event = this.mEvent;

        // Example: after setEvent the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run. A null
        // event leaves all three values null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Event != null) {
                // read event.estimatedCompleteTimeCharsq
                eventEstimatedCompleteTimeCharsq = Event.getEstimatedCompleteTimeCharsq();
                // read event.eventName
                eventEventName = Event.getEventName();
                // read event.tvStatusDes
                eventTvStatusDes = Event.getTvStatusDes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, eventEventName);
            TextViewBindingAdapter.setText(this.subtitleText, eventTvStatusDes);
            TextViewBindingAdapter.setText(this.tvTimeInfo, eventEstimatedCompleteTimeCharsq);
        }
    }
}
